package unnamed;

import android.content.Context;

import com.tuya.smart.community.workorder.bean.WorkOrderProgressBean;

import java.util.List;

public class WorkOrderProgressAdapter extends DelegateAdapter<List<WorkOrderProgressBean>> {

    /**
     * Progress timeline adapter. Every delegate gets both presenters, so each row type can trigger
     * either progress or evaluation actions.
     */
    public WorkOrderProgressAdapter(Context context, WorkOrderProgressPresenter progressPresenter, WorkOrderEvaluatePresenter evaluatePresenter) {
        ProgressCreateDelegate progressCreateDelegate = new ProgressCreateDelegate(context, progressPresenter, evaluatePresenter);
        ProgressResultDelegate progressResultDelegate = new ProgressResultDelegate(context, progressPresenter, evaluatePresenter);
        ReOrderDelegate reOrderDelegate = new ReOrderDelegate(context, progressPresenter, evaluatePresenter);
        PressCommonDelegate pressCommonDelegate = new PressCommonDelegate(context, progressPresenter, evaluatePresenter);
        WorkOrderStarDelegate workOrderStarDelegate = new WorkOrderStarDelegate(context, progressPresenter, evaluatePresenter);
        ProgressToEvaluateDelegate progressToEvaluateDelegate = new ProgressToEvaluateDelegate(context, progressPresenter, evaluatePresenter);
        StatusCreateDelegate statusCreateDelegate = new StatusCreateDelegate(context, progressPresenter, evaluatePresenter);
        StatusResultDelegate statusResultDelegate = new StatusResultDelegate(context, progressPresenter, evaluatePresenter);


        // Registration order sets the delegate's view type and decides which one wins when several
        // isForType checks match the same item.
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
