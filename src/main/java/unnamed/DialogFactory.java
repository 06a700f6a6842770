/*
 * Builds pickers that sit at the bottom of the screen as Dialogs. Each factory method creates a
 * view provider, passes it the choice callback when one is given, sets the provider's view as the
 * dialog content, and sizes the window to full width at the caller's pixel height. The presenter
 * is not handed over at creation. It is bound in the show listener, so the provider gets it only
 * once the dialog is actually shown, and again on every later show of the same dialog. The
 * evaluation variant also ignores taps outside the window.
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
import com.tuya.smart.community.workorder.bean.AppointmentTimeBean;
import com.tuya.smart.community.workorder.bean.CategoryBean;
import com.tuya.smart.community.workorder.bean.WorkOrderEvaluateRequestBean;
import com.tuya.smart.community.workorder.view.viewinterface.IDataChooseCallBack;
import com.tuya.smart.community.workorder.view.viewinterface.IViewProvider;

public final class DialogFactory {
    public static Dialog createCategoryDialog(Context context, int height, IDataChooseCallBack<CategoryBean> back, BasePresenter presenter)
    {
        final Dialog dialog = new Dialog(context);

        final IViewProvider provider = new CategoryPicker(context);
        // A null callback is simply not set, so the picker still shows but reports choices to no
        // one.
        if(back != null)
        {
            provider.setCallBack(back);
        }
        // The window settings below are applied after the content view is set. Height is in
        // pixels; the evaluation presenter, for example, passes 360 dp already converted.
        dialog.setContentView(provider.getView());
        final Window window = dialog.getWindow();
        //设置dialog的位置在底部
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);

        // MATCH_PARENT stretches the dialog across the screen width, while the height stays fixed
        // at the value given rather than wrapping the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Binding here rather than at creation means the presenter reaches the provider
                // only when it is on screen. The same presenter is bound again on each reshow.
                provider.bindPresenter(presenter);
            }
        });
        return dialog;
    }

    public static Dialog createAppointmentDialog(Context context, int height, BasePresenter presenter, IDataChooseCallBack<AppointmentTimeBean> back)
    {
        final Dialog dialog = new Dialog(context);

        final IViewProvider provider = new AppointmentTimePicker(context);
        if(back != null)
        {
            provider.setCallBack(back);
        }
        dialog.setContentView(provider.getView());
        final Window window = dialog.getWindow();
        //设置dialog的位置在底部
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                provider.bindPresenter(presenter);
            }
        });
        return dialog;
    }

    public static Dialog createEvaluateDialog(Context context, int height, BasePresenter presenter, IDataChooseCallBack<WorkOrderEvaluateRequestBean> back)
    {
        final Dialog dialog = new Dialog(context);

        final IViewProvider provider = new EvaluationDialog(context);
        if(back != null)
        {
            provider.setCallBack(back);
        }
        dialog.setContentView(provider.getView());
        final Window window = dialog.getWindow();
        //设置dialog的位置在底部
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                provider.bindPresenter(presenter);
            }
        });
        // Outside taps no longer close this dialog, so it closes through the provider's callback
        // or the back key, which Dialog still honours by default.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
