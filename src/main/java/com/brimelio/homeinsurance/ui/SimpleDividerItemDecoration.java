/*
 * Draws a divider drawable under every visible RecyclerView child, drawn over the items after they
 * render. The divider is inset by list_edge_padding on both the left and the right.
 */
package com.brimelio.homeinsurance.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.elnero.android.R;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration{
    private Drawable mDivider;
    private Context context;

    public SimpleDividerItemDecoration(Context context) {
        this.context = context;
        // The drawable is loaded once and reused for every child, and its intrinsic height sets
        // the divider's thickness.
        mDivider = ContextCompat.getDrawable(context, R.drawable.line_divider);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Example: width 1080 px and padding 48 px give bounds 48..1032.
        int right = parent.getWidth() - context.getResources().getDimensionPixelOffset(R.dimen.list_edge_padding);
        int left = context.getResources().getDimensionPixelOffset(R.dimen.list_edge_padding);

        int childCount = parent.getChildCount();
        // Only attached children are iterated, and the last one is included, so the last visible
        // item also gets a divider.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts below the child's bottom margin. Example: a bottom of 200, a
            // margin of 8 and a drawable height of 2 give a top of 208 and a bottom of 210.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
