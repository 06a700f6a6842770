/*
 * Builds bottom-anchored dialogs that host a view taken from a view provider, one factory method
 * per provider type. Each method creates the Dialog and its provider, and passes the callback to
 * the provider's a only when it is non-null. It then installs the provider's view as content and
 * makes the window transparent, bottom-gravity, full width and the requested height. The methods
 * differ in when the presenter reaches b: the appointment and evaluate dialogs pass it in onShow,
 * while the category dialog passes it before the content view is set. None of them shows the
 * dialog; the caller does.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.work.order.domain.CategoryBean;
import com.tuya.smart.community.workorder.bean.AppointmentTimeBean;
import com.tuya.smart.community.workorder.bean.WorkOrderEvaluateRequestBean;
import com.tuya.smart.community.workorder.view.viewinterface.IDataChooseCallBack;
import com.tuya.smart.community.workorder.view.viewinterface.IViewProvider;

public final class DialogFactory2 {


    /**
     * The presenter is handed to b inside onShow, so b runs each time the returned dialog is shown
     * rather than once at creation.
     */
    public static Dialog createAppointmentTimeDialog(Context context,
                                                     int windowHeight,
                                                     final BasePresenter basePresenter,
                                                     IDataChooseCallBack<AppointmentTimeBean> appointmentIDataChooseCallBack){
        final Dialog dialog = new Dialog(context);
        final IViewProvider viewProvider = new AppointmentTimePicker(context);
        // A null callback is skipped, so a is never called with null.
        if(appointmentIDataChooseCallBack!=null){
            viewProvider.a(appointmentIDataChooseCallBack);
        }
        dialog.setContentView(viewProvider.getView());
        Window window = dialog.getWindow();
        // A transparent window background replaces the default dialog frame, leaving only the
        // provider's own view visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        // Width spans the screen and height is in pixels; for example, windowHeight 800 yields an
        // 800 px tall sheet along the bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, windowHeight);

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                viewProvider.b(basePresenter);
            }
        });

        return dialog;
    }

    /**
     * Unlike the sibling methods, this one takes the callback before the presenter, and it calls b
     * once during construction instead of on show.
     */
    public static Dialog createCategoryDialog(Context context,
                                              int windowHeight,
                                              IDataChooseCallBack<CategoryBean> dataChooseCallBack,
                                              BasePresenter basePresenter){
        final Dialog dialog = new Dialog(context);
        final IViewProvider<CategoryBean> viewProvider = new CategoryViewProvider(context);

        // b receives the presenter before getView is called, the reverse of the order used by the
        // other two dialogs.
        viewProvider.b(basePresenter);
        if(dataChooseCallBack!=null){
            viewProvider.a(dataChooseCallBack);
        }
        dialog.setContentView(viewProvider.getView());
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, windowHeight);

        // This show listener is empty because b already ran during construction; reshowing the
        // dialog does not call b again.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

            }
        });

        return dialog;
    }

    public static Dialog createEvaluateDialog(Context context,
                                              int windowHeight,
                                              final BasePresenter presenter,
                                              IDataChooseCallBack<WorkOrderEvaluateRequestBean> callBack){
        final Dialog dialog = new Dialog(context);
        final IViewProvider viewProvider = new EvaluateViewProvider(context);
        if(callBack!=null){
            viewProvider.a(callBack);
        }
        dialog.setContentView(viewProvider.getView());
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, windowHeight);

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                viewProvider.b(presenter);
            }
        });

        // Only the evaluate dialog turns off dismissal by touching outside the window; the back
        // key can still cancel it.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }
}
