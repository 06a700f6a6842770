/*
 * Forwards RecyclerView's calls for making rows, binding rows and giving row ids to a subclass's
 * abstract methods. The row count comes from the shared items list, which subclasses fill.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over its items: a subclass makes and binds the rows and gives each row's stable id.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<T> items = new ArrayList<>();

    public BaseListAdapter(Context context) {
        // Stable ids must be switched on before the adapter gets an observer, so the constructor
        // does it. Each row's id then comes from getItemStableId.
        setHasStableIds(true);
    }

    protected abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    protected abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract long getItemStableId(int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItemViewHolder(holder, position);
    }

    @Override
    public long getItemId(int position) {
        return getItemStableId(position);
    }

    @Override
    public int getItemCount() {
        // Only what is in items counts as a row.
        return items.size();
    }
}
