// Stand-in for the Stripe card input validity callback.
package com.stripe.android.view;

import java.util.Set;

public interface CardValidCallback {

    void onInputChanged(boolean isValid, Set<Fields> invalidFields);

    enum Fields {
        Number, Expiry, Cvc
    }
}
