/*
 * Supplies a RecyclerView with one card per CarItemBean, each inflated from ItemCardBinding and
 * filled by data binding. Rows enter the adapter's own list through setData, which replaces it, or
 * addData, which appends to it; both then refresh the whole list. RecyclerView's
 * onCreateViewHolder and onBindViewHolder callbacks pass straight to createItemViewHolder and
 * bindItem. At each bind, the adapter's two click listeners and the row position are copied into
 * the holder, so a tap on a card or on its pay button reports that row's position.
 * ItemSpacingDecoration adds 16dp vertical gaps between the cards.
 */
package com.tuya.smart.carmanage.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.carmanage.BindingVariables;
import com.tuya.smart.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.CarItemBean;
import unnamed.ItemCardBinding;
import unnamed.Tracer;

/**
 * The adapter uses the raw RecyclerView.Adapter type, so the holder arrives as a plain
 * RecyclerView.ViewHolder and onBindViewHolder has to cast it. The cast holds because
 * onCreateViewHolder only ever returns holders built by createItemViewHolder.
 */
public class OpenCardRecordListAdapter extends RecyclerView.Adapter {

    /**
     * Gives the first row 16dp above and below it, and every other row 16dp below only, so two
     * cards are never 32dp apart. With three rows the result is 16dp at the top, 16dp between each
     * pair of rows and 16dp after the last row.
     */
    public static class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        /**
         * Held so each call can pass it to DisplayUtils.dpToPx when working out the pixel offsets.
         */
        private final Context context;

        public ItemSpacingDecoration(Context context) {
            this.context = context;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view that no
            // longer has an adapter position, such as one being removed. Such a view falls through
            // and gets only the bottom offset.
            if (parent.getChildAdapterPosition(view)==0) {
                outRect.top = DisplayUtils.dpToPx(context, 16.0f);
            }
            // This runs for every row, including the first, so each card has the same spacing
            // below it.
            outRect.bottom = DisplayUtils.dpToPx(context, 16.0f);
            Tracer.traceFlag(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceFlag(0);
            Tracer.trace();
            Tracer.traceFlag(0);
        }
    }

    /**
     * Both click handlers are attached once, in the constructor. They read the position and
     * listener fields when the click happens, so each later bind only swaps those fields and never
     * adds new handlers to the view.
     */
    static class CardViewHolder extends RecyclerView.ViewHolder {
        ItemCardBinding binding;
        /**
         * The adapter position from the last bind call; the holder does not update it by itself.
         * Because setData and addData refresh every row, each visible holder is bound again and
         * gets its current position after any change to the list.
         */
        int position;
        OnItemClickListener onItemClickListener;
        OnPayButtonClickListener onPayButtonClickListener;

        public CardViewHolder(View root, ItemCardBinding binding) {
            super(root);
            this.binding = binding;

            // A tap anywhere on the card's root view, outside the pay button, reports this
            // holder's stored position.
            binding.getRoot().setOnClickListener(
                    v -> {
                        ViewTrackerAgent.onClick(v);
                        // Until a listener has been set and passed in through bind, the tap does
                        // nothing beyond the ViewTrackerAgent call.
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position);
                        }
                    }
            );
            // The pay button has its own handler. A tap on the button is handled by the button,
            // not by the root's handler, so it reports through the pay listener only.
            this.binding.payButton.setOnClickListener(
                    v -> {
                        Tracer.traceFlag(0);
                        Tracer.trace();
                        Tracer.traceFlag(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.traceFlag(0);
                        Tracer.traceFlag(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.traceFlag(0);
                        Tracer.traceFlag(0);
                        Tracer.trace();
                        Tracer.traceFlag(0);
                        Tracer.traceFlag(0);
                        Tracer.trace();
                        Tracer.traceFlag(0);
                        ViewTrackerAgent.onClick(v);
                        // As with the card tap, a null pay listener means the tap is ignored apart
                        // from the tracking calls above it.
                        if (onPayButtonClickListener != null) {
                            onPayButtonClickListener.onPayButtonClick(position);
                        }
                    }
            );
        }

        /**
         * Called from bindItem each time RecyclerView shows this holder for a row. It overwrites
         * all three stored fields and then pushes the item into the layout.
         */
        public void bind(Context context, int position, CarItemBean item, OpenCardRecordListAdapter.OnItemClickListener onItemClickListener, OnPayButtonClickListener onPayButtonClickListener) {
            this.onItemClickListener = onItemClickListener;
            this.position = position;
            this.onPayButtonClickListener = onPayButtonClickListener;
            // Passes the row's bean to the layout through the generated BindingVariables.item id.
            // The layout's binding expressions read from this variable.
            this.binding.setVariable(BindingVariables.item, item);
            // Data binding normally applies changes on the next frame. This call applies them at
            // once, so a reused holder never shows the previous row's values while RecyclerView
            // measures it.
            this.binding.executePendingBindings();
        }
    }

