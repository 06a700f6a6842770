/*
 * Schedules an upload pass for the manager in the same shape as ClearJob: run() asks a.access$7300
 * about the manager and, only for a positive result, submits an UploadJobRunnable to the manager's
 * a_10 executor, which later passes the manager to a.access$7700. a() always returns a fixed
 * literal that differs from the one ClearJob returns, so the two jobs answer a() differently.
 */
package com.xiaomi.clientreport.manager;

import com.xiaomi.push.ak;

import unnamed.Tracer;

class UploadJob extends ak.a {
    /**
     * Set once in the constructor and read both here and by UploadJobRunnable through job.manager.
     */
    final /* synthetic */ a manager;

    UploadJob(a reportManager) {
        super();
        this.manager = reportManager;
    }

    /**
     * Always returns "100888", independent of the preceding Tracer calls, which take only
     * constants.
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
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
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
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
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
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        return "100888";
    }

    /**
     * Unlike ClearJob.run(), the check and hand-off come before the Tracer calls, so any
     * submission happens first.
     */
    @Override
    public void run() {
        // Only a result above zero queues work; for example 0 or -1 leaves run() with nothing
        // queued, while 5 queues exactly one runnable for this call.
        if(a.access$7300(this.manager) > 0) {
            // The runnable runs wherever a_10 executes it; calling run() twice with positive
            // results queues two runnables.
            this.manager.a_10.execute(new UploadJobRunnable(this));
        }
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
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
        Tracer.pulse();
        Tracer.mark(0);
    }
}
