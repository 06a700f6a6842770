/*
 * Holder for red-dot rows: it finds the container, title and dot views once by id, then sets the
 * title and dot on each bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tuya.smart.uispec.list.R;

public class RedDotViewHolder extends BaseItemViewHolder<RedDotItemBean> {
    private final View flContainer;
    private final TextView titleView;
    private ImageView redDotView;

    public RedDotViewHolder(View itemView) {
        super(itemView);
        flContainer = itemView.findViewById(R.id.fl_item);
        titleView = (TextView) itemView.findViewById(R.id.menu_list_title);
        redDotView = (ImageView) itemView.findViewById(R.id.iv_red_dot);
    }

    @Override
    public void bindData(RedDotItemBean bean) {
        // Called first so that the row's tag holds the bean the click listener hands out.
        super.bindData(bean);
        titleView.setText(bean.getTitle());
        // GONE rather than INVISIBLE frees the dot's space when it is hidden.
        redDotView.setVisibility(bean.isShowRedDot() ? View.VISIBLE : View.GONE);
    }
}
