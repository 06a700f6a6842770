/*
 * A mutable bean of marker settings that is passed to IMapModel.addMarker, addMarkers and
 * ITuyaMapMarker.update. Every field starts at 0.0, null or false until its setter runs.
 */
package com.tuya.smart.map.inter;

import android.graphics.Bitmap;

/** A marker: where it stands, its title and snippet (shown in its info window), its icon, and whether it is selected. */
public class TuyaMarkerOptions {
    /**
     * Degrees; nothing here checks their range, so any double is kept as given.
     */
    private double latitude;
    private double longitude;
    private String title;
    private String snippet;
    /**
     * May stay null; nothing here supplies a default icon.
     */
    private Bitmap icon;
    private boolean selected;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    /**
     * The getter is named getSelected, not isSelected, so callers must use this name.
     */
    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
