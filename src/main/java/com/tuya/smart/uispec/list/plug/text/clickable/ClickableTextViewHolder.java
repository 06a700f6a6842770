package com.tuya.smart.uispec.list.plug.text.clickable;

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
        ((TextView) itemView.findViewById(R.id.menu_list_title)).setText(item.getTitle());
    }
}
