package com.tuya.community.dynamic.card;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.dynamic.core.DynamicComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * The list container's adapter: one row a card. A card makes its one view, so each position has
 * its own view type and holder; the card is told once its view is made, as in the scroller. A list card's adapter
 * may center each cell in its place (isChildCenter: the grid's cells).
 */
public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardHolder> {
    private final List<DynamicComponent> cards = new ArrayList<>();
    private final boolean isChildCenter;

    public CardAdapter() {
        this(false);
    }

    public CardAdapter(boolean isChildCenter) {
        this.isChildCenter = isChildCenter;
    }

    public void setItems(List<DynamicComponent> list) {
        setCards(list);
    }

    public void setCards(List<DynamicComponent> list) {
        cards.clear();
        if (list != null) {
            cards.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DynamicComponent card = cards.get(viewType);
        View view = card.getView() != null ? card.getView() : card.createView(parent.getContext());
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        card.onViewAttached(view);
        if (isChildCenter) {
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            cell.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            view = cell;
        }
        CardHolder holder = new CardHolder(view);
        // A holder keeps its card's view and binds nothing: pooled, it would show an old card in a new list.
        holder.setIsRecyclable(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    static class CardHolder extends RecyclerView.ViewHolder {
        CardHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
