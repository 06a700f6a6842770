package com.tuya.community.dynamic.card;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.dynamic.core.DynamicComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * The list container's adapter: one row a card. A card makes its one view, so each position has
 * its own view type and holder; the card is told once its view is made, as in the scroller.
 */
public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardHolder> {
    private final List<DynamicComponent> cards = new ArrayList<>();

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
