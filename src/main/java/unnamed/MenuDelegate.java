/*
 * Lets the uispec list render MenuItemData rows. The list asks isForItem which delegate owns an
 * item, then this delegate inflates the uispec text item layout and hands the item to a
 * MenuTextViewHolder.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.tuya.smart.uispec.list.bean.IUIItemBean;
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate;
import com.tuya.smart.uispecs.R;

/** Rows of MenuItemData: a title and a subtitle with the "more" arrow. */
public class MenuDelegate extends BaseUIDelegate<MenuItemData, MenuTextViewHolder> {

    public MenuDelegate(Context context) {
        super(context);
    }

    @Override
    protected boolean isForItem(IUIItemBean item) {
        // instanceof also claims subclasses of MenuItemData.
        return item instanceof MenuItemData;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.uispec_list_text_item;
    }

    @Override
    protected MenuTextViewHolder createViewHolder(View itemView) {
        return new MenuTextViewHolder(itemView);
    }

    @Override
    protected void bind(MenuTextViewHolder holder, MenuItemData item) {
        // Filling the views is left entirely to the holder's bindData.
        holder.bindData(item);
    }
}
