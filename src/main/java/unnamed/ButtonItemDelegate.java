/*
 * Renders list items that are ItemButtonBean as one tappable text button. The adapter calls
 * isForViewType to find the owning delegate, onCreateViewHolder wires the button to the click
 * listener inherited from ClickableItemDelegate, and bindItem fills in the bean's text and enabled
 * state. The shared listener forwards whatever bean is in the clicked view's tag, so bind has to
 * tag the button before any tap can be reported.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.visitor.R;
import com.tuya.community.visitor.bean.ItemBean;
import com.tuya.community.visitor.bean.ItemButtonBean;

import java.util.List;

public class ButtonItemDelegate extends ClickableItemDelegate {

    public ButtonItemDelegate(Context context, LayoutInflater inflater, VisitorInfoPresenter visitorInfoPresenter) {
        super(context, inflater, visitorInfoPresenter);
    }

    /**
     * True only when the item at this position is an ItemButtonBean or a subclass of it. The
     * position must lie inside the list.
     */
    protected boolean isButtonItem(List<ItemBean> items, int position) {
        return items.get(position) instanceof ItemButtonBean;
    }

    @Override
    protected boolean isForViewType(List<ItemBean> items, int position) {
        return isButtonItem(items, position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching it to RecyclerView.
        return new ButtonViewHolder(inflater.inflate(R.layout.comm_item_button, parent, false), clickListener);
    }

    @Override
    protected void onBindViewHolder(List<ItemBean> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        bindItem(items, position, holder, payloads);
    }

    protected void bindItem(List<ItemBean> items, int position, final RecyclerView.ViewHolder holder, List<Object> payloads) {
        ButtonViewHolder buttonViewHolder = ((ButtonViewHolder) holder);

        buttonViewHolder.bind(context, (ItemButtonBean) items.get(position));
    }

    static final class ButtonViewHolder extends RecyclerView.ViewHolder {
        private TextView button;

        public ButtonViewHolder(View itemView, View.OnClickListener onClickListener) {
            super(itemView);
            button = (TextView) itemView.findViewById(R.id.tv_button);

            ViewClickUtils.setClickListener(button, onClickListener);
        }

        public void bind(Context context, ItemButtonBean itemButtonBean) {
            // A disabled bean is only drawn at half opacity. Nothing here removes the click
            // listener.
            if (!itemButtonBean.getEnable()) {
                button.setAlpha(0.5f);
            } else {
                button.setAlpha(1.0f);
            }
            itemView.setTag(itemButtonBean);
            // The button's tag is what ClickableItemDelegate's listener casts and forwards when
            // the button is tapped. It is reset on every bind, so a recycled holder reports the
            // bean it now shows.
            this.button.setTag(itemButtonBean);
            this.button.setText(itemButtonBean.getContent());
        }
    }
}
