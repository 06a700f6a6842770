/*
 * Presenter for reporting a neighbourhood-circle interaction. It keeps the view it was created
 * with, and the interaction id, report content and report type given to setReportParams.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.interaction.view.InteractionReportView;

/**
 * 邻友圈举报交互
 */
public class InteractionReportPresenter extends BasePresenter {
    private InteractionReportView reportView;

    /**
     * These fields start as empty strings, not null; setReportParams stores whatever it is given,
     * null included.
     */
    private String interactionId = "";
    private String reportContent = "";
    private String reportType = "";

    public InteractionReportPresenter(Context context, InteractionReportView reportView) {
        this.reportView = reportView;
    }

    public void setReportParams(String interactionId, String reportContent, String reportType) {
        this.interactionId = interactionId;
        this.reportContent = reportContent;
        this.reportType = reportType;
    }

    public void reportInteraction(String interactionId, String reportType) {
        // Intentionally empty.
    }

    public void submitReport() {
        // Intentionally empty.
    }
}
