/*
 * Performs the deferred half of UploadJob: UploadJob.run() submits one of these to the manager's
 * a_10 executor, and when executed it passes the manager, reached through the stored job, to
 * a.access$7700. It keeps only the job reference.
 */
package com.xiaomi.clientreport.manager;

import unnamed.Tracer;

class UploadJobRunnable implements Runnable {
    /**
     * The manager is looked up through this job when run() reaches its last line, not captured at
     * construction.
     */
    final /* synthetic */ UploadJob job;

    UploadJobRunnable(UploadJob uploadJob) {
        this.job = uploadJob;
    }

    /**
     * The only effective step is the final call, so it happens after all the Tracer calls; a null
     * job fails there with a NullPointerException.
     */
    @Override
    public void run() {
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
        Tracer.mark(0);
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
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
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
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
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
        Tracer.pulse();
        a.access$7700(this.job.manager);
    }
}
