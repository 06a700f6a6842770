/*
 * Finds a notice row's three views by id. setItem writes the row's time and text into them. The
 * divider is found but never changed here.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tuya.community.familyguard.view.R;

/** Binding of a notice's row: its time and text, and the line under it. */
public class ItemBinding extends LayoutBinding {
    public final TextView tvTime;
    public final TextView tvText;
    public final View divider;
    private ListItem item;

    public ItemBinding(View root) {
        super(root);
        tvTime = root.findViewById(R.id.tv_time);
        tvText = root.findViewById(R.id.tv_text);
        divider = root.findViewById(R.id.divider);
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemBinding(inflater.inflate(R.layout.family_guard_item_record, parent, attachToParent));
    }

    public void setItem(ListItem item) {
        this.item = item;
        bindViews();
    }

    /**
     * Reads item without a null check, so this works only after setItem has run; a rebind before
     * that throws.
     */
    @Override
    protected void bindViews() {
        tvTime.setText(item.getTime());
        tvText.setText(item.getText());
    }
}
