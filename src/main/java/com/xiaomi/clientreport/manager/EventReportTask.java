/*
 * Defers handing one event report to the manager: the report and manager are fixed at
 * construction, and run() passes both to a.access$7800 on whichever thread executes it.
 */
package com.xiaomi.clientreport.manager;

import com.xiaomi.clientreport.data.EventClientReport;

import unnamed.Tracer;

class EventReportTask implements Runnable {
    final /* synthetic */ a manager;

    /**
     * Holds a reference to the report object, so changes made to that object before the task runs
     * are what access$7800 receives.
     */
    final /* synthetic */ EventClientReport clientReport;

    EventReportTask(a reportManager, EventClientReport report) {
        this.manager = reportManager;
        this.clientReport = report;
    }

    /**
     * The call comes first, so the trailing Tracer calls run only if it returns normally.
     */
    @Override
    public void run() {
        a.access$7800(this.manager, this.clientReport);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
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
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
    }
}
