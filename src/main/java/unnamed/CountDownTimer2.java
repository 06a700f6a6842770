package unnamed;

import java.util.PriorityQueue;

/**
 * Keeps requested times in order and hands each request to {@link #onSchedule}: the earliest time still waiting
 * that is at least one step after the previous one, and the time of the request.
 */
public abstract class CountDownTimer2 {
    private final long delayStep;
    private final PriorityQueue<Long> queue = new PriorityQueue<>();

    public CountDownTimer2(long delayStep) {
        this.delayStep = delayStep;
    }

    public abstract void onSchedule(Long targetElement, Long requestElement);

    /** Asks for an update at {@code time}, or one step after the last one waiting, whichever is later. */
    public synchronized void request(long time) {
        Long last = null;
        for (Long queued : queue) {
            if (last == null || queued > last) {
                last = queued;
            }
        }
        long target = last == null || time >= last + delayStep ? time : last + delayStep;
        queue.add(target);
        onSchedule(queue.peek(), time);
    }

    public synchronized Long peekNext() {
        return queue.peek();
    }

    public synchronized Long pollNext() {
        return queue.poll();
    }
}
