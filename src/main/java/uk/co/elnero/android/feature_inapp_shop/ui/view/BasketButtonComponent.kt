package uk.co.elnero.android.feature_inapp_shop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import uk.co.elnero.android.feature_inapp_shop.R

/** The basket icon with a badge counting the items in the cart; the badge hides at zero. */
class BasketButtonComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val counter: TextView

    init {
        inflate(context, R.layout.layout_basket_button, this)
        counter = requireViewById(R.id.item_counter)
    }

    fun setBasketItemCounter(count: Int) {
        counter.text = count.toString()
        counter.visibility = if (count > 0) VISIBLE else GONE
    }

    fun onClick(action: () -> Unit) = setOnClickListener { action() }
}
