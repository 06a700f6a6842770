/*
 * Binds a ClickableSubtitleItemBean to a list row. The three text views are looked up once, when
 * the holder is made, and reused each time the holder is bound again. Each bindData call lets the
 * base holder bind first, then sets the title and both subtitle lines from the bean.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.tuya.smart.uispec.list.R;

/**
 * Holder of a clickable row with a title and two lines of description (ClickableSubtitleItemBean).
 */
public class ClickableSubtitleViewHolder extends BaseItemViewHolder<ClickableSubtitleItemBean> {
    private final TextView titleView;
    private final TextView subtitleView;
    private final TextView subtitle2View;

    public ClickableSubtitleViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.menu_list_title);
        subtitleView = itemView.findViewById(R.id.menu_list_sub_title);
        subtitle2View = itemView.findViewById(R.id.menu_list_sub_title2);
    }

    @Override
    public void bindData(ClickableSubtitleItemBean bean) {
        super.bindData(bean);
        titleView.setText(bean.getTitle());
        subtitleView.setText(bean.getSubtitle());
        subtitle2View.setText(bean.getSubtitle2());
    }
}
