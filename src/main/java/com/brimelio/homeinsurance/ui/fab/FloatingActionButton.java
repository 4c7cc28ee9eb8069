/*
 * Adds nothing to AppCompatButton. FloatingActionMenu finds these among its children by type and
 * shows them only while it is open.
 */
package com.brimelio.homeinsurance.ui.fab;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A labelled action button of a FloatingActionMenu.
 */
public class FloatingActionButton extends AppCompatButton {

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
