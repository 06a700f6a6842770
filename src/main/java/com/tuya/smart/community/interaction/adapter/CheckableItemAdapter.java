/*
 * Shows a list of CheckableItem rows, each with a title and a checkbox that mirrors the item's
 * checked flag. BaseListAdapter owns the item list (read here as items) and calls
 * onCreateItemViewHolder and onBindItemViewHolder, which inflate a CheckableItemBinding per row
 * and pass the item at that position to CheckableViewHolder.bind. On every bind the checkbox is
 * made non-clickable and non-focusable and its state is rewritten from the item. Stable ids are
 * simply the row positions.
 */
package com.tuya.smart.community.interaction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.BaseListAdapter;
import unnamed.CheckableItem;
import unnamed.CheckableItemBinding;
import unnamed.Tracer;

public class CheckableItemAdapter extends BaseListAdapter<CheckableItem> {

    /**
     * Kept so each row binding can be inflated from it and so it can be passed to every bind call.
     */
    private Context context;

    public CheckableItemAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only CheckableViewHolder instances are bound; any other holder type reaching this method
        // is left untouched.
        if (holder instanceof CheckableViewHolder) {
            ((CheckableViewHolder) holder).bind(context, items.get(position));
        }
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
    }

    /**
     * Inflates with attachToRoot false, so RecyclerView attaches the row view itself while the
     * parent still supplies layout params.
     */
    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new CheckableViewHolder(CheckableItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    /**
     * The adapter position is the id, so an id belongs to a slot and not to an item: after an
     * insert at the top, the item that had id 0 now has id 1. The Tracer calls run before the
     * position is returned unchanged.
     */
    @Override
    public long getItemStableId(int position) {
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        return position;
    }

    /**
     * Holds the inflated binding so bind can reach the title and checkbox views without looking
     * them up again.
     */
    public static class CheckableViewHolder extends RecyclerView.ViewHolder {

        CheckableItemBinding binding;

        public CheckableViewHolder(CheckableItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Context context, CheckableItem item) {
            // These three settings are applied on every bind, not once at creation, so every
            // recycled holder carries them.
            binding.checkBox.setClickable(false);
            binding.checkBox.setFocusableInTouchMode(false);
            binding.checkBox.setFocusable(false);
            binding.titleView.setText(item.getTitle());
            // Both branches write the state because holders are recycled: a holder that last
            // showed a checked item is reset by setChecked(false). Only the checked case goes
            // through setCheckedWithAnim, with both arguments true.
            if (item.isChecked()) {
                binding.checkBox.setCheckedWithAnim(true, true);
            } else {
                binding.checkBox.setChecked(false);
            }

        }
    }

}
