/*
 * Holder that writes a subheading's title and padding into its root view, which must be a
 * TextView; any other root is left untouched.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class SubheadingViewHolder extends RecyclerView.ViewHolder {

    public SubheadingViewHolder(View itemView) {
        super(itemView);
    }

    public void bindSubheading(Context context, SubheadingItemBean bean) {
        if (itemView instanceof TextView) {
            ((TextView) itemView).setText(bean.getTitle());

            // Padding is set only if left or top is nonzero, and right and bottom are then set to
            // 0. For example, left 16 and top 0 give dpToPx(context, 16), dpToPx(context, 0), 0,
            // 0.
            if (bean.getPaddingLeft() != 0 || bean.getPaddingTop() != 0) {
                ((TextView) itemView).setPadding(
                        DensityUtils.dpToPx(context, bean.getPaddingLeft()), DensityUtils.dpToPx(context, bean.getPaddingTop()), 0, 0);
            }
        }
    }
}
