/*
 * Builds a ListDelegationAdapter from the AdapterDelegates library with a single
 * SelectableItemDelegate, which renders every InteractionItem row. The delegate gets the context
 * and single-choice flag at construction and the presenter just after, before it is registered.
 * getItemViewType defers to the delegates manager, and refresh forwards to the delegate.
 */
package com.tuya.smart.community.interaction.adapter;

import android.content.Context;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.List;

import unnamed.InteractionItem;
import unnamed.CommunityInteractionPresenter;
import unnamed.SelectableItemDelegate;
import unnamed.Tracer;

public class SelectableDelegateAdapter extends ListDelegationAdapter<List<InteractionItem>> {
    /**
     * The only registered delegate, kept as a field so refresh can reach it.
     */
    private final SelectableItemDelegate delegate;

    public SelectableDelegateAdapter(Context context, CommunityInteractionPresenter presenter, boolean isSingleChoice) {
        delegate = new SelectableItemDelegate(context, isSingleChoice);
        // The presenter is set before addDelegate, so the delegate already has it by the time the
        // manager can use it.
        delegate.setPresenter(presenter);
        delegatesManager.addDelegate(delegate);
    }

    @Override
    public int getItemViewType(int position) {
        // The manager picks the type from the registered delegate; the value is returned unchanged
        // after the Tracer calls.
        int itemViewType = super.getItemViewType(position);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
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
        return itemViewType;
    }

    /**
     * Delegates entirely to SelectableItemDelegate.refresh; the adapter itself sends no notify
     * call here.
     */
    public void refresh() {
        delegate.refresh();
    }
}
