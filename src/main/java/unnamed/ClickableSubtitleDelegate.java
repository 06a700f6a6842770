/*
 * Adapter delegate for ClickableSubtitleItemBean rows: it inflates the clickable-subtitle layout,
 * creates the holder and binds the bean to it. Clicks go through a private ItemClickHelper.
 * setOnItemClickListener stores the listener there, and getOperator returns the helper's cached
 * operator, which attaches the shared click listener to a holder's root view.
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

public class ClickableSubtitleDelegate extends BaseUIDelegate {

    /**
     * Each delegate has its own helper, so a listener set here does not reach other delegates.
     */
    private IClickAble clickable = new ItemClickHelper();

    public ClickableSubtitleDelegate(Context context) {
        super(context);
    }

    @Override
    public boolean isForItem(IUIItemBean itemBean) {
        return itemBean instanceof ClickableSubtitleItemBean;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemRootView) {
        return createSubtitleHolder(itemRootView);
    }

    /**
     * The casts assume the holder came from createViewHolder and the item passed isForItem; any
     * other pair throws ClassCastException.
     */
    @Override
    public void bind(RecyclerView.ViewHolder holder, IUIItemBean itemBean) {
        bindSubtitleHolder((ClickableSubtitleViewHolder) holder, (ClickableSubtitleItemBean) itemBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.baselist_delegate_text_clickable_subtitle;
    }


    public void setOnItemClickListener(OnTextItemClickListener listener) {
        clickable.a(listener);
    }

    @Override
    public IOperator getOperator() {
        return clickable.a();
    }

    protected void bindSubtitleHolder(ClickableSubtitleViewHolder holder, ClickableSubtitleItemBean bean){
        holder.bindData(bean);
    }

    /**
     * Override this together with bindSubtitleHolder to use a subclassed holder.
     */
    protected ClickableSubtitleViewHolder createSubtitleHolder(View itemView){
        return new ClickableSubtitleViewHolder(itemView);
    }
}
