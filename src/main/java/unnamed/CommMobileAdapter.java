/*
 * Shows a list of contacts in a RecyclerView, each row with a name, a phone number and a dial icon
 * that opens the phone dialer with that number. View type 1 is a contact row. View type 2 is a
 * single placeholder row, shown only when the list is empty and setEmptyVisible(true) has been
 * called. getItemCount, getItemViewType and isEmptyPlaceholder all work this out from the same
 * list size and flag, and onCreateViewHolder and onBindViewHolder then switch on the resulting
 * type.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.mobile.domain.bean.CommMobileBean;
import com.tuya.smart.community.mobile.view.R;

import java.util.List;

public class CommMobileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    private List<CommMobileBean> items;
    private LayoutInflater inflater;
    /**
     * Controls whether a lone placeholder row appears while the list is empty; it starts false, so
     * an empty or null list shows zero rows until setEmptyVisible(true) is called.
     */
    private boolean emptyVisible = false;

    /**
     * The list is kept by reference, so later changes to it show only after a notify call; the
     * context is used later to start the dial activity.
     */
    public CommMobileAdapter(Context context, List<CommMobileBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView phoneView;
        private ImageView dialView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            phoneView = itemView.findViewById(R.id.tv_mobile);
            dialView = itemView.findViewById(R.id.iv_to_dial);
        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 comes only from the placeholder case in getItemViewType; any other type inflates
        // a contact row.
        if (viewType == 2) {
            return new EmptyViewHolder(inflater.inflate(R.layout.comm_mobile_empty, parent, false));
        } else {
            return new ItemViewHolder(inflater.inflate(R.layout.item_comm_mobile, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Placeholder holders need no binding, so only type 1 positions read from the list.
        if (getItemViewType(position) == 1) {
            final CommMobileBean bean = items.get(position);
            ((ItemViewHolder) holder).nameView.setText(bean.getName());
            ((ItemViewHolder) holder).phoneView.setText(bean.getPhone());
            ((ItemViewHolder) holder).dialView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click is passed to the view tracker before the dialer is started.
                    ViewTrackerAgent.onClick(view);
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call itself.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + bean.getPhone());
                    intent.setData(data);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as size 0. For example, 3 contacts give 3 rows, and 0 contacts give 1
        // row if emptyVisible is set, else 0.
        int size = items != null ? items.size() : 0;
        if (size > 0)
            return size;
        else if (emptyVisible)
            return 1;
        else
            return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyPlaceholder(position)) {
            return 2;
        }

        return 1;

    }

    public boolean isEmptyPlaceholder(int position) {
        int size = items != null ? items.size() : 0;
        // True only for position 0 while the flag is on and the list is empty, which matches the
        // single row getItemCount reports in that state.
        return position == 0 && emptyVisible && size == 0;
    }

    public void setEmptyVisible(boolean visible) {
        // An unchanged flag skips the full refresh; a change makes RecyclerView ask for the count
        // and view types again.
        if (visible != emptyVisible) {
            this.emptyVisible = visible;
            notifyDataSetChanged();
        }
    }
}
