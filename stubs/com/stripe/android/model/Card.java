// Stand-in for the Stripe card model: the stand-in card input never produces one.
package com.stripe.android.model;

public final class Card {

    private Card() {
    }
}
