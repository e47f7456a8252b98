package com.amap.api.maps.model;

import java.util.Collection;
import java.util.List;

/**
 * Stand-in for AMap's Polyline (map SDK, not served here): a line overlay that the map holds until
 * it is removed.
 */
public final class Polyline {
    private final Collection<Object> owner;
    private final PolylineOptions options;
    private boolean visible;

    public Polyline(PolylineOptions options, Collection<Object> owner) {
        this.owner = owner;
        this.options = options;
        visible = options.isVisible();
    }

    public void remove() {
        owner.remove(this);
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public PolylineOptions getOptions() {
        return options;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
