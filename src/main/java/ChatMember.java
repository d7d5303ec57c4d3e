import net.runelite.api.FriendsChatMember;
import net.runelite.api.FriendsChatRank;

/**
 * rankA caches whether the name is on the ignore list, and rank whether it is on the friend list.
 * UNSET means not yet looked up; the query methods fill it on first use.
 */
public class ChatMember extends ChatUser implements FriendsChatMember {

    RankState rankA;

    RankState rank;

    /**
     * Resetting to UNSET makes the next query look the list up again.
     */
    void resetRank() {
        this.rank = RankState.UNSET;
    }

    void updateRankForward(int check) {
        try {
            RankState state;
            if (NameLists.contains(Social.lists.ignoreList, this.name, 1947614734)) {
                if (check == -2062463523) {
                    throw new IllegalStateException();
                }

                state = RankState.YES;
            } else {
                state = RankState.NO;
            }

            this.rankA = state;
        } catch (RuntimeException e) {
            throw WrappedException.wrap(e, "rz.ag(" + ')');
        }
    }

    void refreshRank() {
        this.rankA = NameLists.contains(Social.lists.ignoreList, this.name, 1947614734) ? RankState.YES : RankState.NO;
    }

    void updateRankFriend(int check) {
        try {
            RankState state;
            if (NameLists.contains(Social.lists.friendList, this.name, 1947614734)) {
                // This throws only when the name is on the friend list and check is at most
                // 1075913957. The callers shown pass larger values.
                if (check <= 1075913957) {
                    throw new IllegalStateException();
                }

                state = RankState.YES;
            } else {
                state = RankState.NO;
            }

            this.rank = state;
        } catch (RuntimeException e) {
            throw WrappedException.wrap(e, "rz.at(" + ')');
        }
    }

    void clearRankA(int check) {
        try {
            this.rankA = RankState.UNSET;
        } catch (RuntimeException e) {
            throw WrappedException.wrap(e, "rz.ab(" + ')');
        }
    }

    /**
     * Computes rankA lazily before reading it. A check of 1424375750 throws, and the exception is
     * wrapped.
     */
    public final boolean isRankA(int check) {
        try {
            if (this.rankA == RankState.UNSET) {
                if (check == 1424375750) {
                    throw new IllegalStateException();
                } else {
                    this.updateRankForward(-139509496);
                }
            }

            boolean result;
            if (RankState.YES == this.rankA) {
                if (check == 1424375750) {
                    throw new IllegalStateException();
                }

                result = true;
            } else {
                result = false;
            }

            return result;
        } catch (RuntimeException e) {
            throw WrappedException.wrap(e, "rz.aq(" + ')');
        }
    }

    /**
     * Both caches start UNSET, so the first query always consults the lists.
     */
    ChatMember() {
        this.rankA = RankState.UNSET;
        this.rank = RankState.UNSET;
    }

    void clearRank(byte check) {
        try {
            this.rank = RankState.UNSET;
        } catch (RuntimeException e) {
            throw WrappedException.wrap(e, "rz.ao(" + ')');
        }
    }

    void resetRankB() {
        this.rank = RankState.UNSET;
    }

    /**
     * Only YES counts as true, and NO is cached like YES.
     */
    public final boolean isRankB() {
        if (RankState.UNSET == this.rank) {
            this.updateRankFriend(1625831108);
        }

        return this.rank == RankState.YES;
    }

    void updateRankB() {
        this.rank = NameLists.contains(Social.lists.friendList, this.name, 1947614734) ? RankState.YES : RankState.NO;
    }

    /**
     * The rank comes from rankValue, not from either cached field.
     */
    public FriendsChatRank getRank() {
        return FriendsChatRank.valueOf(this.rankValue());
    }

    void updateRankC() {
        this.rank = NameLists.contains(Social.lists.friendList, this.name, 1947614734) ? RankState.YES : RankState.NO;
    }

    void resetRankC() {
        this.rank = RankState.UNSET;
    }

    void resetRankD() {
        this.rankA = RankState.UNSET;
    }

    public static void clearRankStatic(ChatMember member) {
        if (member == null) {
            member.updateRankC();
        }

        member.rankA = RankState.UNSET;
    }

    void resetRankE() {
        this.rankA = RankState.UNSET;
    }

    public static boolean isRankAStatic(ChatMember member) {
        if (member.rankA == RankState.UNSET) {
            member.updateRankForward(540529042);
        }

        return RankState.YES == member.rankA;
    }

    public final boolean isRankAFlag() {
        if (this.rankA == RankState.UNSET) {
            this.updateRankForward(1917085755);
        }

        return RankState.YES == this.rankA;
    }

    /**
     * Reads rank, the friend-list cache, exactly as isRankB does.
     */
    public final boolean isRankBFlag() {
        if (this.rank == RankState.UNSET) {
            this.updateRankFriend(1625831108);
        }

        return RankState.YES == this.rank;
    }

    /**
     * Friend-list membership, filled lazily. A check of 1480159603 throws.
     */
    public final boolean isRankBOrAbove(int check) {
        try {
            if (RankState.UNSET == this.rank) {
                if (check == 1480159603) {
                    throw new IllegalStateException();
                }

                this.updateRankFriend(1129696622);
            }

            boolean result;
            if (this.rank == RankState.YES) {
                if (check == 1480159603) {
                    throw new IllegalStateException();
                }

                result = true;
            } else {
                result = false;
            }

            return result;
        } catch (RuntimeException e) {
            throw WrappedException.wrap(e, "rz.al(" + ')');
        }
    }

    void updateRankD() {
        this.rankA = NameLists.contains(Social.lists.ignoreList, this.name, 1947614734) ? RankState.YES : RankState.NO;
    }

    void updateRankE() {
        this.rankA = NameLists.contains(Social.lists.ignoreList, this.name, 1947614734) ? RankState.YES : RankState.NO;
    }
}
