/*
 * Adapter for a work order's progress list that registers eight row delegates: CreateProgressItem,
 * CompleteProgressItem, ReassignProgressItem, RemarkProgressItem, RevisitProgressItem,
 * UnsubmitProgressItem, AcceptProgressItem and DiscardProgressItem. Every delegate gets the same
 * context, progress presenter and evaluate presenter, so both presenters are shared by all row
 * kinds.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.community.workorder.bean.WorkOrderProgressBean;

import java.util.List;

public class WorkOrderProgressAdapter extends DelegateAdapter<List<WorkOrderProgressBean>> {

    public WorkOrderProgressAdapter(Context context, WorkOrderProgressPresenter progressPresenter, WorkOrderEvaluatePresenter evaluatePresenter) {
        // All eight delegates are built first with identical arguments and then added to
        // delegatesManager in the same order.
        CreateProgressItem progressCreateDelegate = new CreateProgressItem(context, progressPresenter, evaluatePresenter);
        CompleteProgressItem progressResultDelegate = new CompleteProgressItem(context, progressPresenter, evaluatePresenter);
        ReassignProgressItem reOrderDelegate = new ReassignProgressItem(context, progressPresenter, evaluatePresenter);
        RemarkProgressItem pressCommonDelegate = new RemarkProgressItem(context, progressPresenter, evaluatePresenter);
        RevisitProgressItem workOrderStarDelegate = new RevisitProgressItem(context, progressPresenter, evaluatePresenter);
        UnsubmitProgressItem progressToEvaluateDelegate = new UnsubmitProgressItem(context, progressPresenter, evaluatePresenter);
        AcceptProgressItem statusCreateDelegate = new AcceptProgressItem(context, progressPresenter, evaluatePresenter);
        DiscardProgressItem statusResultDelegate = new DiscardProgressItem(context, progressPresenter, evaluatePresenter);


        delegatesManager.addDelegate(progressCreateDelegate);
        delegatesManager.addDelegate(progressResultDelegate);
        delegatesManager.addDelegate(reOrderDelegate);
        delegatesManager.addDelegate(pressCommonDelegate);
        delegatesManager.addDelegate(workOrderStarDelegate);
        delegatesManager.addDelegate(progressToEvaluateDelegate);
        delegatesManager.addDelegate(statusCreateDelegate);
        delegatesManager.addDelegate(statusResultDelegate);


    }
}
