/*
 * Delegate for RedDotItemBean rows: it inflates the plain clickable text layout, creates a
 * RedDotViewHolder that finds its views in that layout, and binds the bean. Clicks go through its
 * own ItemClickHelper, whose cached operator attaches the shared listener and whose item listener
 * receives the bean stored as the row's tag.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispec.list.R;
import com.tuya.smart.uispec.list.bean.IUIItemBean;
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate;
import com.tuya.smart.uispec.list.operate.IOperator;
import com.tuya.smart.uispec.list.plug.text.OnTextItemClickListener;
import com.tuya.smart.uispec.list.plug.text.clickable.IClickAble;

public class RedDotItemDelegate extends BaseUIDelegate {

    private IClickAble clickable = new ItemClickHelper();

    public RedDotItemDelegate(Context context) {
        super(context);
    }

    @Override
    public boolean isForItem(IUIItemBean itemBean) {
        return itemBean instanceof RedDotItemBean;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemRootView) {
        return createRedDotHolder(itemRootView);
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, IUIItemBean itemBean) {
        // The casts assume createViewHolder made the holder and isForItem matched the item; a
        // mismatch throws ClassCastException.
        bindRedDotHolder((RedDotViewHolder) holder, (RedDotItemBean) itemBean);
    }

    @Override
    public int getLayoutId() {
        // RedDotViewHolder looks up its title and dot views by id in this layout, so those ids
        // must exist in it.
        return R.layout.baselist_delegate_text_clickable;
    }

    public void setOnItemClickListener(OnTextItemClickListener listener) {
        clickable.a(listener);
    }

    @Override
    public IOperator getOperator() {
        return clickable.a();
    }

    protected void bindRedDotHolder(RedDotViewHolder holder, RedDotItemBean bean) {
        holder.bindData(bean);
    }

    protected RedDotViewHolder createRedDotHolder(View itemView) {
        return new RedDotViewHolder(itemView);
    }

}
