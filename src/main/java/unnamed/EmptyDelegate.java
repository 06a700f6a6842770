/*
 * Lets a ui-spec list show ItemSpan items as spacer rows. The list asks isForItem to pick this
 * delegate, inflates the space layout, wraps it in an EmptyViewHolder and calls bind, which has
 * nothing to fill in.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.tuya.smart.uispec.list.bean.IUIItemBean;
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate;
import com.tuya.smart.uispecs.R;

/** Spacer rows (ItemSpan) between the groups of a list. */
public class EmptyDelegate extends BaseUIDelegate<ItemSpan, EmptyViewHolder> {

    public EmptyDelegate(Context context) {
        super(context);
    }

    /**
     * Any ItemSpan goes to this delegate, whatever its contents.
     */
    @Override
    protected boolean isForItem(IUIItemBean item) {
        return item instanceof ItemSpan;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.uispec_list_space_item;
    }

    @Override
    protected EmptyViewHolder createViewHolder(View itemView) {
        return new EmptyViewHolder(itemView);
    }

    /**
     * A spacer has no data to show, so each bound row looks the same.
     */
    @Override
    protected void bind(EmptyViewHolder holder, ItemSpan item) {
    }
}
