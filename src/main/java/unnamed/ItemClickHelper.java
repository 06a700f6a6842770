/*
 * Click handling shared by the clickable row delegates. a(listener) stores the item listener, and
 * a() builds, only once, an operator that sets one shared OnClickListener on a holder's root view.
 * On click, the view's tag, which BaseItemViewHolder.bindData sets, is cast to BaseItemBean and
 * given to the listener.
 */
package unnamed;

import android.view.View;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.uispec.list.operate.IOperator;
import com.tuya.smart.uispec.list.plug.text.OnTextItemClickListener;
import com.tuya.smart.uispec.list.plug.text.clickable.IClickAble;

public class ItemClickHelper implements IClickAble {

    private IOperator<BaseItemViewHolder> operator;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tracker is called before the null check, so clicks are reported even when no
            // listener is set.
            ViewTrackerAgent.onClick(v);
            if (itemClickListener != null){
                itemClickListener.onItemClick((BaseItemBean)v.getTag());
            }
        }
    };

    /**
     * This field is read at click time, so a listener set after the operator was applied still
     * receives clicks.
     */
    private OnTextItemClickListener itemClickListener=null;

    @Override
    public void a(OnTextItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public IOperator a() {
        if (operator == null){
            operator = new IOperator<BaseItemViewHolder>() {
                @Override
                public void a(BaseItemViewHolder vh) {
                    vh.itemView.setOnClickListener(clickListener);
                }
            };
        }
        return operator;
    }
}
