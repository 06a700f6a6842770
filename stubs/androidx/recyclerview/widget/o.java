package androidx.recyclerview.widget;

/**
 * The list library's diffing list adapter under the shrunk name (`o`) that a shrunk build of it gives
 * and the scene detail's action list extends: it is the served {@link ListAdapter}.
 */
public abstract class o<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {
    protected o(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }
}
