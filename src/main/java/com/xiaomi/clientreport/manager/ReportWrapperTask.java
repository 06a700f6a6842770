/*
 * Wraps a bq task held alongside a manager reference and runs it when executed; the wrapper adds
 * no scheduling of its own, so the task runs synchronously on whichever thread calls this run().
 */
package com.xiaomi.clientreport.manager;

import com.xiaomi.push.bq;

import unnamed.Tracer;

class ReportWrapperTask implements Runnable {
    final /* synthetic */ a manager;

    final /* synthetic */ bq task;

    ReportWrapperTask(a reportManager, bq reportTask) {
        this.manager = reportManager;
        this.task = reportTask;
    }

    /**
     * The wrapped task runs first; an exception from it propagates out and skips the Tracer calls,
     * and a null task fails here with a NullPointerException.
     */
    @Override
    public void run() {
        this.task.run();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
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
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
    }
}
