/*
 * Routes taps on the next button in BoostStartup1Fragment's view to onNextButtonClick through a
 * debouncing listener; no fields are injected. unbind clears target first, so a second call
 * throws, and then removes the listener from the saved view.
 */
package com.brimelio.homeinsurance.fragments.boost_startup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;

public class BoostStartup1Fragment_ViewBinding implements Unbinder {

    private BoostStartup1Fragment target;

    private View view2131361901;

    public BoostStartup1Fragment_ViewBinding(final BoostStartup1Fragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id, and names the bound
        // method in the error message.
        view = Utils.findRequiredView(source, R.id.next_button, "method 'onNextButtonClick'");
        view2131361901 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextButtonClick();
            }
        });
    }


    @Override
    public void unbind() {
        final BoostStartup1Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        view2131361901.setOnClickListener(null);
        view2131361901 = null;
    }

}
