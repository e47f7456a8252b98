package com.amap.api.maps.model;

import java.util.Collection;
import java.util.List;

/**
 * Stand-in for AMap's Polygon (map SDK, not served here): an area overlay that the map holds until
 * it is removed.
 */
public final class Polygon {
    private final Collection<Object> owner;
    private final PolygonOptions options;
    private boolean visible;

    public Polygon(PolygonOptions options, Collection<Object> owner) {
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

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
