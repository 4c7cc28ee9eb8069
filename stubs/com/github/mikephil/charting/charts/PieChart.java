// Stand-in for the MPAndroidChart pie chart (not served): draws its data's slices as Canvas arcs, with an optional hole and centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Extends View directly, unlike the MPAndroidChart PieChart, which extends the library's chart
 * base classes, so their methods are absent here.
 */
public class PieChart extends View {

    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieData data;
    private Description description;
    private CharSequence centerText;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private boolean touchEnabled = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    /** Null draws no description. */
    public void setDescription(Description description) {
        this.description = description;
    }

    public void setCenterText(CharSequence centerText) {
        this.centerText = centerText;
    }

    public void setDrawHoleEnabled(boolean drawHole) {
        this.drawHole = drawHole;
    }

    public void setHoleColor(int holeColor) {
        this.holeColor = holeColor;
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float holeRadius) {
        this.holeRadius = holeRadius;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchEnabled && super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, unlike MPAndroidChart, which shows its no-data
        // text.
        if (data == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float textSize = sp(12);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.DKGRAY);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();

        if (description != null && description.getText() != null) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), right, bottom - textPaint.descent(), textPaint);
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
        if (legend.isEnabled()) {
            // One row under the pie: a colour square and the label of each slice.
            float x = left;
            float y = bottom - textPaint.descent();
            for (int i = 0; i < entries.size(); i++) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                canvas.drawRect(x, y - textSize * 0.8f, x + textSize * 0.8f, y, paint);
                x += textSize;
                String label = entries.get(i).getLabel() == null ? "" : entries.get(i).getLabel();
                canvas.drawText(label, x, y, textPaint);
                x += textPaint.measureText(label) + textSize;
            }
            bottom -= textSize * 1.5f;
        }

        float radius = Math.max(0f, Math.min(right - left, bottom - top) / 2f);
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        float inner = drawHole ? radius * holeRadius / 100f : 0f;
        float total = 0f;
        for (PieEntry entry : entries) {
            total += entry.getValue();
        }

        // With a hole the slices are thick arcs, so a transparent hole shows what lies behind.
        float ring = radius - inner;
        float inset = inner > 0f ? ring / 2f : 0f;
        oval.set(cx - radius + inset, cy - radius + inset, cx + radius - inset, cy + radius - inset);
        paint.setStyle(inner > 0f ? Paint.Style.STROKE : Paint.Style.FILL);
        paint.setStrokeWidth(ring);
        float start = 270f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = total > 0f ? entries.get(i).getValue() / total * 360f : 0f;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, start, sweep, inner <= 0f, paint);
            start += sweep;
        }
        // Only the hole is drawn here, while MPAndroidChart by default also draws a translucent
        // circle around the hole.
        if (inner > 0f) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, inner, paint);
        }

        if (set.isDrawValuesEnabled() && total > 0f) {
            DecimalFormat format = new DecimalFormat("0.#");
            textPaint.setTextSize(sp(data.getValueTextSize()));
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
            float valueRadius = (inner + radius) / 2f;
            start = 270f;
            for (PieEntry entry : entries) {
                float sweep = entry.getValue() / total * 360f;
                double middle = Math.toRadians(start + sweep / 2f);
                canvas.drawText(format.format(entry.getValue()),
                        cx + (float) (valueRadius * Math.cos(middle)),
                        cy + (float) (valueRadius * Math.sin(middle)), textPaint);
                start += sweep;
            }
            textPaint.setTextAlign(Paint.Align.LEFT);
        }

        if (centerText != null && radius > 0f) {
            textPaint.setTextSize(textSize);
            textPaint.setColor(Color.DKGRAY);
            int width = (int) (inner > 0f ? inner * 2f : radius);
            StaticLayout layout = StaticLayout.Builder
                    .obtain(centerText, 0, centerText.length(), textPaint, Math.max(1, width))
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .build();
            canvas.save();
            canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
