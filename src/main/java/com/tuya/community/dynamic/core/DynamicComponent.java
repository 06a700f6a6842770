package com.tuya.community.dynamic.core;

import android.content.Context;
import android.view.View;

/**
 * A card of a dynamic page: it reads its data (parseComponent) and style (parseDataModel) from the
 * page's JSON, makes its view for the container (createView) and is told once the view is in the
 * page (onViewAttached).
 */
public abstract class DynamicComponent {
    private Context context;
    private View view;

    public Context getContext() {
        return context;
    }

    /** The card's view, null until createView has made it. */
    public View getView() {
        return view;
    }

    public View createView(Context context) {
        this.context = context;
        view = onCreateView(context);
        return view;
    }

    protected abstract View onCreateView(Context context);

    public void onViewAttached(View contentView) {
    }

    public abstract void parseComponent(String data, ComponentCallback<DynamicComponent> callback);

    public abstract CardStyle parseDataModel(String data);

    /** The card's style, as its parseDataModel read it from the page; null until the page sets it. */
    private CardStyle dataModel;

    public CardStyle getDataModel() {
        return dataModel;
    }

    public void setDataModel(CardStyle dataModel) {
        this.dataModel = dataModel;
    }

    /** The list card whose cell this card is; null for a card of the page itself. */
    private DynamicComponent parent;

    public DynamicComponent getParent() {
        return parent;
    }

    public void setParent(DynamicComponent parent) {
        this.parent = parent;
    }
}
