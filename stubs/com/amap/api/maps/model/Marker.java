package com.amap.api.maps.model;

import java.util.Collection;

/**
 * Stand-in for AMap's Marker (map SDK, not served here): a point overlay that the map holds until
 * it is removed.
 */
public final class Marker {
    private final Collection<Object> owner;
    private LatLng position;
    private BitmapDescriptor icon;
    private String title;
    private String snippet;
    private boolean visible;
    private Object object;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, Collection<Object> owner) {
        this.owner = owner;
        position = options.getPosition();
        icon = options.getIcon();
        title = options.getTitle();
        snippet = options.getSnippet();
        visible = options.isVisible();
    }

    public void remove() {
        owner.remove(this);
    }

    public boolean isRemoved() {
        return !owner.contains(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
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

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
