/*
 * Inflates the banner layout once and keeps its root and its text view. Callers place getView() in
 * their own layout, then change the text and color as the status changes. Whether the banner shows
 * is fixed at construction from the tenant flag.
 */
package com.brimelio.homeinsurance.helpers.status_banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.snackbar.SnackBarStatus;
import uk.co.elnero.android.core_tenant.TenantManager;

/**
 * The banner under the toolbar that tells of a backend or connection problem. Tenants without an
 * error banner keep it hidden.
 */
public class StatusBannerView {
    private final View view;
    private final TextView text;

    public StatusBannerView(Context context, TenantManager tenantManager) {
        // The view has no parent, so the caller must add it to a container.
        view = LayoutInflater.from(context).inflate(R.layout.status_banner_view, null);
        text = view.findViewById(R.id.status_banner_text);
        view.setVisibility(tenantManager.isErrorBannerAvailable() ? View.VISIBLE : View.GONE);
    }

    public void setText(CharSequence message) {
        text.setText(message);
    }

    public void adjustBannerToBarStatus(SnackBarStatus status) {
        // Only INTERNET gets the internet color; every other status, null included, gets the
        // service color.
        int color = status == SnackBarStatus.INTERNET ? R.color.status_banner_internet : R.color.status_banner_service;
        // ContextCompat turns the resource id into a color value, which is what setBackgroundColor
        // needs.
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), color));
    }

    public View getView() {
        return view;
    }
}
