/*
 * Sets the font when the view is built. It reads text_font_et from the XML attributes or the
 * style, defaulting to TextFont.NORMAL's value. TextFont then resolves that face, always in the
 * BASIC family, and both its typeface and its style are applied.
 */
package uk.co.elnero.android.core_android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.brimelio.homeinsurance.ui.TextFont;

import uk.co.elnero.android.core_android.R$styleable;

/**
 * An EditText in the app's regular font family; text_font_et picks the face (TextFont id).
 */
public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context) {
        this(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        // Defaults to appcompat's editTextStyle so the view keeps the normal edit-text look when
        // no style is given.
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.CustomEditText, defStyleAttr, 0);
        TextFont font = TextFont.fromIdAndType(a.getInt(R$styleable.CustomEditText_text_font_et, TextFont.NORMAL.getValue()), TextFont.BASIC);
        // The TypedArray is recycled once the value is read and before the typeface is set.
        a.recycle();
        setTypeface(font.asTypeface(context), font.asTypefaceStyle());
    }
}
