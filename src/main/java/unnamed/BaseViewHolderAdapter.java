/*
 * Abstract RecyclerView adapter base that also takes on the IViewHolder contract for items T and
 * holders VH.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.advertisement.banner.holder.IViewHolder;

public abstract class BaseViewHolderAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements IViewHolder<T, VH> {
}
