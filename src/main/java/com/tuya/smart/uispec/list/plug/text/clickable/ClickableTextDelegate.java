/*
 * Matches ClickableTextBean items, inflates uispec_list_text_item for them and leaves binding to
 * ClickableTextViewHolder. BaseUIDelegate then adds the screen's listener and the click handler.
 */
package com.tuya.smart.uispec.list.plug.text.clickable;

import android.content.Context;
import android.view.View;

import com.tuya.smart.uispec.list.bean.IUIItemBean;
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate;
import com.tuya.smart.uispecs.R;

/** Rows of ClickableTextBean: a title that leads somewhere. */
public class ClickableTextDelegate extends BaseUIDelegate<ClickableTextBean, ClickableTextViewHolder> {

    public ClickableTextDelegate(Context context) {
        super(context);
    }

    @Override
    protected boolean isForItem(IUIItemBean item) {
        // Subclasses of ClickableTextBean match as well.
        return item instanceof ClickableTextBean;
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
    protected void bind(ClickableTextViewHolder holder, ClickableTextBean item) {
        // The holder also applies the bean's text size and background when they are set.
        holder.bind(item);
    }
}
