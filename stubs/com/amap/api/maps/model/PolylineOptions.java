package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's PolylineOptions (map SDK, not served here): the points and style of a line.
 */
public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private List<Integer> colorValues;
    private float width = 10;
    private int color = 0xff000000;
    private float zIndex;
    private boolean dottedLine;
    private boolean gradient;
    private boolean visible = true;

    public PolylineOptions add(LatLng... points) {
        for (LatLng point : points) this.points.add(point);
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) this.points.add(point);
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions colorValues(List<Integer> colors) {
        this.colorValues = colors;
        return this;
    }

    public PolylineOptions useGradient(boolean gradient) {
        this.gradient = gradient;
        return this;
    }

    public PolylineOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public PolylineOptions setDottedLine(boolean dottedLine) {
        this.dottedLine = dottedLine;
        return this;
    }

    public PolylineOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public List<Integer> getColorValues() {
        return colorValues;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public float getZIndex() {
        return zIndex;
    }

    public boolean isDottedLine() {
        return dottedLine;
    }

    public boolean isUseGradient() {
        return gradient;
    }

    public boolean isVisible() {
        return visible;
    }
}
