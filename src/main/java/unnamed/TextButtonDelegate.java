/*
 * Delegate for TextButtonItemBean rows: it inflates the text-button layout, creates a
 * TextButtonViewHolder and binds the bean to it. Unlike the other delegates here, it also gives
 * the holder the delegate's holderViewListener when binding. Row clicks go through a private
 * ItemClickHelper, which stores the listener from setOnItemClickListener and, through getOperator,
 * supplies the cached operator that attaches the shared click listener.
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

/**
 * UI Sepc 列表代理类  - 文本按钮
 */
public class TextButtonDelegate extends BaseUIDelegate {

    private IClickAble clickable = new ItemClickHelper();

    public TextButtonDelegate(Context context) {
        super(context);
    }

    @Override
    public boolean isForItem(IUIItemBean itemBean) {
        // 主要用来创建区分 Bean
        return itemBean instanceof TextButtonItemBean;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemRootView) {
        return createTextButtonHolder(itemRootView);
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, IUIItemBean itemBean) {
        // The casts assume the holder came from createViewHolder and the item matched isForItem.
        bindTextButtonHolder((TextButtonViewHolder) holder, (TextButtonItemBean) itemBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.baselist_delegate_text_button;
    }

    public void setOnItemClickListener(OnTextItemClickListener listener) {
        clickable.a(listener);
    }

    /**
     * holder 绑定数据
     */
    protected void bindTextButtonHolder(TextButtonViewHolder holder, TextButtonItemBean bean) {
        // Set before bindData so the listener is already in place during binding; the holder keeps
        // it in holderListener.
        holder.setHolderViewListener(holderViewListener);
        holder.bindData(bean);
    }

    protected TextButtonViewHolder createTextButtonHolder(View itemView) {
        return new TextButtonViewHolder(itemView);
    }

    @Override
    public IOperator getOperator() {
        return clickable.a();
    }

}
