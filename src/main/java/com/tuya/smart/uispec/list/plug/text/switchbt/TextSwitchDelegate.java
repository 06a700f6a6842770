/*
 * Shows SwitchTextBean rows with a title and a switch, and writes each toggle back to the item.
 * getLayoutId returns getDelegateType, so a subclass that overrides getDelegateType changes the
 * inflated layout.
 */
package com.tuya.smart.uispec.list.plug.text.switchbt;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.tuya.smart.uispec.list.bean.IUIItemBean;
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate;
import com.tuya.smart.uispecs.R;

/**
 * Rows of SwitchTextBean: a title and a switch that turns the item on and off. The delegate's type
 * is its layout, which a subclass may replace.
 */
public class TextSwitchDelegate extends BaseUIDelegate<SwitchTextBean, SwitchTextViewHolder> {

    public TextSwitchDelegate(Context context) {
        super(context);
    }

    public int getDelegateType() {
        return R.layout.baselist_delegate_text_switch;
    }

    @Override
    protected boolean isForItem(IUIItemBean item) {
        return item instanceof SwitchTextBean;
    }

    @Override
    protected int getLayoutId() {
        return getDelegateType();
    }

    @Override
    protected SwitchTextViewHolder createViewHolder(View itemView) {
        return new SwitchTextViewHolder(itemView);
    }

    @Override
    protected void bind(SwitchTextViewHolder holder, SwitchTextBean item) {
        holder.setData(item);
        ((TextView) holder.itemView.findViewById(R.id.menu_list_title)).setText(item.getTitle());
        CompoundButton switchButton = holder.itemView.findViewById(R.id.menu_list_switch);
        // The old listener is cleared first, so setChecked on a recycled row doesn't write this
        // item's state into the item it showed before.
        switchButton.setOnCheckedChangeListener(null);
        switchButton.setChecked(item.isChecked());
        // The item, not the view, holds the state, so a row that is bound again shows what the
        // user last set.
        switchButton.setOnCheckedChangeListener((button, isChecked) -> item.setChecked(isChecked));
    }
}
