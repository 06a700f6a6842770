/*
 * A single-choice list with an optional group title on the left. setData inflates one row per
 * RadioItem into an inner group and keeps a list of check icons indexed like the items. Each
 * enabled row carries its index as a tag and sends clicks through onClick to setChecked.
 * setChecked moves the selected state from the old icon to the new one and reports the change to
 * the listener. Disabled rows are drawn disabled and get no click handler, so a click can never
 * check them.
 */
package com.tuya.community.family.management.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.family.management.view.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 1. 支持每个选择组左侧标题
 * 2. 状态管理
 * **/
public class LinearRadioGroupView<T> extends LinearLayout implements View.OnClickListener{

    private View container;
    private TextView groupTitle;
    private LinearLayout checkGroup;

    private OnCheckedChangeListener<T> checkedChangeListener;
    /**
     * Copy of the list passed to setData; its positions match the row tags and the indexes in
     * checkIcons.
     */
    private final List<RadioItem<T>> items = new ArrayList<>();
    private List<ImageView> checkIcons = new ArrayList<>();

    /**
     * Index of the checked row, or -1 when nothing is checked.
     */
    private int checkedPos = -1;

    public LinearRadioGroupView(Context context) {
        this(context, null);
    }

    public LinearRadioGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearRadioGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        // Inflated without attaching so that layout params are generated from this parent, then
        // added as its single child.
        container = LayoutInflater.from(getContext()).inflate(R.layout.family_community_view_linear_radio_group, this, false);
        groupTitle = container.findViewById(R.id.tv_group_title);
        checkGroup = container.findViewById(R.id.ll_check_group);
        addView(container);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener<T> onCheckedChangeListener) {
        checkedChangeListener = onCheckedChangeListener;
    }

    public void setData(String title, List<RadioItem<T>> items) {
        // Defaults to checking the first row, which falls back to no selection when that row is
        // disabled.
        setData(title, items, 0);
    }

    public void setData(String title, List<RadioItem<T>> items, int checkedPos) {
        if (TextUtils.isEmpty(title)) {
            groupTitle.setVisibility(GONE);
        } else {
            groupTitle.setVisibility(VISIBLE);
            groupTitle.setText(title);
        }
        // Null or empty input hides the whole view and returns before items or checkedPos are
        // touched.
        if (items == null || items.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        // An index outside the list, or one pointing at a disabled item, becomes -1. For example,
        // three items with checkedPos 1 and item 1 disabled end up with nothing checked.
        if (checkedPos >= 0 && checkedPos < items.size()) {
            // 验证 checkedPos 是否合法
            if (items.get(checkedPos).isEnabled()) {
                this.checkedPos = checkedPos;
            } else {
                this.checkedPos = -1;
            }
        } else {
            this.checkedPos = -1;
        }

        this.items.clear();
        this.items.addAll(items);

        for (int i = 0; i < items.size(); ++i) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.family_community_item_linear_radio_group, this, false);
            RadioItem<T> item = this.items.get(i);
            ImageView checkIcon = itemView.findViewById(R.id.iv_check_icon);
            checkIcons.add(checkIcon);
            checkIcon.setEnabled(item.isEnabled());
            TextView tvTitle = itemView.findViewById(R.id.tv_title);
            tvTitle.setEnabled(item.isEnabled());
            tvTitle.setText(item.getTitle());
            TextView tvContent = itemView.findViewById(R.id.tv_content);
            tvContent.setEnabled(item.isEnabled());
            if(TextUtils.isEmpty(item.getContent())) {
                tvContent.setVisibility(GONE);
            } else {
                tvContent.setText(item.getContent());
            }
            if (item.isEnabled()) {
                itemView.setOnClickListener(this);
            }

            // onClick unboxes this Integer tag to find the row's item.
            itemView.setTag(i);
            checkGroup.addView(itemView);
        }
        // Runs after all rows exist so the icon at checkedPos can be selected; because it also
        // notifies the listener, setData itself fires onItemChecked or onNothingChecked.
        setChecked(this.checkedPos);
    }

    public int getCheckedPos() {
        return checkedPos;
    }

    /**
     * Returns null when nothing is checked.
     */
    public RadioItem<T> getCheckedItem() {
        if (checkedPos >= 0 && checkedPos < items.size()) {
            return items.get(checkedPos);
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        ViewTrackerAgent.onClick(view);
        // Only enabled rows have this listener, and setData tagged each of them with its index.
        int pos = (int) view.getTag();
        setChecked(pos);
    }

    /**
     * Deselects the icon at the previous checkedPos before selecting the new one, so at most one
     * icon is selected. Clicking the row that is already checked still calls the listener again.
     */
    private void setChecked(int pos) {
        if (checkedPos != -1) {
            checkIcons.get(checkedPos).setSelected(false);
        }
        if (pos != -1) {
            checkIcons.get(pos).setSelected(true);
        }
        checkedPos = pos;
        if (checkedChangeListener != null) {
            if (pos == -1) {
                checkedChangeListener.onNothingChecked();
            } else {
                checkedChangeListener.onItemChecked(items.get(checkedPos), checkedPos);
            }
        }
    }

    /**
     * Data for one row: a title, optional content text, a caller-defined value, and whether the
     * row can be chosen; the three-argument constructor makes the row enabled.
     */
    public static class RadioItem<T> {
        private String title;
        private T value;
        private String content;
        private boolean enabled;

        public RadioItem(){

        }

        public RadioItem(String title, T t, String content) {
            this(title, t, content, true);
        }

        public RadioItem(String title, T t, String content, boolean enabled){
            this.title = title;
            this.value = t;
            this.content = content;
            this.enabled = enabled;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public T getValue() {
            return value;
        }

        public void setValue(T t) {
            this.value = t;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

    }

    public interface OnCheckedChangeListener<T> {
        void onNothingChecked();

        void onItemChecked(RadioItem<T> item, int pos);
    }

}
