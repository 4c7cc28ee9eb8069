/*
 * Binds one cart item into a summary row. It sets the name, with a quantity pattern when the
 * quantity isn't 1, and a price built from the subtotal scaled by baseCurrencyFactor. It also
 * loads the item image and sets an optional click handler. Everything except the single-quantity
 * name and the click handler needs a non-null context, and is skipped when context is null.
 */
package uk.co.elnero.android.feature_inapp_shop.viewHolder

import android.content.Context
import android.text.SpannableString
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import uk.co.elnero.android.core_android.extension.setBoldSpan
import uk.co.elnero.android.core_data.backend.models.inapp_shop.CartItem
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.databinding.LayoutDeviceInfoBinding
import uk.co.elnero.android.feature_inapp_shop.extensions.formatCurrency
import uk.co.elnero.android.feature_inapp_shop.extensions.formatToPrice

/**
 * baseCurrencyFactor is handed to formatCurrency together with the subtotal before formatToPrice
 * formats the result.
 */
class SummaryDeviceViewHolder(private val binding: LayoutDeviceInfoBinding,
                              private val context: Context?,
                              private val baseCurrencyFactor: Int) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CartItem,
             onItemClick: (() -> Unit)? = null) {

        // Only a quantity of exactly 1 shows the plain name; any other value, 0 included, goes
        // through the pattern string.
        binding.itemName.text = if (item.quantity == 1) {
            item.name
        } else {
            // With a null context itemName is null, so the let is skipped and the name text
            // becomes null.
            val itemName = context?.getString(R.string.e_commerce_summary_item_name_pattern, item.name, item.quantity)
            itemName?.let {
                // bold everything from the quantity marker to the end
                SpannableString(itemName).apply { setBoldSpan(it.indexOf("x"), it.length) }
            }
        }

        context?.let {
            binding.price.text = it.getString(R.string.e_commerce_only_price_pattern, item.subtotal.formatCurrency(baseCurrencyFactor).formatToPrice())

            // No image request is made when imageUrl is null.
            item.imageUrl?.let { url ->
                Glide.with(it)
                    .load(url)
                        .placeholder(R.drawable.device_100_px_placeholder)
                        .into(binding.itemIv)
                }
            }

        // A listener is set only when a callback is passed; otherwise this call leaves the row's
        // click listener untouched.
        onItemClick?.let { onClick ->
           binding.device.setOnClickListener { onClick() }
        }
    }
}
