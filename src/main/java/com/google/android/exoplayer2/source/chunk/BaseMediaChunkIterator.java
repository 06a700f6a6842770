/*
 * Walks the closed range of long indices from fromIndex to toIndex one step at a time, for
 * subclasses that map each index to a media chunk. The cursor currentIndex starts one before
 * fromIndex. next() advances it and reports whether it is still in range, and isEnded() compares
 * it with toIndex. checkInBounds() lets a subclass refuse to read data when the cursor is before
 * the first next() or past the end. Only the cursor changes, and reset() puts it back so iteration
 * can start again.
 */
package com.google.android.exoplayer2.source.chunk;

import java.util.NoSuchElementException;

import unnamed.Tracer;

/**
 * An implementation of {@link MediaChunkIterator} which encapsulates information about
 * {@link MediaChunk} within a given range.
 */
public abstract class BaseMediaChunkIterator implements MediaChunkIterator {

    /**
     * Inclusive lower bound; reset() places the cursor one below it.
     */
    private final long fromIndex;
    /**
     * Inclusive upper bound. The cursor counts as ended only once it is strictly greater than this
     * value.
     */
    private final long toIndex;

    /**
     * Cursor shared by next(), isEnded(), checkInBounds() and getCurrentIndex(). It sits at
     * fromIndex - 1 until the first next() call.
     */
    private long currentIndex;

    /**
     * Creates iterator for a given range.
     *
     * @param fromIndex First index of the range.
     * @param toIndex Last index of the range.
     */
    public BaseMediaChunkIterator(long fromIndex, long toIndex) {
        // Both bounds must be stored before reset() runs, because reset() derives the cursor from
        // fromIndex. Nothing checks that fromIndex <= toIndex, so a range such as 5 to 4 is simply
        // empty.
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        reset();
    }

    @Override
    public void reset() {
        // Starting one below fromIndex makes the first next() land exactly on fromIndex. For
        // example, with fromIndex 3 and toIndex 5, reset() sets 2. The next three next() calls
        // move to 3, 4 and 5 and return true, and the fourth moves to 6 and returns false.
        currentIndex = fromIndex - 1;
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
    }

    @Override
    public boolean isEnded() {
        // The comparison is strictly greater than, so toIndex itself is still a valid position.
        // Right after reset() this is false for any non-empty range, because fromIndex - 1 is not
        // above toIndex. For the empty range 5 to 4 it is also false (4 > 4 fails) until next()
        // moves the cursor to 5.
        boolean ended = currentIndex > toIndex;
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        return ended;
    }

    @Override
    public boolean next() {
        // The increment comes before the check, so the return value says whether the new position
        // is usable. After next() has returned false once, later calls keep moving the cursor
        // further past toIndex and keep returning false.
        currentIndex += 1;
        boolean hasNext = !isEnded();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        return hasNext;
    }

    /**
     * Checks that the code iterates within the range.
     *
     * @throws NoSuchElementException if the code tries to access an element outside the range.
     */
    protected final void checkInBounds() {
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        // There are two failure cases. The cursor equals fromIndex - 1 when next() has not been
        // called since construction or reset(). The cursor exceeds toIndex once next() has
        // returned false. With the range 3 to 5, positions 3, 4 and 5 pass, while 2 or 6 throw.
        if (currentIndex < fromIndex || currentIndex > toIndex) {
            NoSuchElementException noSuchElementException = new NoSuchElementException();
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            // The exception carries no message, so nothing in it says which bound was crossed.
            throw noSuchElementException;
        }
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
    }

    /** Returns the current index of the iterator. */
    protected final long getCurrentIndex() {
        // Returns the raw cursor without a bounds check. Before the first next() it yields
        // fromIndex - 1, and after the end it yields a value above toIndex, so a subclass that
        // needs only valid positions calls checkInBounds() first.
        long currentIndex = this.currentIndex;
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        return currentIndex;
    }
}
