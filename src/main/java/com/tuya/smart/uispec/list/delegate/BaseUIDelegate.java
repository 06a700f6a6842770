package com.tuya.smart.uispec.list.delegate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispec.list.bean.IUIItemBean;
import com.tuya.smart.uispec.list.operate.IOperator;
import com.tuya.smart.uispec.list.plug.text.OnTextItemClickListener;

import java.util.List;

import unnamed.AdapterDelegate;

/**
 * One kind of row of a uispec list: which items it shows, its layout and holder, how an item is
 * bound; the screen may add to the binding (holder view listener) and hear taps (item click listener).
 */
public abstract class BaseUIDelegate<T extends IUIItemBean, VH extends RecyclerView.ViewHolder> extends AdapterDelegate<List<IUIItemBean>> {

    /** Binds more of a row after the delegate has. */
    public interface HolderViewListener<VH extends RecyclerView.ViewHolder, T extends IUIItemBean> {
        void onBind(VH holder, T item);
    }

    protected final Context context;
    private OnTextItemClickListener itemClickListener;
    /** The screen's holder view listener. */
    protected HolderViewListener<VH, T> holderViewListener;

    public BaseUIDelegate(Context context) {
        this.context = context;
    }

    public void setItemClickListener(OnTextItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setHolderViewListener(HolderViewListener<VH, T> holderViewListener) {
        this.holderViewListener = holderViewListener;
    }

    protected boolean isForItem(IUIItemBean item) {
        return false;
    }

    protected int getLayoutId() {
        return 0;
    }

    protected VH createViewHolder(View itemView) {
        return null;
    }

    protected void bind(VH holder, T item) {
    }

    /** What the row does when operated; null: nothing. */
    public IOperator getOperator() {
        return null;
    }

    @Override
    protected boolean isForViewType(@NonNull List<IUIItemBean> items, int position) {
        return isForItem(items.get(position));
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return createViewHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void onBindViewHolder(@NonNull List<IUIItemBean> items, int position, @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {
        final T item = (T) items.get(position);
        bind((VH) holder, item);
        if (holderViewListener != null) {
            holderViewListener.onBind((VH) holder, item);
        }
        holder.itemView.setOnClickListener(itemClickListener == null ? null : v -> itemClickListener.onItemClick(item));
        IOperator operator = getOperator();
        if (operator != null) {
            operator.a(holder);
        }
    }
}
