package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

/** The one "loading" dialog a screen shows while it waits for the cloud. */
public class LoadingDialogUtils {
    private static Dialog dialog;

    /** Shows the loading dialog over the given screen, replacing one already shown. */
    public static synchronized void showLoading(Context context) {
        dismissLoading();
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        dialog.show();
    }

    /** The loading dialog, saying what the wait is for. */
    public static synchronized void showLoading(Context context, String message) {
        showLoading(context);
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        content.addView(text);
        dialog.setContentView(content);
    }

    public static void showLoading(Context context, int messageResId) {
        showLoading(context, context.getString(messageResId));
    }

    public static void showLoadingWithMessage(Context context, int messageResId) {
        showLoading(context, messageResId);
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

    /** The loading dialog; the message is not shown. */
    public static void show(Context context, String message) {
        showLoading(context);
    }

    public static void show(Context context, int messageResId) {
        showLoading(context);
    }

    public static void hide() {
        dismissLoading();
    }

    public static void dismiss() {
        dismissLoading();
    }

    /** A note shown for about {@code duration} ms, such as why an action could not go through. */
    public static void show(Context context, int messageResId, int duration) {
        showToast(context, messageResId, duration);
    }

    /** That an action failed, shown for about {@code duration} ms. */
    public static void showFailure(Context context, int messageResId, int duration) {
        showToast(context, messageResId, duration);
    }

    /** A short note, such as that an action went through. */
    public static void showTip(Context context, int messageResId) {
        ToastUtils.showToast(context, messageResId);
    }

    public static void hideLoading() {
        dismissLoading();
    }

    public static void showLoadingDialog(Context context) {
        showLoading(context);
    }

    public static void hideLoadingDialog() {
        dismissLoading();
    }

    public static void showProgress(Context context) {
        showLoading(context);
    }

    public static void hideProgress() {
        dismissLoading();
    }

    /** A short note that something is done, shown for about {@code durationMs}. */
    public static void showSuccess(Context context, int messageResId, int durationMs) {
        showToast(context, messageResId, durationMs);
    }

    public static void showSuccessToast(Context context, int messageResId, int durationMs) {
        showSuccess(context, messageResId, durationMs);
    }

    public static void showToast(Context context, int messageResId, int durationMs) {
        Toast.makeText(context, messageResId, durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** The result of what the loading dialog waited for, shown for about {@code durationMs}. */
    public static void showResult(Context context, int messageResId, int durationMs) {
        showToast(context, messageResId, durationMs);
    }

    public static void showFailureResult(Context context, int messageResId, int durationMs) {
        showToast(context, messageResId, durationMs);
    }
}
