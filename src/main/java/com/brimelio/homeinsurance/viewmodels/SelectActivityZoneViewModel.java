package com.brimelio.homeinsurance.viewmodels;

import android.content.Context;
import android.graphics.Point;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import uk.co.elnero.android.core_data.backend.models.Attribute;
import uk.co.elnero.android.core_data.backend.models.MotionStateModel;
import uk.co.elnero.android.core_data.backend.models.MotionZoneModel;

/**
 * A camera's activity zone between its stored form and the drawing. The camera's "motion_zone"
 * attribute holds "mode,x,y,width,height,inside|outside", the rectangle in percent of the picture;
 * the drawing holds four corners in pixels.
 */
public class SelectActivityZoneViewModel extends BaseViewModel {
    private static final String ZONE_ATTRIBUTE = "motion_zone";
    private static final String ENABLE_MODE = "enable";
    private static final String DISABLE_MODE = "disable";

    public boolean thumbnailRefreshed;
    private String cameraMac;
    private MotionZoneModel motionZone;
    private boolean inside = true;
    private int width;
    private int height;

    public SelectActivityZoneViewModel(Context context) {
        super(context);
    }

    public void setCameraMac(String cameraMac) {
        this.cameraMac = cameraMac;
    }

    /** The stored zone; with none stored, detection off over the middle of the picture. */
    public MotionZoneModel parseValueString(List<Attribute> attributes) {
        String[] parts = zoneParts(attributes);
        if (parts == null) {
            motionZone = new MotionZoneModel(DISABLE_MODE, 25, 25, 50, 50);
        } else {
            motionZone = new MotionZoneModel(parts[0], Integer.parseInt(parts[1]), Integer.parseInt(parts[2]),
                    Integer.parseInt(parts[3]), Integer.parseInt(parts[4]));
            inside = parts.length < 6 || !"outside".equals(parts[5]);
        }
        return motionZone;
    }

    /** Whether the zone is the inside of the rectangle (else everything outside it). */
    public boolean getType(List<Attribute> attributes) {
        parseValueString(attributes);
        return inside;
    }

    public Point[] parseAttributesToPoints(List<Attribute> attributes, int width, int height) {
        return parseToPointsWithNewWidthAndHeight(parseValueString(attributes), width, height);
    }

    public Point[] parseToPointsWithNewWidthAndHeight(MotionZoneModel zone, int width, int height) {
        int left = zone.getxValue() * width / 100;
        int top = zone.getyValue() * height / 100;
        int right = (zone.getxValue() + zone.getWidth()) * width / 100;
        int bottom = (zone.getyValue() + zone.getHeight()) * height / 100;
        return new Point[]{new Point(left, top), new Point(right, top), new Point(right, bottom), new Point(left, bottom)};
    }

    /** The drawn corners as a zone in percent of a picture of that size. */
    public MotionZoneModel getMotionZonesListModelWithNewWidthAndHeight(Point[] points, int width, int height) {
        if (width <= 0 || height <= 0) return motionZone != null ? motionZone : new MotionZoneModel(DISABLE_MODE, 25, 25, 50, 50);
        int left = Math.min(points[0].x, points[2].x), right = Math.max(points[0].x, points[2].x);
        int top = Math.min(points[0].y, points[2].y), bottom = Math.max(points[0].y, points[2].y);
        return new MotionZoneModel(motionZone == null ? DISABLE_MODE : motionZone.getMode(), clamp(left * 100 / width),
                clamp(top * 100 / height), clamp((right - left) * 100 / width), clamp((bottom - top) * 100 / height));
    }

    /** True for corners that make no rectangle, as before the drawing has a size. */
    public boolean areNewPoints(Point[] points) {
        return points == null || points.length < 4 || points[0].equals(points[2].x, points[2].y);
    }

    public MotionZoneModel getMotionZone() {
        return motionZone;
    }

    public HashMap<String, MotionStateModel> getBodyToSaveSwitchState(Point[] points, int width, int height, boolean switchOn, boolean inside) {
        this.width = width;
        this.height = height;
        this.inside = inside;
        MotionZoneModel zone = getMotionZonesListModelWithNewWidthAndHeight(points, width, height);
        zone.setMode(switchOn ? ENABLE_MODE : DISABLE_MODE);
        return getBodyToSaveSwitchState(zone);
    }

    public HashMap<String, MotionStateModel> getBodyToSaveSwitchState(MotionZoneModel zone) {
        motionZone = zone;
        HashMap<String, MotionStateModel> body = new HashMap<>();
        body.put(ZONE_ATTRIBUTE, new MotionStateModel(zone.getMode() + "," + zone.getxValue() + "," + zone.getyValue() + ","
                + zone.getWidth() + "," + zone.getHeight() + "," + (inside ? "inside" : "outside")));
        return body;
    }

    /** The zone for the camera, from the corners drawn on the picture last saved. */
    public List<MotionZoneModel> getMotionZonesListModel(Point[] points, boolean switchOn, boolean inside) {
        MotionZoneModel zone = getMotionZonesListModelWithNewWidthAndHeight(points, width, height);
        zone.setMode(switchOn ? ENABLE_MODE : DISABLE_MODE);
        return Collections.singletonList(zone);
    }

    /** The camera's zone type: 0 off, 1 the inside of the rectangle, 2 its outside. */
    public int getMotionZoneType(boolean inside, boolean switchOn) {
        return !switchOn ? 0 : inside ? 1 : 2;
    }

    private String[] zoneParts(List<Attribute> attributes) {
        if (attributes == null) return null;
        for (Attribute attribute : attributes) {
            if (ZONE_ATTRIBUTE.equals(attribute.getId()) && attribute.getValue() != null) {
                String[] parts = attribute.getValue().split(",");
                return parts.length >= 5 ? parts : null;
            }
        }
        return null;
    }

    private static int clamp(int percent) {
        return Math.max(0, Math.min(100, percent));
    }
}
