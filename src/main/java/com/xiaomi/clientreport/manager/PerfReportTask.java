/*
 * Defers handing one performance report to the manager: run() passes the report and manager
 * captured at construction to a.access$7900 and does nothing else.
 */
package com.xiaomi.clientreport.manager;

import com.xiaomi.clientreport.data.PerfClientReport;

class PerfReportTask implements Runnable {
    final /* synthetic */ a manager;

    final /* synthetic */ PerfClientReport clientReport;

    PerfReportTask(a reportManager, PerfClientReport report) {
        this.manager = reportManager;
        this.clientReport = report;
    }

    /**
     * Nothing follows the call, so any exception from it ends the task directly.
     */
    @Override
    public void run() {
        a.access$7900(this.manager, this.clientReport);
    }
}
