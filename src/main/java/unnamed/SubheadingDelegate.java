/*
 * Delegate for SubheadingItemBean rows: it inflates the subheading layout, creates a
 * SubheadingViewHolder and has it set the title and padding, using the context kept at
 * construction. getOperator returns null, so these rows get no click operator.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispec.list.R;
import com.tuya.smart.uispec.list.bean.IUIItemBean;
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate;
import com.tuya.smart.uispec.list.operate.IOperator;

public class SubheadingDelegate extends BaseUIDelegate {
    private Context context;

    public SubheadingDelegate(Context context) {
        super(context);
        // Stored because the holder needs a context on each bind to convert the padding.
        this.context = context;
    }

    @Override
    public boolean isForItem(IUIItemBean itemBean) {
        return itemBean instanceof SubheadingItemBean;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemRootView) {
        return createSubheadingHolder(itemRootView);
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, IUIItemBean itemBean) {
        // Both casts assume createViewHolder made the holder and isForItem matched the item;
        // otherwise a ClassCastException is thrown.
        bindSubheadingHolder((SubheadingViewHolder)holder,(SubheadingItemBean)itemBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.baselist_delegate_subheading;
    }

    @Override
    public IOperator getOperator() {
        return null;
    }

    protected void bindSubheadingHolder(SubheadingViewHolder holder, SubheadingItemBean bean){
        holder.bindSubheading(context,bean);
    }

    protected SubheadingViewHolder createSubheadingHolder(View itemView){
        return new SubheadingViewHolder(itemView);
    }
}
