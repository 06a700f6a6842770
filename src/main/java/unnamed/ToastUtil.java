package unnamed;

import android.content.Context;
import android.widget.Toast;

/** The short messages of {@link ToastUtils}, under the name the neighbour screens use. */
public class ToastUtil extends ToastUtils {

    /** A toast of the given length, at the given place. The last flag (a custom style) is not used. */
    public static Toast makeText(Context context, String text, int duration, int gravity, int xOffset, int yOffset,
                                 boolean styled) {
        Toast toast = Toast.makeText(context, text, duration);
        toast.setGravity(gravity, xOffset, yOffset);
        return toast;
    }

    public static Toast make(Context context, String text, int duration, int gravity, int xOffset, int yOffset,
                             boolean styled) {
        return makeText(context, text, duration, gravity, xOffset, yOffset, styled);
    }
}
