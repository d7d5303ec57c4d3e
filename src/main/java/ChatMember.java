/*
 * Keeps two lazily filled caches per chat member: whether its name is on the social ignore list
 * and whether it is on the friend list, both checked through NameLists.contains against
 * Social.lists. The query methods look a list up only while the matching cache is UNSET, then
 * answer from the stored RankState. A cached answer therefore outlasts later changes to the lists
 * until a reset or clear method puts the cache back to UNSET. The update methods do the lookup at
 * once and overwrite the cache, and getRank converts the inherited rank value into a
 * FriendsChatRank.
 */
import net.runelite.api.FriendsChatMember;
import net.runelite.api.FriendsChatRank;

/**
 * ignored caches whether the name is on the ignore list, and friend whether it is on the friend
 * list. UNSET means not yet looked up; the query methods fill it on first use.
 */
public class ChatMember extends ChatUser implements FriendsChatMember {

    RankState ignored;

    RankState friend;

    /**
     * Putting friend back to UNSET makes the next isFriend, isFriendFlag or isFriend(int) call
     * repeat the friend-list lookup.
     */
    void resetFriend() {
        this.friend = RankState.UNSET;
    }

    /**
     * Sets ignored to YES or NO from the ignore list. A check of -2062463523 throws, but only when
     * the name is found, and the IllegalStateException leaves wrapped like any other
     * RuntimeException here.
     */
    void updateIgnored(int check) {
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

            this.ignored = state;
        } catch (RuntimeException e) {
            throw WrappedException.wrap(e, "rz.ag(" + ')');
        }
    }

    void refreshIgnored() {
        this.ignored = NameLists.contains(Social.lists.ignoreList, this.name, 1947614734) ? RankState.YES : RankState.NO;
    }

    /**
     * Friend-list counterpart of updateIgnored, but its guard is a range: any check at or below
     * 1075913957 throws when the name is found. The callers in this class pass 1625831108 and
     * 1129696622, both above it.
     */
    void updateFriend(int check) {
        try {
            RankState state;
            if (NameLists.contains(Social.lists.friendList, this.name, 1947614734)) {
                if (check <= 1075913957) {
                    throw new IllegalStateException();
                }

                state = RankState.YES;
            } else {
                state = RankState.NO;
            }

            this.friend = state;
        } catch (RuntimeException e) {
            throw WrappedException.wrap(e, "rz.at(" + ')');
        }
    }

    /**
     * Resets ignored inside the same wrap-and-rethrow pattern as the other checked methods.
     */
    void clearIgnored(int check) {
        try {
            this.ignored = RankState.UNSET;
        } catch (RuntimeException e) {
            throw WrappedException.wrap(e, "rz.ab(" + ')');
        }
    }

    /**
     * Computes ignored lazily before reading it. A check of 1424375750 throws, and the exception is
     * wrapped.
     */
    public final boolean isIgnored(int check) {
        try {
            // With check 1424375750 only a cached NO answers normally; an UNSET or YES cache
            // throws instead.
            if (this.ignored == RankState.UNSET) {
                if (check == 1424375750) {
                    throw new IllegalStateException();
                } else {
                    // -139509496 is not the value that makes updateIgnored throw, so this call
                    // only fills the cache.
                    this.updateIgnored(-139509496);
                }
            }

            boolean result;
            if (RankState.YES == this.ignored) {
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
     * Both caches start UNSET, so the first query of each performs a lookup.
     */
    ChatMember() {
        this.ignored = RankState.UNSET;
        this.friend = RankState.UNSET;
    }

    void clearFriend(byte check) {
        try {
            this.friend = RankState.UNSET;
        } catch (RuntimeException e) {
            throw WrappedException.wrap(e, "rz.ao(" + ')');
        }
    }

    void resetFriendB() {
        this.friend = RankState.UNSET;
    }

    public final boolean isFriend() {
        // Example: with friend UNSET and the name on the friend list, updateFriend stores YES,
        // this returns true, and later calls skip the lookup.
        if (RankState.UNSET == this.friend) {
            this.updateFriend(1625831108);
        }

        return this.friend == RankState.YES;
    }

    void updateFriendB() {
        this.friend = NameLists.contains(Social.lists.friendList, this.name, 1947614734) ? RankState.YES : RankState.NO;
    }

    public FriendsChatRank getRank() {
        return FriendsChatRank.valueOf(this.rankValue());
    }

    void updateFriendC() {
        this.friend = NameLists.contains(Social.lists.friendList, this.name, 1947614734) ? RankState.YES : RankState.NO;
    }

    void resetFriendC() {
        this.friend = RankState.UNSET;
    }

    void resetIgnored() {
        this.ignored = RankState.UNSET;
    }

    public static void clearIgnoredStatic(ChatMember member) {
        if (member == null) {
            member.updateFriendC();
        }

        // Resets ignored so the next ignore query looks the name up again.
        member.ignored = RankState.UNSET;
    }

    void resetIgnoredB() {
        this.ignored = RankState.UNSET;
    }

    public static boolean isIgnoredStatic(ChatMember member) {
        // Static form of isIgnoredFlag for a given member; a null member fails here with a
        // NullPointerException.
        if (member.ignored == RankState.UNSET) {
            member.updateIgnored(540529042);
        }

        return RankState.YES == member.ignored;
    }

    public final boolean isIgnoredFlag() {
        if (this.ignored == RankState.UNSET) {
            this.updateIgnored(1917085755);
        }

        return RankState.YES == this.ignored;
    }

    /**
     * Reads friend, the friend-list cache, exactly as isFriend does.
     */
    public final boolean isFriendFlag() {
        if (this.friend == RankState.UNSET) {
            this.updateFriend(1625831108);
        }

        return RankState.YES == this.friend;
    }

    /**
     * Same lazy read as isFriend, but a check of 1480159603 throws when the cache is UNSET or
     * holds YES, so with that value only a cached NO returns.
     */
    public final boolean isFriend(int check) {
        try {
            if (RankState.UNSET == this.friend) {
                if (check == 1480159603) {
                    throw new IllegalStateException();
                }

                this.updateFriend(1129696622);
            }

            boolean result;
            if (this.friend == RankState.YES) {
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

    /**
     * Eager lookup with no check guard; the stored result is what the ignore queries return until
     * the next reset.
     */
    void updateIgnoredB() {
        this.ignored = NameLists.contains(Social.lists.ignoreList, this.name, 1947614734) ? RankState.YES : RankState.NO;
    }

    void updateIgnoredC() {
        this.ignored = NameLists.contains(Social.lists.ignoreList, this.name, 1947614734) ? RankState.YES : RankState.NO;
    }
}
