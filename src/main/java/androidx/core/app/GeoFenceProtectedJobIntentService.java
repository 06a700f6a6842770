/*
 * Makes a job intent service's dequeue step survive failure: any exception thrown while taking the
 * next item from the queue is printed and turned into a null result. In androidx, a null from
 * dequeueWork tells the service there is no more work, so a failed dequeue ends the current work
 * loop instead of crashing it. Subclasses still supply their own work handling.
 */
package androidx.core.app;

import unnamed.Tracer;

public abstract class GeoFenceProtectedJobIntentService extends JobIntentService {
    /** Dequeues work, returning null instead of failing when the queue throws. */
    @Override
    public GenericWorkItem dequeueWork() {
        // The Tracer calls before and after the dequeue pass only the constant 0, and none of them
        // reads or changes the item that is returned.
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        GenericWorkItem item;
        try {
            // Delegates to the base class's queue. That call may itself return null when the queue
            // is empty, and the null passes through unchanged to the return at the end.
            item = super.dequeueWork();
        } catch (Exception e) {
            // Only Exception subclasses are caught here, so an Error raised during the dequeue
            // still propagates to the caller.
            e.printStackTrace();
            Tracer.record(0);
            Tracer.step();
            return null;
        }
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        return item;
    }
}
