/*
 * Shows a MenuItemData as a list row with a title and a subtitle. The constructor finds both text
 * views once and styles the subtitle. bindData passes the item to the base class's setData, then
 * fills the title and the subtitle.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tuya.smart.theme.TyTheme;
import com.tuya.smart.uispec.list.plug.text.BaseTextViewHolder;
import com.tuya.smart.uispecs.R;
import com.tuya.smart.uispecs.component.util.DrawableUtil;

public class MenuTextViewHolder
        extends BaseTextViewHolder<MenuItemData> {
    private TextView subTitle;
    private TextView title;

    public MenuTextViewHolder(View view) {
        super(view);
        this.title = ((TextView) view.findViewById(R.id.menu_list_title));
        this.subTitle = ((TextView) view.findViewById(R.id.menu_list_sub_title));
        // Trailing "more" arrow on the subtitle, tinted with the theme colour
        DrawableUtil.setCompoundDrawables(this.subTitle, new Drawable[]{null, null, ContextCompat.getDrawable(view.getContext(), R.drawable.baselist_text_more), null}, ColorStateList.valueOf(TyTheme.INSTANCE.B6().getN6()));
    }

    public TextView getSubTitle() {
        return this.subTitle;
    }

    public TextView getTitle() {
        return this.title;
    }

    public void bindData(MenuItemData data) {
        super.setData(data);
        this.title.setText(data.getTitle());
        // A null or empty subtitle is set to "" rather than skipped, so a reused row never keeps
        // the previous item's subtitle; the arrow drawable set in the constructor stays either
        // way.
        if (TextUtils.isEmpty(data.getSubTitle())) {
            this.subTitle.setText("");
            return;
        }
        this.subTitle.setText(data.getSubTitle());
    }
}
