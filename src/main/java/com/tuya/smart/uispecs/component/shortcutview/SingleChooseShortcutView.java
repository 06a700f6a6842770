/*
 * Shows a bean's options as rows and tracks the chosen one by its index in OptionAdapter. The
 * constructor marks the bean's chosen item. A tap marks the tapped row, writes it back to the bean
 * and tells a ConfirmReturnListener. setValue marks a reported option without telling anyone.
 * Every change rebuilds all rows, so the selected index is the only state the rows are drawn from.
 */
package com.tuya.smart.uispecs.component.shortcutview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.commonbiz.bean.IDpParseBean;
import com.tuya.smart.uispecs.R;
import com.tuya.smart.uispecs.component.dialog.IDialogListener;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSingleChooseBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.Collections;
import java.util.List;

/** The options of a single choice, the chosen one marked; a tap chooses one and tells the listener. */
public class SingleChooseShortcutView extends BaseContentViewHolder {
    private final ContentTypeSingleChooseBean bean;
    private final IDialogListener listener;
    private final OptionAdapter adapter;

    public SingleChooseShortcutView(Context context, ContentTypeSingleChooseBean bean, IDialogListener listener) {
        super(context, R.layout.uipsecs_layout_content_single_choose, null);
        this.bean = bean;
        this.listener = listener;
        // A null bean or a null items list gives no rows.
        List<String> items = bean == null || bean.getItems() == null ? Collections.<String>emptyList() : bean.getItems();
        adapter = new OptionAdapter(items);
        // indexOf gives -1 when chooseItem is not among the items, so no row is marked.
        adapter.setSelectedPosition(bean == null ? -1 : items.indexOf(bean.getChooseItem()));
        adapter.notifyDataSetChanged();
    }

    protected OptionAdapter getAdapter() {
        return adapter;
    }

    /** Marks the option the device reported. */
    protected void onOptionSelected(Object selectOptionId, IDpParseBean dpParseBean) {
        // Only an object equal to one of the item strings matches; anything else leaves the
        // current choice as it is.
        int index = adapter.items.indexOf(selectOptionId);
        if (index >= 0) {
            adapter.setSelectedPosition(index);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setValue(Object object, IDpParseBean data) {
        onOptionSelected(object, data);
    }

    @Override
    public Object getValue() {
        // null when nothing is chosen (-1).
        return adapter.selected >= 0 && adapter.selected < adapter.items.size() ? adapter.items.get(adapter.selected) : null;
    }

    /** The option rows under the view. */
    protected class OptionAdapter {
        private final List<String> items;
        /**
         * -1 means no row is chosen.
         */
        private int selected = -1;

        OptionAdapter(List<String> items) {
            this.items = items;
        }

        public void setSelectedPosition(int position) {
            selected = position;
        }

        public void notifyDataSetChanged() {
            ViewGroup options = rootView.findViewById(R.id.ll_options);
            // Every call drops all rows and inflates them again, one per item, so a changed
            // selection is redrawn.
            options.removeAllViews();
            for (int i = 0; i < items.size(); i++) {
                // Captured per row, so each row's listener selects its own item.
                final int position = i;
                TextView option = (TextView) android.view.LayoutInflater.from(rootView.getContext())
                        .inflate(R.layout.uipsecs_layout_content_option, options, false);
                option.setText(items.get(i));
                option.setSelected(i == selected);
                option.setOnClickListener(v -> {
                    ViewTrackerAgent.onClick(v);
                    setSelectedPosition(position);
                    notifyDataSetChanged();
                    if (bean != null) {
                        bean.setChooseItem(items.get(position));
                    }
                    // Reports the bean's position, or 0 without a bean, together with the chosen
                    // item text.
                    if (listener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                        ((FamilyDialogUtils.ConfirmReturnListener) listener).onConfirm(bean == null ? 0 : bean.getPosition(),
                                items.get(position));
                    }
                });
                options.addView(option);
            }
        }
    }
}
