/*
 * Sets the font when the view is built. It reads text_font_tv, defaulting to TextFont.NORMAL's
 * value, and text_type, defaulting to TextFont.BASIC. TextFont then resolves the face in that
 * family. Both the resolved typeface and its style are applied, so a face such as bold survives a
 * plain typeface.
 */
package uk.co.elnero.android.core_android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.brimelio.homeinsurance.ui.TextFont;

import uk.co.elnero.android.core_android.R$styleable;

/**
 * A TextView in the app's fonts: text_font_tv picks the face (TextFont id) and text_type the
 * family (TextFont.BASIC or HEADER).
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        this(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        // Defaults to the platform textViewStyle, as a plain TextView would.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.CustomTextView, defStyleAttr, 0);
        TextFont font = TextFont.fromIdAndType(a.getInt(R$styleable.CustomTextView_text_font_tv, TextFont.NORMAL.getValue()),
                a.getInt(R$styleable.CustomTextView_text_type, TextFont.BASIC));
        a.recycle();
        setTypeface(font.asTypeface(context), font.asTypefaceStyle());
    }
}
