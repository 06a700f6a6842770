/*
 * Builds the dialogs of the car management screens. One is an add-car dialog whose three tappable
 * areas forward to an IChooseCallBack. The other two are list dialogs that show a view supplied by
 * an IViewDialogProvider, pinned to the top of the window. adjustDialogHeight caps the height of
 * those list views at two thirds of the screen. The two list factories run the same steps and
 * differ only in the element type.
 */
package com.tuya.smart.carmanage.manager;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.carmanage.R;
import com.tuya.smart.carmanage.callback.IChooseCallBack;
import com.tuya.smart.carmanage.callback.IChooseDataCallBack;
import com.tuya.smart.carmanage.view.IViewDialogProvider;
import com.tuya.smart.community.carmanage.domain.entity.CarBean;
import com.tuya.smart.uispecs.component.util.ClickThrottle;

import java.util.ArrayList;

import unnamed.CarDialog;
import unnamed.CarTreeNode;

/**
 * <p>
 * CarDialog Factory
 * <p>
 */

public class CarDialogFactory {

    /**
     * 添加车辆弹窗
     */
    public static Dialog createAddCarDialog(Context context, IChooseCallBack callBack) {
        // The dialog gets no reference to the callback and none of the click handlers dismiss it,
        // so closing it is left to whoever receives the callback.
        final Dialog dialog = new Dialog(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View dlgView = inflater.inflate(R.layout.car_add_car_dialog_layout, null);

        ImageView cancelIcon = dlgView.findViewById(R.id.iv_cancle_car);
        LinearLayout addMothCard = dlgView.findViewById(R.id.ll_moth_card);
        LinearLayout addCarShare = dlgView.findViewById(R.id.ll_add_car);

        // Every handler logs the tap with ViewTrackerAgent before forwarding it, and ClickThrottle
        // guards against rapid repeat taps. callBack is used without a null check, so callers must
        // supply one.
        ClickThrottle.setOnClickListener(addCarShare, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                callBack.onAddCar();
            }
        });
        ClickThrottle.setOnClickListener(addMothCard, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                callBack.onAddMonthCard();
            }
        });
        ClickThrottle.setOnClickListener(cancelIcon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                callBack.cancel();
            }
        });
        // The content view must be set before the window is styled. A transparent background and
        // zero decor padding let the full-screen layout draw edge to edge over a 40% dim.
        dialog.setContentView(dlgView);
        Window window = dialog.getWindow();
        window.setDimAmount(0.4f);
        window.getDecorView().setPadding(0, 0, 0, 0);
        Drawable d = new ColorDrawable(Color.TRANSPARENT);
        window.setBackgroundDrawable(d);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // Tapping outside does nothing, so the cancel icon is the only close path this code
        // offers.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * adjust dialog height based on the views height and screen height
     */
    private static void adjustDialogHeight(final View target, final Window window) {
        // The listener fires after each layout pass, so the cap is re-evaluated whenever the
        // view's content changes size.
        target.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                final int viewHeight = v.getHeight();
                // -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT.
                int height = -2; // default auto height

                final WindowManager wm = window.getWindowManager();
                final Display display = wm.getDefaultDisplay();
                final int screenHeight = display.getHeight();
                // On a 1920-pixel screen the limit is 1280. A 900-pixel view keeps wrap-content
                // height, while a 1500-pixel view is clamped to 1280.
                final int dialogHeight = screenHeight * 2 / 3;
                // The test is strict, so a view already clamped to 1280 still measures 1280 on the
                // next pass and keeps the same height, instead of flipping back to wrap-content.
                if (viewHeight < dialogHeight) {
                    // auto height
                } else {
                    height = dialogHeight;
                }
                // FrameLayout parameters are used because the target is placed directly in the
                // dialog's content frame.
                FrameLayout.LayoutParams adjustNewParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                target.setLayoutParams(adjustNewParam);

            }
        });
    }

    /**
     * 创建选择车辆弹窗
     */

    public static CarDialog createCarListDialog(Context context, IViewDialogProvider<CarBean> dialogProvider, ArrayList<CarBean> treeNodeList, IChooseDataCallBack<CarBean> callBack) {
        final CarDialog dialog = new CarDialog(context);
        // When callBack is null, the provider keeps whatever callback it already had.
        if (callBack != null) {
            dialogProvider.setChooseDataCallBack(callBack);
        }
        final View view = dialogProvider.getView();
        // forceLayout marks the reused provider view for a fresh measure once it is attached to
        // the new dialog.
        view.forceLayout();
        final Window window = dialog.getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP;
        window.setBackgroundDrawable(new ColorDrawable(0));
        // The listener is attached before the view is laid out in this dialog, so the first layout
        // pass already applies the height cap.
        adjustDialogHeight(view, window);
        // The attributes object is only edited in place above, so it has to be handed back to the
        // window for the full width, wrap height and top gravity to take effect.
        window.setAttributes(params);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        view.setBackgroundResource(R.drawable.community_car_list_bg);
        dialog.setContentView(view);
        return dialog;

    }

    /**
     * 创建选择列表项弹窗
     */
    public static CarDialog createItemListDialog(Context context, IViewDialogProvider<CarTreeNode> dialogProvider, ArrayList<CarTreeNode> treeNodeList, IChooseDataCallBack<CarTreeNode> callBack) {
        // Runs the same steps as createCarListDialog, but for CarTreeNode items.
        final CarDialog dialog = new CarDialog(context);
        if (callBack != null) {
            dialogProvider.setChooseDataCallBack(callBack);
        }
        final View view = dialogProvider.getView();
        view.forceLayout();
        final Window window = dialog.getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(0));
        adjustDialogHeight(view,window);
        window.setAttributes(params);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        view.setBackgroundResource(R.drawable.community_car_list_bg);
        dialog.setContentView(view);
        return dialog;
    }


}
