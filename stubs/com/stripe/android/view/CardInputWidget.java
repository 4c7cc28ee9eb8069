// Stand-in for the Stripe card input view: an empty view that takes no card, so payment can't go ahead.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.stripe.android.model.Card;

public class CardInputWidget extends LinearLayout {

    public CardInputWidget(Context context) {
        super(context);
    }

    public CardInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No card can be entered, so there is none. */
    public Card getCard() {
        return null;
    }

    /** No input ever arrives, so the callback is never told that the card is valid. */
    public void setCardValidCallback(CardValidCallback callback) {
    }
}
