/*
 * Binds a text row: it stores the item as the holder's data and sets the title. For a
 * ClickableTextBean it also applies the text size and background, but only when each is set.
 */
package com.tuya.smart.uispec.list.plug.text.clickable;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.tuya.smart.uispec.list.plug.text.BaseTextViewHolder;
import com.tuya.smart.uispec.list.plug.text.TextItemBean;
import com.tuya.smart.uispecs.R;

/** Shows a text row's title. */
public class ClickableTextViewHolder extends BaseTextViewHolder<TextItemBean> {

    public ClickableTextViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(TextItemBean item) {
        setData(item);
        TextView title = itemView.findViewById(R.id.menu_list_title);
        title.setText(item.getTitle());
        if (item instanceof ClickableTextBean) {
            ClickableTextBean bean = (ClickableTextBean) item;
            // A size of 0 or below keeps the layout's size; a value of 16, for example, sets 16sp.
            if (bean.getTextSize() > 0) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, bean.getTextSize());
            }
            // The value is a colour resource id; 0 leaves the row's background as it is.
            if (bean.getBackgroundColor() != 0) {
                itemView.setBackgroundResource(bean.getBackgroundColor());
            }
        }
    }
}
