/*
 * Builds AMap's info window for a tapped marker by filling one shared view with the marker's title
 * and snippet, plus the model's info looked up by marker id, then returning that view.
 */
package unnamed;

import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.tuya.smart.map.mvp.model.IMapModel;
import com.tuya.smart.map.mvp.view.IInfoWindowView;

public class MarkerInfoWindowAdapter implements AMap.InfoWindowAdapter {

    private IInfoWindowView infoWindowView;

    private IMapModel mapModel;

    public MarkerInfoWindowAdapter(IInfoWindowView infoWindowView, IMapModel mapModel) {
        this.infoWindowView = infoWindowView;
        this.mapModel = mapModel;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        if (infoWindowView != null) {
            infoWindowView.setTitleAndSnippet(marker.getTitle(), marker.getSnippet());
            // The marker id is the key for the model's lookup, so the view shows data for this
            // specific marker.
            infoWindowView.setMarkerInfo(mapModel.getMarkerInfo(marker.getId()));
        }
        // When there is no view, null is returned, so the map falls back to getInfoContents and
        // its default window.
        return infoWindowView != null ? infoWindowView.getInfoView() : null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

}
