/*
 * Carries out the deferred half of ClearJob: ClearJob.run() creates one of these and passes it to
 * the manager's a_10 executor, and when executed it calls e() on the manager reached through the
 * job. It keeps no state beyond the job reference, so every run repeats the same single call.
 */
package com.xiaomi.clientreport.manager;

import unnamed.Tracer;

class ClearJobRunnable implements Runnable {
    /**
     * Holds the job, not the manager; the manager is read through job.manager at run time, so it
     * sees whatever that field holds when the executor runs this.
     */
    final /* synthetic */ ClearJob job;

    ClearJobRunnable(ClearJob clearJob) {
        this.job = clearJob;
    }

    /**
     * The only effective work is the e() call midway; if e() throws, the exception leaves run()
     * and the Tracer calls after it are skipped, and nothing here retries or reports the failure.
     */
    @Override
    public void run() {
        Tracer.mark(0);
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
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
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
        Tracer.pulse();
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
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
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
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        // A null job or a null job.manager fails here with a NullPointerException.
        this.job.manager.e();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
    }
}
