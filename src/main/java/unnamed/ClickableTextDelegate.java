/*
 * Supplies a list UI delegate for ClickableTextBean items: it builds ClickableTextViewHolder
 * instances over the panel_recycle_item_subtitle_clickable3 layout and binds each bean to its
 * holder, while the operator and click listener both go through a single IClickAble object created
 * in the constructor.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispec.list.bean.IUIItemBean;
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate;
import com.tuya.smart.uispec.list.operate.IOperator;
import com.tuya.smart.uispec.list.plug.text.OnTextItemClickListener;
import com.tuya.smart.uispec.list.plug.text.clickable.IClickAble;

public class ClickableTextDelegate extends BaseUIDelegate {
    private IClickAble clickable;

    public ClickableTextDelegate(Context context) {
        super(context);
        // One IClickAble per delegate; c() and setOnTextItemClickListener both use this same
        // object.
        this.clickable = new com.tuya.smart.uispec.list.plug.text.clickable.a();
    }

    @Override
    protected IOperator c() {
        return clickable.b();
    }

    @Override
    protected RecyclerView.ViewHolder d(View itemView) {
        // Goes through newViewHolder so a subclass can supply its own holder type.
        ClickableTextViewHolder holder = newViewHolder(itemView);
         return holder;
    }

    @Override
    protected int e() {
        return com.tuya.smart.panel.d.panel_recycle_item_subtitle_clickable3;
    }

    @Override
    protected boolean f(IUIItemBean uiItemBean) {
        // True only for ClickableTextBean, the type h later casts the item to.
        return uiItemBean instanceof ClickableTextBean;
    }

    @Override
    protected void h(RecyclerView.ViewHolder holder, IUIItemBean uiItemBean) {
        // Both casts throw ClassCastException if given any other holder or bean type.
        bindViewHolder((ClickableTextViewHolder) holder, (ClickableTextBean) uiItemBean);
    }

    protected ClickableTextViewHolder newViewHolder(View itemView) {
        ClickableTextViewHolder holder = new ClickableTextViewHolder(itemView);
        return holder;
    }
    
    public void setOnTextItemClickListener(OnTextItemClickListener clickListener) {
        this.clickable.a(clickListener);
    }

    protected void bindViewHolder(ClickableTextViewHolder holder, ClickableTextBean item) {
        holder.bind(item);
    }
}
