/*
 * Shows each neighbour post as a selectable row and keeps the selected posts, by post id, in one
 * set that outlives the row views. onCreateViewHolder remembers the list's adapter so that refresh
 * and a single-choice tap can redraw every row. onBindViewHolder sets each check box from the set
 * and attaches a click listener that edits it. Because each bind draws a row checked only when its
 * id is in the set, a recycled view never carries another row's state.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.tuya.smart.community.interaction.R;
import com.tuya.smart.community.house.security.view.widget.CommunityCheckBoxWithAnim;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A neighbour post row that can be selected: its author and text, with a check box that a tap on
 * the row turns on or off. In single choice a new selection clears the others; refresh clears all.
 */
public class SelectableItemDelegate extends AdapterDelegate<List<InteractionItem>> {
    private final Context context;
    private final boolean isSingleChoice;
    /**
     * Keyed by post id, so two items with the same id are selected and cleared together.
     */
    private final Set<String> selectedIds = new HashSet<>();
    private CommunityInteractionPresenter presenter;
    private RecyclerView.Adapter<?> adapter;

    public SelectableItemDelegate(Context context, boolean isSingleChoice) {
        this.context = context;
        this.isSingleChoice = isSingleChoice;
    }

    public void setPresenter(CommunityInteractionPresenter presenter) {
        this.presenter = presenter;
    }

    /** Clears the selection and redraws the rows shown. */
    public void refresh() {
        selectedIds.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected boolean isForViewType(@NonNull List<InteractionItem> items, int position) {
        return true;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        if (parent instanceof RecyclerView) {
            // The adapter is known only once the first row has been created; until then refresh
            // and a single-choice tap change the set but redraw nothing.
            adapter = ((RecyclerView) parent).getAdapter();
        }
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.item_interaction_selectable, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<InteractionItem> items, int position,
                                    @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        RowHolder row = (RowHolder) holder;
        String id = items.get(position).getPost().getNeighbourPostId();
        row.userName.setText(items.get(position).getPost().getUserName());
        row.content.setText(items.get(position).getPost().getPostContent());
        row.checkBox.setChecked(selectedIds.contains(id));
        row.itemView.setOnClickListener(v -> {
            // A tap on a selected row only deselects it, in either mode.
            if (selectedIds.remove(id)) {
                row.checkBox.setChecked(false);
                return;
            }
            // Example in single choice: A is selected and B is tapped; remove(B) fails, the set is
            // cleared and a redraw is requested, then B is added, so the redraw binds A unchecked
            // and B checked.
            if (isSingleChoice && !selectedIds.isEmpty()) {
                selectedIds.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            selectedIds.add(id);
            row.checkBox.setChecked(true);
        });
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView userName;
        final TextView content;
        final CommunityCheckBoxWithAnim checkBox;

        RowHolder(View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.tv_user_name);
            content = itemView.findViewById(R.id.tv_content);
            checkBox = itemView.findViewById(R.id.cb_select);
        }
    }
}
