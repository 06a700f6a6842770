/*
 * Static helpers that read and write the primary clip through the system clipboard service. Both
 * the reader and the writer get the ClipboardManager from getClipboardManager, so each call needs
 * a Context that can reach system services. Reading returns the text of the first clip item only,
 * or an empty string. Writing replaces the primary clip with one unlabeled plain-text item, marked
 * as sensitive where the platform level allows it.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.PersistableBundle;

public class ClipboardUtils {

    /**
     * Looks up the clipboard system service on the given context and casts it. A null context
     * throws NullPointerException. If the lookup returns null, the cast yields null, and the
     * callers below then throw when they use the manager.
     */
    public static ClipboardManager getClipboardManager(Context context) {
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        return (ClipboardManager) context.getSystemService(
                Context.CLIPBOARD_SERVICE
        );
    }

    /**
     * Returns the text of the first item of the primary clip. It returns an empty string when
     * there is no clip, the clip has no items, or the first item has no text, so the result is
     * never null. Items after the first are ignored.
     */
    public static String getClipboardText(Context context) {
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        // The empty string is the value that every failed check falls through to. It is also the
        // left operand that turns the item's CharSequence into a String below.
        String clipboardText = "";
        ClipboardManager clipboardManager = getClipboardManager(context);
        ClipData primaryClip = clipboardManager.getPrimaryClip();
        if (primaryClip != null) {
            // getItemAt(0) on a clip with zero items would throw, so the count is checked first.
            if (primaryClip.getItemCount() >= 1) {
                ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);
                if (item.getText() != null) {
                    // Concatenation calls toString on the CharSequence, so styling spans are
                    // dropped and only the characters remain. For example, a first item holding
                    // "abc" yields "abc".
                    clipboardText = clipboardText + item.getText();
                }
            }
        }
        return clipboardText;
    }

    /**
     * Replaces whatever the clipboard held with a single plain-text item that has a null label.
     * From API 24 up, the clip's description carries the is-sensitive extra set to true. Below API
     * 24 the clip is set with no extras.
     */
    public static void copyToClipboard(Context context, String text) {
        ClipData clip = ClipData.newPlainText(null, text);
        PersistableBundle bundle = new PersistableBundle();
        // The named EXTRA_IS_SENSITIVE constant exists only from API 33, so that level uses it
        // directly.
        if (Build.VERSION.SDK_INT >= 33) {
            bundle.putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true);
            clip.getDescription().setExtras(bundle);
        } else if (Build.VERSION.SDK_INT >= 24) {
            bundle.putBoolean("android.content.extra.IS_SENSITIVE", true);
            clip.getDescription().setExtras(bundle);
        }
        ClipboardManager cm = getClipboardManager(context);
        // The previous primary clip is replaced, not added to.
        cm.setPrimaryClip(clip);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
    }
}
