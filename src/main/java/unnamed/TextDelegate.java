/*
 * Binds list rows whose item is an IconItemData to the clickable text layout. isForItem picks
 * those rows, createViewHolder wraps each inflated row, and bind fills it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.tuya.smart.uispec.list.bean.IUIItemBean;
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate;
import com.tuya.smart.uispec.list.plug.text.clickable.ClickableTextViewHolder;
import com.tuya.smart.uispecs.R;

/** Rows of IconItemData: an icon and a title that lead somewhere. */
public class TextDelegate extends BaseUIDelegate<IconItemData, ClickableTextViewHolder> {

    public TextDelegate(Context context) {
        super(context);
    }

    @Override
    protected boolean isForItem(IUIItemBean item) {
        return item instanceof IconItemData;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.uispec_list_text_item;
    }

    @Override
    protected ClickableTextViewHolder createViewHolder(View itemView) {
        return new ClickableTextViewHolder(itemView);
    }

    @Override
    protected void bind(ClickableTextViewHolder holder, IconItemData item) {
        // The holder's own bind runs first. The icon is then looked up in the row, set from the
        // item, and made visible whatever state the layout or an earlier bind left it in.
        holder.bind(item);
        ImageView icon = holder.itemView.findViewById(R.id.menu_list_icon);
        icon.setImageResource(item.getIconResId());
        icon.setVisibility(View.VISIBLE);
    }
}
