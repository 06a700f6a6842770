/*
 * Holder that sets a spacer row's height and background from its bean.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceViewHolder extends RecyclerView.ViewHolder {

    public SpaceViewHolder(View itemView) {
        super(itemView);
    }

    public void bindSpace(Context context, SpaceItemBean bean){
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // A height of zero or less keeps the current height; for example, a height of 8 becomes
        // DensityUtils.dpToPx(context, 8). A recycled row keeps an earlier row's height or
        // background when the new bean leaves them at zero.
        if (bean.getHeight() > 0){
            layoutParams.height = DensityUtils.dpToPx(context,bean.getHeight());
        }
        itemView.setLayoutParams(layoutParams);
        if (bean.getBackgroundRes() != 0){
            itemView.setBackgroundResource(bean.getBackgroundRes());
        }
    }
}
