package com.brimelio.homeinsurance.adapters.holders;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import uk.co.elnero.android.R;

/**
 * A section title of the insurer services list; a tap expands or collapses it.
 */
public class InsurancePageSectionViewHolder extends GroupViewHolder {
    private TextView title;
    private ImageView icon;

    public InsurancePageSectionViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.amfam_group_title);
        icon = itemView.findViewById(R.id.amfam_group_icon);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setSectionIcon(int drawableRes) {
        icon.setImageResource(drawableRes);
        icon.setVisibility(View.VISIBLE);
    }

    /** Shown as a plain bold heading that does not look tappable. */
    public void displayAsHeader(Context context) {
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(ContextCompat.getColor(context, R.color.colorTextDark));
        icon.setVisibility(View.GONE);
        itemView.setClickable(false);
    }
}
