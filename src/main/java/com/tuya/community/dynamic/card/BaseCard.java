package com.tuya.community.dynamic.card;

import android.content.Context;
import android.view.View;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.cardview.widget.CardView;

import com.tuya.community.dynamic.core.CapabilityProvider;
import com.tuya.community.dynamic.core.CardStyle;
import com.tuya.community.dynamic.core.ComponentCallback;
import com.tuya.community.dynamic.core.DynamicComponent;

import org.json.JSONException;

import unnamed.DimenConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * A card in a card view: the card puts its layout into the card view (bindCardView). The host's
 * capabilities that the card declares (CardCapabilities) are in capabilityProviders. The basic cards name each step
 * otherwise (parseData, parseStyle, bindView, inflateView, ...): each name hands on to the next, so a card overrides
 * the one it knows. The card frame takes the style's background, corners, shadow and inset.
 */
public abstract class BaseCard extends DynamicComponent {
    protected final List<CapabilityProvider<?>> capabilityProviders = new ArrayList<>();

    @Override
    protected View onCreateView(Context context) {
        CardView cardView = new CardView(context);
        this.cardView = cardView;
        applyStyle(context, cardView);
        resetContentPadding();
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
        inflateView(context, cardView);
    }

    public void inflateView(Context context, CardView cardView) {
        inflateCardView(context, cardView);
    }

    public void inflateCardView(Context context, CardView cardView) {
        inflateContent(context, cardView);
    }

    public void inflateContent(Context context, CardView cardView) {
        buildView(context, cardView);
    }

    public void buildView(Context context, CardView cardView) {
        inflateLayout(context, cardView);
    }

    public void inflateLayout(Context context, CardView cardView) {
    }

    /** The card's frame, null until its view is made. */
    private CardView cardView;

    /** The cards a list card shows, as the page's parser read them from its cells. */
    private List<DynamicComponent> children;

    public CardView getCardView() {
        return cardView;
    }

    public List<DynamicComponent> getChildren() {
        return children;
    }

    public void setChildren(List<DynamicComponent> children) {
        this.children = children;
    }

    /** The card's style (its data model). */
    public CardStyle getStyle() {
        return getDataModel();
    }

    @Override
    public void parseComponent(String data, ComponentCallback<DynamicComponent> callback) {
        try {
            parseData(data, callback);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void parseData(String data, ComponentCallback<DynamicComponent> callback) throws JSONException {
        bindData(data, callback);
    }

    public void bindData(String data, ComponentCallback<DynamicComponent> callback) throws JSONException {
    }

    @Override
    public CardStyle parseDataModel(String data) {
        try {
            return parseData(data);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public CardStyle parseData(String data) throws JSONException {
        return parseStyle(data);
    }

    public CardStyle parseStyle(String data) throws JSONException {
        return createStyle(data);
    }

    public CardStyle createStyle(String data) throws JSONException {
        return createData(data);
    }

    public CardStyle createData(String data) throws JSONException {
        CardStyle style = new CardStyle();
        style.parseJson(data);
        return style;
    }

    @Override
    public void onViewAttached(View contentView) {
        bindView(contentView);
    }

    public void bindView(View contentView) {
        bindContentView(contentView);
    }

    public void bindContentView(View contentView) {
        renderContent(contentView);
    }

    public void renderContent(View contentView) {
        fillView(contentView);
    }

    public void fillView(View contentView) {
    }

    /** The frame's inner padding: the style's inset (dp, as top, left, bottom, right). */
    public void resetContentPadding() {
        CardStyle style = getDataModel();
        int[] inset = style == null ? null : style.getInset();
        if (cardView == null || inset == null) {
            return;
        }
        Context context = cardView.getContext();
        cardView.setContentPadding(DimenConverter.toPx(context, inset[1]), DimenConverter.toPx(context, inset[0]),
                DimenConverter.toPx(context, inset[3]), DimenConverter.toPx(context, inset[2]));
    }

    private void applyStyle(Context context, CardView cardView) {
        CardStyle style = getDataModel();
        if (style == null) {
            return;
        }
        String backColor = style.getBackColor();
        if (!TextUtils.isEmpty(backColor)) {
            int color = Color.parseColor(backColor);
            String backAlpha = style.getBackAlpha();
            if (!TextUtils.isEmpty(backAlpha)) {
                color = Color.argb(Math.round(Float.parseFloat(backAlpha) * 255), Color.red(color), Color.green(color),
                        Color.blue(color));
            }
            cardView.setCardBackgroundColor(color);
        }
        cardView.setRadius(DimenConverter.toPx(context, style.getRadius()));
        cardView.setCardElevation(style.isShowShadow() ? DimenConverter.toPx(context, 2) : 0);
    }

    /** Hands the card one of the host's capabilities that it declares (the page's parser does so). */
    public void addCapabilityProvider(CapabilityProvider<?> provider) {
        capabilityProviders.add(provider);
    }
}
