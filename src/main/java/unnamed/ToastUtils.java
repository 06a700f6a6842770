/*
 * Shows short toasts. Every method ends in showToast with a String, which shows the text for
 * Toast.LENGTH_SHORT. Each resource-id method first turns its id into text through showToast with
 * an int, which calls getString. The many names are aliases for that one behaviour, so changing
 * showToast with a String changes them all.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Short messages at the bottom of the screen. */
public class ToastUtils {

    public static void showToast(Context context, String message) {
        // Toast.makeText must run on a thread with a Looper, usually the main thread, so callers
        // on other threads need to post there first.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(Context context, String message) {
        showToast(context, message);
    }

    public static void showShortToastRes(Context context, int messageResId) {
        showToast(context, messageResId);
    }

    public static void showHint(Context context, String message) {
        showToast(context, message);
    }

    public static void showToast(Context context, int messageResId) {
        // An id with no string resource makes getString throw before any toast is made.
        showToast(context, context.getString(messageResId));
    }

    /** A notice, an error, a success: the same short message. */
    public static void showNotice(Context context, String message) {
        showToast(context, message);
    }

    public static void showError(Context context, String message) {
        showToast(context, message);
    }

    public static void showSuccess(Context context, String message) {
        showToast(context, message);
    }

    /** A tip: the same short message. */
    public static void showTip(Context context, String message) {
        showToast(context, message);
    }

    /** A tip: the same short message. */
    public static void showTip(Context context, int messageResId) {
        showToast(context, messageResId);
    }

    public static void showToastMessage(Context context, String message) {
        showToast(context, message);
    }

    public static void showTipMessage(Context context, String message) {
        showToast(context, message);
    }

    /** A message that something failed. */
    public static void showErrorToast(Context context, String message) {
        showToast(context, message);
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    public static void show(Context context, String message) {
        showToast(context, message);
    }

    public static void showToastRes(Context context, int messageResId) {
        showToast(context, messageResId);
    }

    public static void showSuccessToast(Context context, String message) {
        showToast(context, message);
    }
}
