/*
 * Builds the view a map shows for a marker's info window: a vertical LinearLayout stacking two
 * TextViews filled from the marker's options.
 */
package com.tuya.smart.community.home.card;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.map.inter.ITuyaMapMarker;
import com.tuya.smart.map.mvp.view.IInfoWindowView;

/** The merchant card's info window: the selected merchant's name over its description. */
public class MerchantInfoWindowView implements IInfoWindowView {
    private final Context context;

    public MerchantInfoWindowView(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Context mapContext, ITuyaMapMarker marker) {
        // A new layout is built on every call with the context given at construction rather than
        // mapContext, so nothing is reused between markers.
        LinearLayout window = new LinearLayout(context);
        window.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(marker.getTuyaMapMarkerOptions().getTitle());
        TextView snippet = new TextView(context);
        snippet.setText(marker.getTuyaMapMarkerOptions().getSnippet());
        // The title is added first, so it sits above the snippet in the vertical layout.
        window.addView(title);
        window.addView(snippet);
        return window;
    }
}
