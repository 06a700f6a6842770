/*
 * Dialog that opens docked to the bottom of the screen with a bottom animation style, plus a
 * helper that stretches a content view to the full screen width.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.tuya.smart.community.visual.R;

public class BottomAnimDialog extends Dialog {


    public BottomAnimDialog(Context context, int themeResId) {
        super(context, themeResId);

    }


    public void adjustWidthToScreen(View contentView){
        // The view's layout params must already be MarginLayoutParams or the cast fails.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = ScreenUtils2.getScreenWidth(contentView.getContext());
        contentView.setMinimumHeight(0);
        contentView.setLayoutParams(layoutParams);

    }


    @Override
    public void show() {
        // Gravity and animation are set before super.show so they apply to this showing.
        getWindow().setGravity(Gravity.BOTTOM);//dialog底部弹出
        getWindow().setWindowAnimations(R.style.dialogBottomAnimation);
        super.show();
    }

}
