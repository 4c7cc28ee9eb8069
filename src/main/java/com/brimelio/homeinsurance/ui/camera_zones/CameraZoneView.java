/*
 * The corners live in points, which stays null until updatePoints or the first touch fills it.
 * Until then, reads fall back to a rectangle computed from the current size, so the drawn default
 * follows resizing. getPoints returns copies, so callers cannot move the zone through them. A
 * touch near a corner drags that corner, a touch elsewhere moves all four corners together, and
 * lifting the finger ends the drag.
 */
package com.brimelio.homeinsurance.ui.camera_zones;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a camera's activity zone over its picture: a rectangle given by four corners (top left,
 * top right, bottom right, bottom left). The shaded part is the zone: the inside of the
 * rectangle, or everything outside it. Dragging a corner resizes it; dragging inside moves it.
 */
public class CameraZoneView extends View {
    private static final int ZONE_COLOR = Color.argb(90, 46, 125, 50);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint edge = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Point[] points;
    private boolean inside = true;
    /**
     * Index of the corner being dragged. It is -1 when the whole zone is moving or no drag is
     * active.
     */
    private int dragged = -1;
    private float lastX, lastY;

    public CameraZoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fill.setColor(ZONE_COLOR);
        edge.setColor(Color.rgb(46, 125, 50));
        edge.setStyle(Paint.Style.STROKE);
        edge.setStrokeWidth(4);
    }

    public Point[] getPoints() {
        // Before layout the view is 0 by 0, so all four default corners are (0, 0).
        Point[] source = points != null ? points : defaultPoints();
        Point[] copy = new Point[4];
        for (int i = 0; i < 4; i++) copy[i] = new Point(source[i]);
        return copy;
    }

    public void updatePoints(Point[] newPoints) {
        // Null or fewer than four points leave the zone unchanged. Points after the fourth are
        // ignored.
        if (newPoints == null || newPoints.length < 4) return;
        points = new Point[4];
        for (int i = 0; i < 4; i++) points[i] = new Point(newPoints[i]);
        invalidate();
    }

    public boolean isInside() {
        return inside;
    }

    public void setInside(boolean inside) {
        this.inside = inside;
        invalidate();
    }

    /** A centred rectangle half the view's size. */
    private Point[] defaultPoints() {
        int w = getWidth(), h = getHeight();
        return new Point[]{new Point(w / 4, h / 4), new Point(3 * w / 4, h / 4),
                new Point(3 * w / 4, 3 * h / 4), new Point(w / 4, 3 * h / 4)};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Point[] p = getPoints();
        Path zone = new Path();
        zone.moveTo(p[0].x, p[0].y);
        for (int i = 1; i < 4; i++) zone.lineTo(p[i].x, p[i].y);
        zone.close();
        if (!inside) {
            // Adding the full view and using even-odd filling shades only the area covered once,
            // which is the view minus the quadrilateral.
            zone.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            zone.setFillType(Path.FillType.EVEN_ODD);
        }
        canvas.drawPath(zone, fill);
        for (int i = 0; i < 4; i++) canvas.drawLine(p[i].x, p[i].y, p[(i + 1) % 4].x, p[(i + 1) % 4].y, edge);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (points == null) points = defaultPoints();
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = nearestCorner(x, y);
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                // If no corner was grabbed, every corner shifts by the finger's travel since the
                // last event. A move from (100, 100) to (110, 95) shifts each corner by (10, -5).
                if (dragged >= 0) moveCorner(dragged, (int) x, (int) y);
                else for (Point point : points) point.offset((int) (x - lastX), (int) (y - lastY));
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            // Up, cancel and any other action end a corner drag.
            default:
                dragged = -1;
                return true;
        }
    }

    private int nearestCorner(float x, float y) {
        // At density 2 the slop is 96 px. When corners overlap, the lowest index wins.
        float slop = 48 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < 4; i++) {
            if (Math.abs(points[i].x - x) < slop && Math.abs(points[i].y - y) < slop) return i;
        }
        return -1;
    }

    /** Moves a corner and the two corners beside it, so the zone stays a rectangle. */
    private void moveCorner(int corner, int x, int y) {
        points[corner].set(x, y);
        // Dragging corner 0 (top left) to (x, y) gives x to corner 3 and y to corner 1. Dragging
        // corner 2 gives x to corner 1 and y to corner 3.
        Point beside = points[(corner + (corner % 2 == 0 ? 3 : 1)) % 4];
        Point other = points[(corner + (corner % 2 == 0 ? 1 : 3)) % 4];
        beside.x = x;
        other.y = y;
    }
}
