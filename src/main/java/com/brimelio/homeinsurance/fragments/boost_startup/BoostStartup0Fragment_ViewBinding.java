/*
 * Connects a BoostStartup0Fragment to its inflated view through ButterKnife: the constructor
 * stores the price text view into the fragment and sends debounced clicks on the next button to
 * onNextButtonClick. unbind undoes both steps and works only once, because it clears target first
 * and throws if target is already null.
 */
package com.brimelio.homeinsurance.fragments.boost_startup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;

public class BoostStartup0Fragment_ViewBinding implements Unbinder {

    private BoostStartup0Fragment target;

    /**
     * Kept so that unbind can detach the click listener from this exact view later.
     */
    private View view2131361901;

    public BoostStartup0Fragment_ViewBinding(final BoostStartup0Fragment target, View source) {
        this.target = target;

        View view;
        target.priceText = Utils.findRequiredViewAsType(source, R.id.boost_startup_price, "field 'priceText'", TextView.class);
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
        final BoostStartup0Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.priceText = null;

        view2131361901.setOnClickListener(null);
        view2131361901 = null;
    }

}
