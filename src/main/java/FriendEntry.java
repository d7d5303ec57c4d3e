/*
 * Orders friend-list entries for sorting: entries on the client's current world come first, then
 * entries on any non-zero world, then sticky entries, then flagged ones, and remaining ties fall
 * back to the order field. compareFull holds this ordering, and each overridden comparison method
 * casts its argument to FriendEntry and delegates to it with a check of 0. compareByPriority,
 * compareByFlags, compareEntries and compareStatic repeat the same steps without guards. World and
 * order fields are multiplied by fixed constants before each test, so all comparisons act on those
 * products.
 */
import net.runelite.api.Friend;

public class FriendEntry extends ChatUser implements Friend {

   static Cache cache;
   /**
    * Third sort key: a flagged entry sorts before an unflagged one once world and sticky tie.
    */
   boolean flagged;
   static final int DEFAULT_WIDTH = 87;
   static final int MAX_HEIGHT = 600;
   /**
    * Second sort key: sticky entries sort ahead of non-sticky ones when the world tests tie.
    */
   boolean sticky;

   @Override
   public int compareWith(Object other) {
      // The cast throws ClassCastException when other is not a FriendEntry; a null other fails
      // inside compareFull at its first read of other's world.
      return this.compareFull((FriendEntry) other, (byte) 0);
   }

   FriendEntry() {
   }

   @Override
   public int compareTo(Object other) {
      try {
         // Unlike compareWith, a ClassCastException from the cast is also caught here and wrapped.
         return this.compareFull((FriendEntry) other, (byte) 0);
      } catch (RuntimeException e) {
         throw WrappedException.wrap(e, "rv.compareTo(" + ')');
      }
   }

   int compareByPriority(FriendEntry other) {
      // Example: with multiplied world values of 5 for the client, 5 for this and 7 for other,
      // this returns -1; if both entries are on 5 control falls to later keys.
      if (client.currentWorld * 1824571895 == this.world * -906897951 && client.currentWorld * 1824571895 != -906897951 * other.world) {
         return -1;
      } else if (1824571895 * client.currentWorld == -906897951 * other.world && client.currentWorld * 1824571895 != this.world * -906897951) {
         return 1;
      } else if (0 != -906897951 * this.world && 0 == other.world * -906897951) {
         return -1;
      } else if (-906897951 * other.world != 0 && -906897951 * this.world == 0) {
         return 1;
      } else if (this.sticky && !other.sticky) {
         return -1;
      } else if (!this.sticky && other.sticky) {
         return 1;
      } else if (this.flagged && !other.flagged) {
         return -1;
      } else if (!this.flagged && other.flagged) {
         return 1;
      } else {
         // Tie-break on order: ascending when this entry's world is non-zero, descending when it
         // is zero; orders 3 and 5 give -2 in the first case and 2 in the second.
         return this.world * -906897951 != 0 ? this.order * -1284667573 - -1284667573 * other.order : -1284667573 * other.order - this.order * -1284667573;
      }
   }

   @Override
   public int compareAgainst(Object other) {
      return this.compareFull((FriendEntry) other, (byte) 0);
   }

   /**
    * Static form of the same ordering taking both entries as arguments, usable as a two-argument
    * comparator.
    */
   public static int compareEntries(FriendEntry first, FriendEntry second) {
      if (client.currentWorld * 1824571895 == first.world * -906897951 && client.currentWorld * 1824571895 != -906897951 * second.world) {
         return -1;
      } else if (1824571895 * client.currentWorld == -906897951 * second.world && client.currentWorld * 1824571895 != first.world * -906897951) {
         return 1;
      } else if (0 != -906897951 * first.world && 0 == second.world * -906897951) {
         return -1;
      } else if (-906897951 * second.world != 0 && -906897951 * first.world == 0) {
         return 1;
      } else if (first.sticky && !second.sticky) {
         return -1;
      } else if (!first.sticky && second.sticky) {
         return 1;
      } else if (first.flagged && !second.flagged) {
         return -1;
      } else if (!first.flagged && second.flagged) {
         return 1;
      } else {
         return first.world * -906897951 != 0 ? first.order * -1284667573 - -1284667573 * second.order : -1284667573 * second.order - first.order * -1284667573;
      }
   }

   @Override
   public int compareObject(Object other) {
      return this.compareFull((FriendEntry) other, (byte) 0);
   }

   @Override
   public int compareContact(Contact other) {
      return this.compareFull((FriendEntry) other, (byte) 0);
   }

   /**
    * Applies the full ordering, world tests included, exactly as compareByPriority does.
    */
   int compareByFlags(FriendEntry other) {
      if (client.currentWorld * 1824571895 == this.world * -906897951 && client.currentWorld * 1824571895 != -906897951 * other.world) {
         return -1;
      } else if (1824571895 * client.currentWorld == -906897951 * other.world && client.currentWorld * 1824571895 != this.world * -906897951) {
         return 1;
      } else if (0 != -906897951 * this.world && 0 == other.world * -906897951) {
         return -1;
      } else if (-906897951 * other.world != 0 && -906897951 * this.world == 0) {
         return 1;
      } else if (this.sticky && !other.sticky) {
         return -1;
      } else if (!this.sticky && other.sticky) {
         return 1;
      } else if (this.flagged && !other.flagged) {
         return -1;
      } else if (!this.flagged && other.flagged) {
         return 1;
      } else {
         return this.world * -906897951 != 0 ? this.order * -1284667573 - -1284667573 * other.order : -1284667573 * other.order - this.order * -1284667573;
      }
   }

