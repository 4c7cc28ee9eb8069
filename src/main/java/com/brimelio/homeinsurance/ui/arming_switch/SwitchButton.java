/*
 * State flows one way. updateSwitchView copies the colours and texts from the params' assets when
 * they are present, then sets the on state. Every setChecked goes through showState, which sets
 * the shown text, pads it away from the thumb, reports the thumb and asks for a redraw. onDraw
 * paints the track and thumb from the current state and then lets the superclass draw the text on
 * top. The thumb is reported only once the view has a width.
 */
package com.brimelio.homeinsurance.ui.arming_switch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;

/**
 * The arming switch: a track with a round thumb and the text of its state. A tap does not flip it;
 * the click listener decides and sets the new state with setCheckedImmediately. The thumb's centre
 * is reported to a ThumbCallback whenever it moves.
 */
public class SwitchButton extends CompoundButton {

    public interface ThumbCallback {
        void onThumbMoved(int x, int y);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private CharSequence textOn = "";
    private CharSequence textOff = "";
    private int colorOn = Color.rgb(46, 125, 50);
    private int colorOff = Color.rgb(117, 117, 117);
    private ThumbCallback thumbCallback;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackground(null);
        setButtonDrawable(null);
    }

    @Override
    public void toggle() {
        // Taps reach the click listener only; the state changes through setChecked.
    }

    public void setCheckedImmediately(boolean checked) {
        setChecked(checked);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // While CompoundButton's constructor runs, this class's field initialisers have not run
        // yet. textOn is therefore still null, and showState is skipped if setChecked is called at
        // that point.
        if (textOn != null) showState();
    }

    public void setText(CharSequence textOn, CharSequence textOff) {
        this.textOn = textOn;
        this.textOff = textOff;
        showState();
    }

    public void setSwitchThumbCallback(ThumbCallback callback) {
        thumbCallback = callback;
        reportThumb();
    }

    public void updateSwitchView(SwitchParams params) {
        SwitchAssets assets = params.getAssets();
        if (assets != null) {
            colorOn = assets.getColorOn();
            colorOff = assets.getColorOff();
            textOn = assets.getTextOn();
            textOff = assets.getTextOff();
        }
        setChecked(params.isSwitchOn());
    }

    private void showState() {
        super.setText(isChecked() ? textOn : textOff, BufferType.NORMAL);
        int thumb = getHeight();
        // The thumb's width is taken as the view's height. For a view 40 px high, the off state
        // gets 40 px of padding on the left and the on state gets 40 px on the right.
        setPadding(isChecked() ? 0 : thumb, 0, isChecked() ? thumb : 0, 0);
        reportThumb();
        invalidate();
    }

    private void reportThumb() {
        if (thumbCallback != null && getWidth() > 0) {
            int radius = getHeight() / 2;
            // Width 120 and height 40 give radius 20, so the reported centre is (100, 20) when on
            // and (20, 20) when off.
            thumbCallback.onThumbMoved(isChecked() ? getWidth() - radius : radius, radius);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) reportThumb();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        track.set(0, 0, getWidth(), getHeight());
        paint.setColor(isChecked() ? colorOn : colorOff);
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(isChecked() ? getWidth() - radius : radius, radius, radius * 0.8f, paint);
        super.onDraw(canvas);
    }
}
