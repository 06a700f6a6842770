/*
 * Shows a native view full screen over the activity's content, or hides it again, chosen by the
 * action id. Show sets the fullscreen window flags, forces landscape when the screen is portrait,
 * and adds the passed view to android.R.id.content, keeping the view and container in fields. Hide
 * resets orientation to the user's choice, removes that stored view and restores the
 * non-fullscreen flags. Hide relies on an earlier show, because only show sets the container.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.tuya.smart.jsbridge.base.component.INativeComponent;
import com.tuya.smart.jsbridge.R;

public class FullPageComponent implements INativeComponent {

    private View fullPageView;

    private ViewGroup contentContainer;

    @Override
    public Object a(final ComponentContext context, int action, Object params) {
        //隐藏
        if (action == R.id.full_page_hide_action) {
            context.getActivity().setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_USER);
            // Removes the view saved by the last show, so only that view is taken away.
            contentContainer.removeView(fullPageView);
            context.getActivity().getWindow()
                    .addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            context.getActivity().getWindow()
                    .clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (action == R.id.full_page_show_action) {
            //展示
            context.getActivity().getWindow()
                    .addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            context.getActivity().getWindow()
                    .clearFlags(
                            WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            // Landscape is requested only from portrait; an already landscape screen keeps its
            // orientation.
            int type = context.getResources().getConfiguration().orientation;
            if (type == Configuration.ORIENTATION_PORTRAIT) {
                context.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            // params must be a View for the show action, or this cast throws ClassCastException.
            fullPageView = (View) params;
            contentContainer = (ViewGroup) context.getActivity()
                    .findViewById(android.R.id.content);
            contentContainer.addView(fullPageView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // Returns null for both actions, and any other action id does nothing.
        return null;
    }

    /**
     * 标记组件
     */
    @Override
    public int getId() {
        return R.id.full_page_component;
    }
}
