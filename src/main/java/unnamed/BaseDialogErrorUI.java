/*
 * Shows an error tip as a dialog, but only when the context is an Activity that is neither
 * finishing nor destroyed. Returns true once a dialog is obtained and shown (or already showing),
 * and false otherwise. Subclasses build the dialog in createDialog. This class keeps the latest
 * dialog and dismiss listener in fields, and on dismissal clears the tip's showing flag before
 * forwarding to that listener.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.network.error.handler.bean.ErrorTipBean;
import com.tuya.smart.network.error.handler.listener.OnErrorTipDismissListener;
import com.tuya.smart.network.error.handler.view.IErrorUI;

public abstract class BaseDialogErrorUI implements IErrorUI {

    private Dialog dialog;
    private OnErrorTipDismissListener dismissListener;

    @Override
    public boolean showErrorTip(Context context, ErrorTipBean errorTipBean) {
        // A non-Activity context, such as an application context, skips everything and returns
        // false without logging.
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                // Both fields are overwritten on every call. The dismiss callback reads the field,
                // so it forwards to the listener of the most recent tip.
                dismissListener = errorTipBean.getDismissListener();
                dialog = createDialog(context, errorTipBean);
                // On null, no dismiss hook is attached and the dialog field stays null.
                if (dialog == null) {
                    L.w("BaseDialogErrorUI", "the error dialog got null from #generateDialog");
                    return false;
                }
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Runs on every dismissal, however the dialog was closed.
                        errorTipBean.setShowing(false);
                        if (dismissListener != null) {
                            dismissListener.onDismiss();
                        }
                    }
                });
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                return true;
            } else {
                L.w("BaseDialogErrorUI", "your activity is not running now");
                return false;
            }
        }
        return false;
    }

    /**
     * Builds the dialog that shows the given error tip; may return null.
     */
    protected abstract Dialog createDialog(Context context, ErrorTipBean errorTipBean);
}
