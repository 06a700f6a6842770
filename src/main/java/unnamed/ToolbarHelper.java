/*
 * Finds a toolbar in a root view once, colors its title, then sets titles and menus on it. The
 * title goes to a TextView with id toolbar_title when one is present, otherwise to the toolbar's
 * own title.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.tuya.smart.personal.ui.base.R;

/**
 * 
 * 菜单栏
 */
public class ToolbarHelper {
    private Toolbar toolbar;
    private int titleColor;

    public ToolbarHelper() {
        titleColor = Color.WHITE;
    }

    /**
     * Binds only while no toolbar is held, so a root without one lets a later call try again; once
     * a toolbar is found, later roots are ignored.
     */
    public void bindToolbar(View rootView){
        if (toolbar == null){
            toolbar = rootView.findViewById(R.id.toolbar_top_view);
            if (toolbar != null){
                // The white default from the constructor is replaced by this fixed color only when
                // a toolbar is found.
                titleColor = -13619152;
                TextView titleView = (TextView) toolbar.findViewById(R.id.toolbar_title);
                if (titleView != null) {
                    titleView.setTextColor(titleColor);
                }else{
                    toolbar.setTitleTextColor(titleColor);
                }
            }
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Does nothing before a toolbar is bound, and the same holds for inflateMenu.
     */
    public void setTitle(String title){
        if (toolbar != null){
            TextView titleView = (TextView) toolbar.findViewById(R.id.toolbar_title);
            if (titleView != null) {
                titleView.setText(title);
            }else{
                toolbar.setTitle(title);
            }
        }
    }

    public void inflateMenu(int menuRes, Toolbar.OnMenuItemClickListener listener){
        if (toolbar != null){
            toolbar.inflateMenu(menuRes);
            if (listener != null){
                toolbar.setOnMenuItemClickListener(listener);
            }
        }
    }

}
