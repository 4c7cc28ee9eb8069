// Stand-in for the Stripe payment client: talks to no payment service, so nothing is ever paid.
package com.stripe.android;

import android.content.Context;

public class Stripe {

    public Stripe(Context context, String publishableKey) {
    }
}
