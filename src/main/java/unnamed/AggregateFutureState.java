/*
 * Keeps the shared state of an aggregate future: j, the count of inputs still outstanding, set by
 * the constructor, and i, a set of throwables that is installed only while the field is still
 * null. All updates go through atomicHelper, which the static initializer picks once. It is a
 * SafeAtomicHelper built on reflective field updaters, or a SynchronizedHelper that locks the
 * instance if building those updaters throws; that failure is logged as SEVERE.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class AggregateFutureState<OutputT> extends FutureBase.Internal<OutputT> {
    public static final Logger logger = Logger.getLogger(AggregateFutureState.class.getName());
    public static final AtomicHelper atomicHelper;
    // Field names "i" and "j" are looked up by the field updaters in the static initializer.
    public volatile Set<Throwable> i = null;
    /**
     * Decremented through atomicHelper. For example, built with 3, successive decrements return 2,
     * 1 and 0, so the caller that sees 0 made the last decrement.
     */
    public volatile int j;

    public AggregateFutureState(int remainingFutures) {
        this.j = remainingFutures;
    }

    static {
        Throwable thrown;
        AtomicHelper reflectionHelper;
        try {
            // The updaters find the fields by name and type and throw if a field is missing, has
            // the wrong type or is not volatile, so renaming i or j sends initialization to the
            // fallback.
            reflectionHelper = new SafeAtomicHelper(AtomicReferenceFieldUpdater.newUpdater(AggregateFutureState.class, Set.class, "i"), AtomicIntegerFieldUpdater.newUpdater(AggregateFutureState.class, "j"));
            thrown = null;
        } catch (Throwable reflectionFailure) {
            SynchronizedHelper fallbackHelper = new SynchronizedHelper();
            thrown = reflectionFailure;
            reflectionHelper = fallbackHelper;
        }
        atomicHelper = reflectionHelper;
        // Logged only after atomicHelper is assigned, so class initialization finishes with a
        // working helper either way.
        if (thrown != null) {
            logger.logp(Level.SEVERE, "com.google.common.util.concurrent.AggregateFutureState", "<clinit>", "SafeAtomicHelper is broken!", thrown);
        }
    }

    public static abstract class AtomicHelper {
        public AtomicHelper() {
        }

        public abstract int decrementAndGetRemaining(AggregateFutureState state);

        public abstract void compareAndSetSeenExceptions(AggregateFutureState state, Set<Throwable> expect, Set<Throwable> set);
    }

    public static final class SafeAtomicHelper extends AtomicHelper {
        public final AtomicReferenceFieldUpdater<AggregateFutureState, Set<Throwable>> seenExceptionsUpdater;
        public final AtomicIntegerFieldUpdater<AggregateFutureState> remainingUpdater;

        public SafeAtomicHelper(AtomicReferenceFieldUpdater seenExceptionsUpdater, AtomicIntegerFieldUpdater atomicIntegerFieldUpdater) {
            super();
            this.seenExceptionsUpdater = seenExceptionsUpdater;
            this.remainingUpdater = atomicIntegerFieldUpdater;
        }

        @Override
        public final void compareAndSetSeenExceptions(AggregateFutureState state, Set<Throwable> expect, Set<Throwable> set) {
            // Installs set only while the field is null; once a set is there, later calls leave it
            // as is, so the first caller's set wins.
            this.seenExceptionsUpdater.compareAndSet(state, null, set);
        }

        @Override
        public final int decrementAndGetRemaining(AggregateFutureState state) {
            return this.remainingUpdater.decrementAndGet(state);
        }
    }

    public static final class SynchronizedHelper extends AtomicHelper {
        public SynchronizedHelper() {
            super();
        }

        @Override
        public final void compareAndSetSeenExceptions(AggregateFutureState state, Set<Throwable> expect, Set<Throwable> newValue) {
            // Both methods lock the same instance, so these read-modify-write steps cannot
            // interleave with each other.
            synchronized (state) {
                if (state.i == null) {
                    state.i = newValue;
                }
            }
        }

        @Override
        public final int decrementAndGetRemaining(AggregateFutureState state) {
            int i;
            synchronized (state) {
                // For example, if j is 2 and two threads decrement, the lock makes them return 1
                // and 0 rather than both 1.
                i = state.j - 1;
                state.j = i;
            }
            return i;
        }
    }
}
