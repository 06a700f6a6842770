/*
 * Shows a plain list of text rows in the layout's RecyclerView, with the empty text shown instead
 * when there are none. The constructor sets a vertical linear layout manager and an inline adapter
 * that reads the binding's own rows list. setRows replaces that list and the click listener,
 * toggles the empty text and redraws. Row clicks go to the listener last passed to setRows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.renthouse.view.R;

import java.util.ArrayList;
import java.util.List;

/** Binding of activity_community_rent_list: a list of text rows (houses, policies), or its empty text. */
public class CommunityRentListBinding extends LayoutBinding {
    public interface OnRowClickListener {
        void onRowClick(int position);
    }

    public final TextView emptyText;
    public final RecyclerView recyclerView;
    /**
     * Shared between setRows, which refills it, and the adapter, which only reads it.
     */
    private final List<CharSequence> rows = new ArrayList<>();
    private OnRowClickListener listener;

    public CommunityRentListBinding(View root) {
        super(root);
        emptyText = root.findViewById(R.id.tv_rent_list_empty);
        recyclerView = root.findViewById(R.id.rv_rent_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The item layout's root must be a TextView, because onBindViewHolder casts
                // itemView to TextView.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community_rent_text, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(rows.get(position));
                // The listener is read when the click happens, not at bind time, so one swapped in
                // by setRows also applies to rows already bound. getAdapterPosition can be
                // NO_POSITION (-1) while a row is being removed.
                holder.itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onRowClick(holder.getAdapterPosition());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
    }

    /** Shows the rows, or the empty text where there are none. */
    public void setRows(List<? extends CharSequence> list, OnRowClickListener listener) {
        // A null listener is allowed, and clicks are then ignored.
        this.listener = listener;
        rows.clear();
        rows.addAll(list);
        emptyText.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        // Redraws every row. The adapter is always the one set in the constructor.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void bindViews() {
    }
}
