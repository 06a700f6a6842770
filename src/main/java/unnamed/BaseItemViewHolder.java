/*
 * Base holder for rows bound from a BaseItemBean; it keeps the delegate's HolderViewListener for
 * subclasses to use.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispec.list.delegate.BaseUIDelegate;

public abstract class BaseItemViewHolder<T extends BaseItemBean> extends RecyclerView.ViewHolder {

    protected BaseUIDelegate.HolderViewListener holderListener;

    public BaseItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * ItemClickHelper reads this tag back on click, so overrides must call super.bindData first.
     */
    public void bindData(T bean){
        itemView.setTag(bean);
    }

    public void setHolderViewListener(BaseUIDelegate.HolderViewListener holderViewListener){
        this.holderListener = holderViewListener;
    }

}