    /**
     * Used in the constructor's place to inflate card layouts and passed along to each holder at
     * bind time.
     */
    private Context context;
    /**
     * The list belongs to the adapter. setData and addData copy element references into it, so
     * later changes to the caller's list do not reach the adapter until it is passed in again.
     */
    private List<CarItemBean> items = new ArrayList<>();
    /**
     * Kept here and copied into each holder at bind time. A holder that was bound before this
     * field changed keeps the old listener until it is bound again.
     */
    private OpenCardRecordListAdapter.OnItemClickListener onItemClickListener;
    private OnPayButtonClickListener onPayButtonClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnPayButtonClickListener {
        void onPayButtonClick(int position);
    }

    /**
     * The context is kept for the whole life of the adapter and is used to inflate every card.
     */
    public OpenCardRecordListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list and refreshes every row. If newList is null, ArrayList.addAll throws
     * NullPointerException after clear has already run, which leaves the adapter empty and
     * RecyclerView not notified.
     */
    public void setData(List<CarItemBean> newList) {
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        // clear comes before addAll so the new rows replace the old ones rather than being added
        // to them. For example, [A, B] followed by setData([C]) gives [C], and getItemCount
        // returns 1.
        items.clear();
        items.addAll(newList);
        // Tells RecyclerView that every row may have changed, so every visible holder is bound
        // again with its current position.
        notifyDataSetChanged();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
    }

    /**
     * Appends rows to the end of the list. For example, [A, B] followed by addData([C, D]) gives
     * [A, B, C, D]. It then refreshes the full list rather than only the inserted range, so every
     * visible row is bound again.
     */
    public void addData(List<CarItemBean> newList) {
        items.addAll(newList);
        notifyDataSetChanged();
    }

    public void bindItem(@NonNull CardViewHolder holder, int position) {
        // items.get throws IndexOutOfBoundsException when position is at or beyond the list size.
        // RecyclerView only asks for positions below getItemCount, which reads the same list.
        holder.bind(
                this.context,
                position,
                items.get(position),
                onItemClickListener,
                onPayButtonClickListener
        );
    }

    /**
     * 创建ViewHolder
     */
    public CardViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the card gets layout parameters from the RecyclerView.
        // attachToParent is false because RecyclerView adds the view to its layout itself.
        ItemCardBinding binding = ItemCardBinding.inflate(LayoutInflater.from(this.context), parent, false);
        return new CardViewHolder(binding.getRoot(), binding);
    }

    /**
     * 设置列表项点击事件监听器
     */
    public void setOnItemClickListener(OpenCardRecordListAdapter.OnItemClickListener listener) {
        // The listener is only stored here. It reaches holders on their next bind, so setting it
        // before data arrives, or before a refresh, ensures every visible row uses it.
        this.onItemClickListener = listener;
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
    }

    public void setOnPayButtonClickListener(OnPayButtonClickListener listener) {
        // Same rule as the item listener: holders pick up the new value only when they are bound
        // again.
        this.onPayButtonClickListener = listener;
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
    }

    @Override
    public int getItemCount() {
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        // The count comes from the adapter's own list, so it changes only through setData and
        // addData.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        // The holder is cast to CardViewHolder before delegating to bindItem. This is safe because
        // onCreateViewHolder is the only source of holders, and it ignores viewType.
        bindItem((CardViewHolder) holder, position);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceFlag(0);
        Tracer.traceFlag(0);
        // viewType is passed along but createItemViewHolder never reads it, so every row uses the
        // same card layout.
        return createItemViewHolder(parent, viewType);
    }
}
