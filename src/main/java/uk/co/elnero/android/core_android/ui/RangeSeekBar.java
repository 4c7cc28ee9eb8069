/*
 * Inflates a bar and two thumb images, then reads limits, colours, bar thickness and thumb
 * drawables from attributes. It keeps the chosen values in low and high, which are read through
 * the getters. xOf and progressAt convert between values and x pixels, with the track inset by
 * half a thumb width at each end. placeThumbs moves the thumbs after every layout and touch, and
 * drawChild paints the in-range part over the bar. A touch picks the nearer thumb on down and
 * drags it until up or cancel.
 */
package uk.co.elnero.android.core_android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import uk.co.elnero.android.core_android.R$id;
import uk.co.elnero.android.core_android.R$layout;
import uk.co.elnero.android.core_android.R$styleable;

/**
 * A bar with two thumbs that pick a range between progress_min and progress_max, in steps of
 * progress_step, the thumbs kept at least progress_range apart. The part between them is drawn in
 * color_in_range_bar.
 */
public class RangeSeekBar extends FrameLayout {
    private final View bar;
    private final ImageView thumbLow;
    private final ImageView thumbHigh;
    private final Paint inRangePaint = new Paint();
    private final int min, max, step, range;
    private int low, high;
    private ImageView dragged;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R$layout.range_seekbar_layout, this, true);
        bar = findViewById(R$id.bar);
        thumbLow = findViewById(R$id.thumbLow);
        thumbHigh = findViewById(R$id.thumbHigh);
        TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.RangeSeekBar);
        min = a.getInt(R$styleable.RangeSeekBar_progress_min, 0);
        // max is kept above min so that max - min, the divisor in xOf, is never zero.
        max = Math.max(min + 1, a.getInt(R$styleable.RangeSeekBar_progress_max, 100));
        // A step of at least 1 keeps the division in progressAt valid.
        step = Math.max(1, a.getInt(R$styleable.RangeSeekBar_progress_step, 1));
        range = Math.max(0, a.getInt(R$styleable.RangeSeekBar_progress_range, 0));
        low = Math.max(min, a.getInt(R$styleable.RangeSeekBar_progress_low_thumb, min));
        // Example: min 0, max 100, range 10, low 30 and high attribute 35 give high = min(100,
        // max(40, 35)) = 40.
        high = Math.min(max, Math.max(low + range, a.getInt(R$styleable.RangeSeekBar_progress_high_thumb, max)));
        inRangePaint.setColor(a.getColor(R$styleable.RangeSeekBar_color_in_range_bar, Color.rgb(0, 161, 154)));
        bar.setBackgroundColor(a.getColor(R$styleable.RangeSeekBar_color_out_of_range_bar, Color.LTGRAY));
        int width = a.getDimensionPixelSize(R$styleable.RangeSeekBar_width_bar, 0);
        // Sets the bar's layout height, and only for a positive size; otherwise the inflated
        // layout's height stays.
        if (width > 0) bar.getLayoutParams().height = width;
        // Must follow setColor above, because setThumb uses the in-range colour for a thumb
        // without a drawable.
        setThumb(thumbLow, a.getDrawable(R$styleable.RangeSeekBar_drawable_thumb_low));
        setThumb(thumbHigh, a.getDrawable(R$styleable.RangeSeekBar_drawable_thumb_high));
        a.recycle();
    }

    private void setThumb(ImageView thumb, Drawable drawable) {
        if (drawable != null) thumb.setImageDrawable(drawable);
        else thumb.setBackgroundColor(inRangePaint.getColor());
    }

    public int getLowProgress() {
        return low;
    }

    public int getHighProgress() {
        return high;
    }

    private float xOf(int progress) {
        float half = thumbLow.getWidth() / 2f;
        // Example: view width 300 and thumb width 20 give half 10 and a track of 280; with min 0,
        // max 100 and progress 50, x = 10 + 280 * 50 / 100 = 150. Both ends use thumbLow's width.
        return half + (getWidth() - 2 * half) * (progress - min) / (max - min);
    }

    private int progressAt(float x) {
        float half = thumbLow.getWidth() / 2f;
        // The floor of 1 avoids dividing by zero or a negative track before layout has given the
        // view a width.
        float share = (x - half) / Math.max(1f, getWidth() - 2 * half);
        // Snaps to the nearest step. Example: width 300, half 10, min 0, max 100, step 5 and x 157
        // give share 147 / 280 = 0.525, then 0.525 * 100 / 5 = 10.5, which rounds to 11, so
        // progress is 55. A result past either limit is clamped to it.
        int progress = min + Math.round(share * (max - min) / step) * step;
        return Math.max(min, Math.min(max, progress));
    }

    private void placeThumbs() {
        thumbLow.setTranslationX(xOf(low) - thumbLow.getWidth() / 2f);
        // Shifts each thumb by half its width so that its centre sits at its value's x.
        thumbHigh.setTranslationX(xOf(high) - thumbHigh.getWidth() / 2f);
        // Redraws so that drawChild paints the in-range part at the new positions.
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeThumbs();
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean more = super.drawChild(canvas, child, drawingTime);
        // Painted right after the bar child, so it covers the bar; children drawn later are
        // painted over it.
        if (child == bar) canvas.drawRect(xOf(low), bar.getTop(), xOf(high), bar.getBottom(), inRangePaint);
        return more;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb wins, and an exact tie goes to the high thumb. When both thumbs
                // share one value, a touch left of them takes the low thumb and any other takes
                // the high thumb, so the stacked thumbs can be pulled apart either way.
                dragged = Math.abs(x - xOf(low)) < Math.abs(x - xOf(high)) || (low == high && x < xOf(low)) ? thumbLow : thumbHigh;
                // Stops the parent, such as a scrolling container, from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the thumb moves to where the bar was touched
            case MotionEvent.ACTION_MOVE:
                // Down falls into this case too, so the chosen thumb jumps to the touched point at
                // once.
                int progress = progressAt(x);
                // Example: range 10 and high 60 with a touch snapping to 55 give low = min(55, 50)
                // = 50, so the low thumb stops range below high.
                if (dragged == thumbLow) low = Math.max(min, Math.min(progress, high - range));
                else high = Math.min(max, Math.max(progress, low + range));
                placeThumbs();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Forgets the thumb, so the next down chooses again.
                dragged = null;
                return true;
        }
        // Other actions, such as extra pointers, go to FrameLayout.
        return super.onTouchEvent(event);
    }
}
