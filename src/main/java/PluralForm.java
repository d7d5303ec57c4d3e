/**
 * Picks a stored singular or plural word from a count: counts of two or more take the plural, and
 * zero takes it only when the zero flag is set. pick, pickPlural and pickChecked give the same
 * answer; pickChecked adds guards that throw for any non-zero check. Two static helpers commit a
 * Scene's queued pair and flush the client's task queue.
 */
public final class PluralForm {

    final String singular;

    final String plural;

    static int counter;

    /**
     * Example: 1 gives singular, 5 gives plural, 0 gives singular unless zero is true, and
     * negative counts give singular.
     */
    String pick(long count, boolean zero) {
        boolean usePlural = count >= 2L;
        if (zero && count == 0L) {
            usePlural = true;
        }
        return usePlural ? this.plural : this.singular;
    }

    String pickChecked(long count, boolean zero, byte check) {
        try {
            boolean usePlural;
            if (count >= 2L) {
                if (check != 0) {
                    throw new IllegalStateException();
                }

                usePlural = true;
            } else {
                usePlural = false;
            }

            if (zero) {
                if (check != 0) {
                    throw new IllegalStateException();
                }

                if (count == 0L) {
                    if (check != 0) {
                        throw new IllegalStateException();
                    }

                    usePlural = true;
                }
            }

            String word;
            if (usePlural) {
                if (check != 0) {
                    throw new IllegalStateException();
                }

                word = this.plural;
            } else {
                word = this.singular;
            }

            return word;
        } catch (RuntimeException e) {
            throw WrappedException.wrap(e, "rw.ao(" + ')');
        }
    }

    public static void commitPending(Scene target) {
        // Copies the queued pair into the applied fields and clears hasQueued, so a repeat call
        // before new values are queued changes nothing.
        if (target.hasQueued) {
            target.hasQueued = false;
            target.appliedFirst = target.queuedFirst;
            target.appliedSecond = target.queuedSecond;
        }

    }

    String pickPlural(long count, boolean zero) {
        boolean usePlural = count >= 2L;
        if (zero && count == 0L) {
            usePlural = true;
        }

        return usePlural ? this.plural : this.singular;
    }

    static final void flushQueue(byte check) {
        try {
            // Any RuntimeException from the flush is wrapped with this method's tag.
            client.taskQueue.flush(640671574);
        } catch (RuntimeException e) {
            throw WrappedException.wrap(e, "rw.gs(" + ')');
        }
    }

    PluralForm(String singular, String plural) {
        this.singular = singular;
        this.plural = plural;
    }
}
