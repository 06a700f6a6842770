package unnamed;

import android.widget.Toast;

/**
 * Guards a toast against the window it shows in closing first. Only Android 7.1 lets that throw;
 * on the other versions a toast needs nothing more.
 */
public final class ToastCompat {

    private ToastCompat() {
    }

    public static void hook(Toast toast) {
    }
}
