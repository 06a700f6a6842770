package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The one "loading" dialog a screen shows while it waits for the cloud, and the result it then shows. */
public class LoadingDialogUtils {
    private static Dialog dialog;

    /** Shows the loading dialog over the given screen, replacing one already shown. */
    public static synchronized void showLoading(Context context) {
        showDialog(context, true, null);
    }

    /** The loading dialog with a message beside it. */
    public static void showLoadingWithMessage(Context context, int messageResId) {
        showDialog(context, true, context.getString(messageResId));
    }

    /** Shows the result message in place of the loading dialog for {@code duration} ms. */
    public static void showResult(Context context, int messageResId, int duration) {
        final Dialog shown = showDialog(context, false, context.getString(messageResId));
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (dialog == shown) {
                dismissLoading();
            }
        }, duration);
    }

    public static void showFailureResult(Context context, int messageResId, int duration) {
        showResult(context, messageResId, duration);
    }

    private static synchronized Dialog showDialog(Context context, boolean progress, String message) {
        dismissLoading();
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setPadding(32, 32, 32, 32);
        if (progress) {
            content.addView(new ProgressBar(context));
        }
        if (message != null) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setPadding(16, 0, 16, 0);
            content.addView(text);
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static synchronized void dismissLoading() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    public static void show(Context context) {
        showLoading(context);
    }

    public static void dismiss() {
        dismissLoading();
    }

    public static void hideLoading() {
        dismissLoading();
    }
}