   // Entries on the current world first, then entries on any world, then by the two flags, then by order.
   int compareFull(FriendEntry other, byte check) {
      try {
         // Returns -1 only when this is on the current world and other is not; if both are,
         // control falls through.
         if (client.currentWorld * 1824571895 == this.world * -906897951) {
            // Each guard throws IllegalStateException for a non-zero check and the catch wraps it;
            // every caller here passes 0.
            if (check != 0) {
               throw new IllegalStateException();
            }

            if (client.currentWorld * 1824571895 != -906897951 * other.world) {
               if (check != 0) {
                  throw new IllegalStateException();
               }

               return -1;
            }
         }

         if (1824571895 * client.currentWorld == -906897951 * other.world && client.currentWorld * 1824571895 != this.world * -906897951) {
            if (check != 0) {
               throw new IllegalStateException();
            }

            return 1;
         }

         // When both worlds are non-zero neither this test nor the next returns, and the flags
         // decide.
         if (0 != -906897951 * this.world) {
            if (check != 0) {
               throw new IllegalStateException();
            }

            if (0 == other.world * -906897951) {
               return -1;
            }
         }

         if (-906897951 * other.world != 0) {
            if (check != 0) {
               throw new IllegalStateException();
            }

            if (-906897951 * this.world == 0) {
               return 1;
            }
         }

         // The sticky and non-sticky blocks together return only when exactly one of the two
         // entries is sticky; the flagged blocks below work the same way.
         if (this.sticky) {
            if (check != 0) {
               throw new IllegalStateException();
            }

            if (!other.sticky) {
               if (check != 0) {
                  throw new IllegalStateException();
               }

               return -1;
            }
         }

         if (!this.sticky) {
            if (check != 0) {
               throw new IllegalStateException();
            }

            if (other.sticky) {
               if (check != 0) {
                  throw new IllegalStateException();
               }

               return 1;
            }
         }

         if (this.flagged) {
            if (check != 0) {
               throw new IllegalStateException();
            }

            if (!other.flagged) {
               if (check != 0) {
                  throw new IllegalStateException();
               }

               return -1;
            }
         }

         if (!this.flagged) {
            if (check != 0) {
               throw new IllegalStateException();
            }

            if (other.flagged) {
               if (check != 0) {
                  throw new IllegalStateException();
               }

               return 1;
            }
         }

         // Equal orders give 0, so entries that tie on every key compare as equal.
         if (this.world * -906897951 != 0) {
            return this.order * -1284667573 - -1284667573 * other.order;
         } else {
            return -1284667573 * other.order - this.order * -1284667573;
         }
      } catch (RuntimeException e) {
         throw WrappedException.wrap(e, "rv.ao(" + ')');
      }
   }

   @Override
   public int compareEntry(Contact other) {
      return this.compareFull((FriendEntry) other, (byte) 0);
   }

   /**
    * Static variant of the same ordering for two entries.
    */
   public static int compareStatic(FriendEntry first, FriendEntry second) {
      if (first == null) {
         return first.compareByPriority(first);
      } else if (client.currentWorld * 1824571895 == first.world * -906897951 && client.currentWorld * 1824571895 != -906897951 * second.world) {
         return -1;
      } else if (1824571895 * client.currentWorld == -906897951 * second.world && client.currentWorld * 1824571895 != first.world * -906897951) {
         return 1;
      } else if (0 != -906897951 * first.world && 0 == second.world * -906897951) {
         return -1;
      } else if (-906897951 * second.world != 0 && -906897951 * first.world == 0) {
         return 1;
      } else if (first.sticky && !second.sticky) {
         return -1;
      } else if (!first.sticky && second.sticky) {
         return 1;
      } else if (first.flagged && !second.flagged) {
         return -1;
      } else if (!first.flagged && second.flagged) {
         return 1;
      } else {
         return first.world * -906897951 != 0 ? first.order * -1284667573 - -1284667573 * second.order : -1284667573 * second.order - first.order * -1284667573;
      }
   }

   @Override
   public int compareRecord(Contact other) {
      return this.compareFull((FriendEntry) other, (byte) 0);
   }

   @Override
   public int compareGuarded(Contact other, int check) {
      // Wraps any RuntimeException from the cast or the comparison with this method's own tag.
      try {
         return this.compareFull((FriendEntry) other, (byte) 0);
      } catch (RuntimeException e) {
         throw WrappedException.wrap(e, "rv.bw(" + ')');
      }
   }

   @Override
   public int compareMember(Contact other) {
      return this.compareFull((FriendEntry) other, (byte) 0);
   }
}
