/*
 * Schedules a clearing pass for the manager: run() asks a.access$8000 about the stored manager
 * and, only when it returns a positive value, hands a ClearJobRunnable to the manager's a_10
 * executor, which later calls the manager's e(). The job does no clearing on the calling thread
 * itself. a() always answers the same string literal.
 */
package com.xiaomi.clientreport.manager;

import com.xiaomi.push.ak;

import unnamed.Tracer;

class ClearJob extends ak.a {
    /**
     * Set once by the constructor; ClearJobRunnable reaches the manager through this field, so it
     * must be non-null before run() hands work off.
     */
    final /* synthetic */ a manager;

    ClearJob(a reportManager) {
        super();
        this.manager = reportManager;
    }

    /**
     * Returns the fixed literal "100889" on every call; the Tracer calls before it take only
     * constants and feed nothing into the result.
     */
    @Override
    public String a() {
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        return "100889";
    }

    /**
     * Everything before the check only calls Tracer with constants, so the decision rests on
     * a.access$8000 alone.
     */
    @Override
    public void run() {
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        // A zero or negative result skips the hand-off and run() ends without queuing work; for
        // example a result of 3 queues one ClearJobRunnable and a result of 0 queues none.
        if(a.access$8000(this.manager) > 0) {
            // The runnable wraps this job rather than the manager, and it runs wherever a_10
            // executes it, not inside this run() call.
            this.manager.a_10.execute(new ClearJobRunnable(this));
        }
    }
}
