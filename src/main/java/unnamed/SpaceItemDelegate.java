/*
 * Delegate for SpaceItemBean spacer rows: it inflates the empty layout, creates a SpaceViewHolder
 * and has it apply the bean's height and background, using the context kept at construction.
 * getOperator returns null, so no operator is given for these rows.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispec.list.R;
import com.tuya.smart.uispec.list.bean.IUIItemBean;
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate;
import com.tuya.smart.uispec.list.operate.IOperator;

public class SpaceItemDelegate extends BaseUIDelegate {
    private Context context;

    public SpaceItemDelegate(Context context) {
        super(context);
        // Kept because the holder needs a context to convert the height.
        this.context = context;
    }

    @Override
    public boolean isForItem(IUIItemBean itemBean) {
        return itemBean instanceof SpaceItemBean;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemRootView) {
        return createSpaceHolder(itemRootView);
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, IUIItemBean itemBean) {
        // The casts require a holder made by createViewHolder and an item that passed isForItem.
        bindSpaceHolder((SpaceViewHolder)holder,(SpaceItemBean)itemBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.baselist_delegate_empty;
    }

    @Override
    public IOperator getOperator() {
        return null;
    }

    protected void bindSpaceHolder(SpaceViewHolder holder, SpaceItemBean bean){
        holder.bindSpace(context,bean);
    }

    protected SpaceViewHolder createSpaceHolder(View itemView){
        return new SpaceViewHolder(itemView);
    }
}
