/*
 * Builds a tab-bar item by inflating a layout once in the constructor and looking up its icon,
 * title and red-dot views by id. Every setter then works on those views. Title colours and icons
 * are given as lists keyed on the selected state, so the tab bar only has to toggle selection for
 * the look to switch.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tuya.smart.api.tab.bar.ITabItemUi;
import com.tuya.smart.appshell.R;

/**
 * A tab button inflated from a layout with an icon and a title in a FrameLayout. Its look follows
 * the content view's selected state.
 */
public class BaseTabItem implements ITabItemUi {
    private final Context context;
    private final View contentView;
    private final ImageView iconView;
    private final TextView titleView;
    private final View redPointView;

    public BaseTabItem(Context context) {
        this.context = context;
        // getLayoutId is called from the constructor, so a subclass override runs before the
        // subclass's own fields are set. The layout it names must contain the three ids looked up
        // below.
        contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        iconView = contentView.findViewById(R.id.tab_icon);
        titleView = contentView.findViewById(R.id.tab_title);
        redPointView = contentView.findViewById(R.id.tab_red_point);
    }

    protected int getLayoutId() {
        return R.layout.ty_tab_item_text;
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    public ImageView getIconView() {
        return iconView;
    }

    @Override
    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleColor(ColorStateList colors) {
        titleView.setTextColor(colors);
    }

    @Override
    public void setTitleColors(int normalColor, int selectedColor) {
        // The first state spec, a negated selected attribute, matches unselected views and the
        // second matches selected ones. Order matters, since the first match wins.
        setTitleColor(new ColorStateList(new int[][]{{-android.R.attr.state_selected}, {android.R.attr.state_selected}},
                new int[]{normalColor, selectedColor}));
    }

    @Override
    public void setIconDrawable(Drawable drawable) {
        iconView.setImageDrawable(drawable);
    }

    @Override
    public void setIconResources(int normalResId, int selectedResId) {
        setIconDrawable(StateDrawableFactory.createStateDrawable(context, normalResId, selectedResId));
    }

    @Override
    public void setRedPointViewVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden dot takes no space.
        redPointView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
