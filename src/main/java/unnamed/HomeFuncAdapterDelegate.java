/*
 * Lets an AdapterDelegates adapter draw FamilyItem rows among other IHomeFuncItem kinds.
 * isForViewType claims only FamilyItem positions, and onBindViewHolder casts on that basis. Every
 * row's click goes to the one shared listener, which gets the FamilyItem back from the view's tag
 * set at bind time.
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
import com.tuya.community.familylist.R;
import com.tuya.community.familylist.adapter.item.IHomeFuncItem;

import java.util.List;

/**
 * A house in the house switch dialog: its address, how far the move-in has got, and a mark on the current one.
 * The row carries its item as its tag, for the click listener.
 */
public class HomeFuncAdapterDelegate extends AdapterDelegate<List<IHomeFuncItem>> {
    private final Context context;
    private final View.OnClickListener listener;

    public HomeFuncAdapterDelegate(Context context, View.OnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<IHomeFuncItem> items, int position) {
        return items.get(position) instanceof FamilyItem;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.homepage_item_family, parent, false);
        view.setOnClickListener(listener);
        // The holder is an empty anonymous subclass because RecyclerView.ViewHolder is abstract;
        // views are looked up on each bind rather than held.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    protected void onBindViewHolder(@NonNull List<IHomeFuncItem> items, int position,
                                    @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // The cast relies on isForViewType having matched this position.
        FamilyItem item = (FamilyItem) items.get(position);
        holder.itemView.setTag(item);
        ((TextView) holder.itemView.findViewById(R.id.tv_family_name)).setText(item.getFamilyName());
        TextView status = holder.itemView.findViewById(R.id.tv_family_status);
        status.setText(statusText(item.getStatus()));
        View selected = holder.itemView.findViewById(R.id.iv_family_selected);
        selected.setSelected(item.isCurrent());
        // INVISIBLE rather than GONE keeps the row's layout the same whether or not the house is
        // current.
        selected.setVisibility(item.isCurrent() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * A null status gives an empty label. Pending, Failure and MovedOut get their own strings, and
     * any other status reads as moved in.
     */
    private String statusText(AuditStatus status) {
        if (status == null) {
            return "";
        }
        switch (status) {
            case Pending:
                return context.getString(R.string.tv_family_wait_audit);
            case Failure:
                return context.getString(R.string.tv_family_audit_reject);
            case MovedOut:
                return context.getString(R.string.ty_family_moved_out);
            default:
                return context.getString(R.string.ty_family_moved_in);
        }
    }
}
