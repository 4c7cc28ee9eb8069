// Stand-in for Google Maps' circle options: centre, radius in metres, stroke and fill.
package com.google.android.gms.maps.model;

/**
 * Stroke and fill default to zero and are never read; Google Maps defaults to a black 10-pixel
 * stroke.
 */
public final class CircleOptions {
    private LatLng center;
    private double radius;
    private float strokeWidth;
    private int strokeColor, fillColor;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public CircleOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }
}
