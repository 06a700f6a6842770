/*
 * Displays a list of WorkOrderProgressBean entries through eight item delegates registered with
 * the library's delegates manager, which chooses one delegate for each position. Every delegate
 * gets the same Context, presenter and callback. The list itself arrives later through the
 * inherited setItems, and until then the adapter reports zero items.
 */
package com.tuya.smart.community.workorder.adapter;

import android.content.Context;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.tuya.smart.community.work.order.domain.WorkOrderProgressBean;

import java.util.List;

import unnamed.ChatImageLeftDelegate;
import unnamed.ChatImageRightDelegate;
import unnamed.ChatLeftDelegate;
import unnamed.ChatRightDelegate;
import unnamed.ProcessProgressLeftDelegate;
import unnamed.ProcessProgressRightDelegate;
import unnamed.ProgressLeftDelegate;
import unnamed.WorkOrderProgressCallback;
import unnamed.WorkOrderProgressPresenter;
import unnamed.WorkOrderStartCommentDelegate;

public class WorkOrderProgressAdapter extends ListDelegationAdapter<List<WorkOrderProgressBean>> {

    /**
     * All eight delegates are created before any is registered, so the order of these constructor
     * calls does not matter; only the addDelegate sequence below counts.
     */
    public WorkOrderProgressAdapter(Context context, WorkOrderProgressPresenter presenter, WorkOrderProgressCallback callback) {
        ChatLeftDelegate chatLeftProvide = new ChatLeftDelegate(context, presenter, callback);
        WorkOrderStartCommentDelegate workOrderStartComment = new WorkOrderStartCommentDelegate(context, presenter, callback);
        ChatRightDelegate chatRightProvide = new ChatRightDelegate(context, presenter, callback);
        ChatImageLeftDelegate chatImageLeftProvide = new ChatImageLeftDelegate(context, presenter, callback);
        ChatImageRightDelegate chatImageRightProvide = new ChatImageRightDelegate(context, presenter, callback);
        ProgressLeftDelegate progressLeftProvide = new ProgressLeftDelegate(context, presenter, callback);
        ProcessProgressLeftDelegate processProgressLeft = new ProcessProgressLeftDelegate(context, presenter, callback);
        ProcessProgressRightDelegate processProgressRight = new ProcessProgressRightDelegate(context, presenter, callback);

        // Each addDelegate call takes the next free view type, 0 through 7 here, and the manager
        // asks the delegates in that order. Reordering these lines changes both the view type
        // numbers and which delegate wins an item that several of them accept.
        delegatesManager.addDelegate(chatLeftProvide);
        delegatesManager.addDelegate(workOrderStartComment);
        delegatesManager.addDelegate(chatRightProvide);
        delegatesManager.addDelegate(chatImageLeftProvide);
        delegatesManager.addDelegate(chatImageRightProvide);
        delegatesManager.addDelegate(progressLeftProvide);
        delegatesManager.addDelegate(processProgressLeft);
        delegatesManager.addDelegate(processProgressRight);
    }
}
