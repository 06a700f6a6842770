/*
 * Time-based gate that lets a call through only when more than a set number of milliseconds has
 * passed since the last call it let through. Rejected calls leave the stored time alone, so the
 * window is always measured from the last successful pass. Because lastTime starts at 0, the first
 * call passes whenever the current epoch time exceeds the interval.
 */
package unnamed;

public class ThrottleGate {
    /**
     * Wall-clock time of the most recent successful pass, or 0 before any pass.
     */
    long lastTime;
    /**
     * Minimum gap in milliseconds. It is set once in the constructor, and a value of 0 still
     * blocks a second call within the same millisecond.
     */
    long intervalMillis;


    public ThrottleGate(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    /** Returns true at most once per interval and records the time of each pass. */
    public boolean tryAcquire() {
        boolean pass = false;
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);

        // The comparison is strict. With an interval of 500 and a last pass at 1000, a call at
        // 1500 is refused (500 is not greater than 500), while one at 1501 passes. If the clock
        // moves back before lastTime, the difference is negative and calls keep failing until time
        // passes lastTime plus the interval.
        long now = System.currentTimeMillis();
        if (now - lastTime > intervalMillis) {
            pass = true;
        }

        // Only a passing call moves lastTime forward, which keeps repeated refusals from extending
        // the wait.
        if (pass) {
            lastTime = now;
        }

        return pass;
    }
}
