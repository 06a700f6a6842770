/*
 * Shows a short warning toast built from a custom layout that holds the message text, placed near
 * the vertical middle of the screen. It returns early when the activity is finishing and shows
 * nothing if no window manager is available.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.tuya.smart.carmanage.R;

public class CarToast {
    public static void showWarnToast(Activity context, String msg) {
        if (context.isFinishing()) {
            return;
        }
        View toastView = LayoutInflater.from(context).inflate(R.layout.car_view_warn_toast, null);
        TextView textView = (TextView) toastView.findViewById(R.id.tv_suc);
        textView.setText(msg);
        Toast toast = new Toast(context);
        ToastCompat.hook(toast);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            int height = display.getHeight();
            int defaultMarginTop = DensityUtils.dp2px(context, 120.0f);
            // Gravity TOP with y equal to half the display height minus 120 dp puts the toast 120
            // dp above the middle. For example, on a 1920 px display where 120 dp is 360 px, y =
            // 960 - 360 = 600.
            toast.setGravity(Gravity.TOP, 0, height / 2 - defaultMarginTop);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastView);
            toast.show();
        }

    }
}
