/*
 * Renders ItemTextSwitchBean items as a title, an optional subtitle and an on/off switch image,
 * and flips the bean when the image is tapped. Each bind attaches a new click listener that
 * captures the list and position. On a tap it toggles the bean, tells the presenter through
 * onItemSwitched, and rebinds the same holder so the image shows the new state without an adapter
 * refresh.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.visitor.R;
import com.tuya.community.visitor.bean.ItemBean;
import com.tuya.community.visitor.bean.ItemTextSwitchBean;

import java.util.List;

public class SwitchItemDelegate extends ItemDelegate {

    public SwitchItemDelegate(Context context, LayoutInflater inflater, VisitorInfoPresenter visitorInfoPresenter) {
        super(context, inflater);
        listener = visitorInfoPresenter;
    }

    protected boolean isSwitchItem(List<ItemBean> items, int position) {
        return items.get(position) instanceof ItemTextSwitchBean;
    }

    @Override
    protected boolean isForViewType(List<ItemBean> items, int position) {
        return isSwitchItem(items, position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new SwitchViewHolder(inflater.inflate(R.layout.comm_item_switch, parent, false));
    }

    @Override
    protected void onBindViewHolder(List<ItemBean> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        bindItem(items, position, holder, payloads);
    }

    protected void bindItem(final List<ItemBean> items, final int position, final RecyclerView.ViewHolder holder, List<Object> payloads) {
        final SwitchViewHolder switchViewHolder = ((SwitchViewHolder) holder);
        // The listener is replaced on every bind, so a recycled holder acts on the position it now
        // shows, not the one it showed before.
        switchViewHolder.setSwitchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // The new value is the negation of isWorkable on the bean at the captured
                // position, stored as both the tagged bean's data and its workable flag. Example:
                // workable true becomes data false and workable false, and the off image is shown
                // after the rebind.
                ItemTextSwitchBean bean = ((ItemTextSwitchBean) items.get(position));
                ((ItemBean) v.getTag()).setData(!bean.isWorkable());
                ((ItemTextSwitchBean) v.getTag()).setWorkable(!bean.isWorkable());
                if (listener != null) {
                    // The presenter can be null; then the bean still changes and is redrawn, but
                    // no one is told.
                    listener.onItemSwitched(((ItemBean) v.getTag()));
                }
                // This local rebind is the only redraw. No adapter notification is sent here.
                switchViewHolder.bind(context, ((ItemTextSwitchBean) v.getTag()));
            }
        });
        switchViewHolder.bind(context, ((ItemTextSwitchBean) items.get(position)));
    }

    static final class SwitchViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView, subtitleView;
        private ImageView switchView;

        public SwitchViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            switchView = (ImageView) itemView.findViewById(R.id.sb_switch);
            subtitleView = (TextView) itemView.findViewById(R.id.tv_subtitle);
        }

        public void setSwitchClickListener(View.OnClickListener onClickListener) {
            switchView.setOnClickListener(onClickListener);
        }

        public void bind(Context context, ItemTextSwitchBean itemSwitchBean) {
            itemView.setTag(itemSwitchBean);
            titleView.setText(itemSwitchBean.getTitle());
            switchView.setTag(itemSwitchBean);
            switchView.setImageResource(itemSwitchBean.isWorkable() ?
                    R.drawable.scene_switch_on : R.drawable.scene_switch_off);

            // TextUtils.isEmpty treats null the same as "", so a missing subtitle also hides the
            // line. When a subtitle exists, visibility is set back explicitly because holders are
            // reused.
            if (TextUtils.isEmpty(itemSwitchBean.getSubTitle())) {
                subtitleView.setVisibility(View.GONE);
            } else {
                subtitleView.setText(itemSwitchBean.getSubTitle());
                subtitleView.setVisibility(View.VISIBLE);
            }
        }
    }

}
