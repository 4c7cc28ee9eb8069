/*
 * Binds the close button of BoostStartup3Fragment's view, rather than a next button, to
 * onCloseButtonClick through a debouncing listener that drops rapid repeat taps. The view is kept
 * in a field so unbind can remove the listener; unbind nulls target before that, so a second call
 * throws.
 */
package com.brimelio.homeinsurance.fragments.boost_startup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;

public class BoostStartup3Fragment_ViewBinding implements Unbinder {

    private BoostStartup3Fragment target;

    private View view2131361849;

    public BoostStartup3Fragment_ViewBinding(final BoostStartup3Fragment target, View source) {
        this.target = target;

        View view;
        // A layout without close_button makes this throw while binding.
        view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseButtonClick'");
        view2131361849 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseButtonClick();
            }
        });
    }


    @Override
    public void unbind() {
        final BoostStartup3Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        view2131361849.setOnClickListener(null);
        view2131361849 = null;
    }

}
