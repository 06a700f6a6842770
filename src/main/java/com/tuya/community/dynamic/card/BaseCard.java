package com.tuya.community.dynamic.card;

import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.tuya.community.dynamic.core.CapabilityProvider;
import com.tuya.community.dynamic.core.DynamicComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * A card in a card view: the card puts its layout into the card view (bindCardView). The host's
 * capabilities that the card declares (DeviceDataApi) are in capabilityProviders.
 */
public abstract class BaseCard extends DynamicComponent {
    protected final List<CapabilityProvider<?>> capabilityProviders = new ArrayList<>();

    @Override
    protected View onCreateView(Context context) {
        CardView cardView = new CardView(context);
        bindCardView(context, cardView);
        return cardView;
    }

    /** Puts the card's own content into its card frame: the cards name this step three ways, each hands on to the next. */
    public void bindCardView(Context context, CardView view) {
        createCardView(context, view);
    }

    public void createCardView(Context context, CardView cardView) {
        addContentView(context, cardView);
    }

    public void addContentView(Context context, CardView cardView) {
    }
}
