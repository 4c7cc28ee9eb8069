/*
 * opened is the only state. A click on the menu button flips it through open or close. update then
 * walks every child, showing or hiding the action buttons and switching the menu button's label.
 * Children that are neither kind are left alone.
 */
package com.brimelio.homeinsurance.ui.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import uk.co.elnero.android.R;

/**
 * A menu button that shows its FloatingActionButtons above it while open.
 */
public class FloatingActionMenu extends LinearLayout {
    private boolean opened;

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The menu button is created in code after inflation. It is therefore added after the XML
        // children and sits at the bottom of the vertical layout.
        AppCompatButton menuButton = new AppCompatButton(getContext());
        menuButton.setId(R.id.fab_menu_button);
        menuButton.setText(R.string.fab_menu_open);
        menuButton.setOnClickListener(v -> {
            if (opened) close(true); else open();
        });
        addView(menuButton);
        update();
    }

    public boolean isOpened() {
        return opened;
    }

    public void open() {
        opened = true;
        update();
    }

    public void close(boolean animate) {
        opened = false;
        update();
    }

    private void update() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof FloatingActionButton) child.setVisibility(opened ? VISIBLE : GONE);
            else if (child.getId() == R.id.fab_menu_button) ((AppCompatButton) child).setText(opened ? R.string.fab_menu_close : R.string.fab_menu_open);
        }
    }
}
