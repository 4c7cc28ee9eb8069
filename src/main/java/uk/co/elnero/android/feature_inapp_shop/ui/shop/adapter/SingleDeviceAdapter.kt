/*
 * Fills one group's device grid from a fixed list given at construction. Nothing here replaces
 * that list, so showing new data takes a new adapter. Each cell binds the item and the view model
 * into the layout, then sets the weight of the counter, loads the image and formats the price in
 * code.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.shop.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.databinding.ShopDeviceItemBinding
import uk.co.elnero.android.feature_inapp_shop.extensions.formatCurrency
import uk.co.elnero.android.feature_inapp_shop.extensions.formatToPrice
import uk.co.elnero.android.feature_inapp_shop.ui.shop.ShopDevicesViewModel

class SingleDeviceAdapter(
    private val itemData: List<ShopItemModel>,
    private val viewModel: ShopDevicesViewModel,
    private val context: Context?
) : RecyclerView.Adapter<SingleDeviceAdapter.ShopDeviceViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ShopDeviceViewHolder {
        val binding = DataBindingUtil.inflate<ShopDeviceItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.shop_device_item,
            parent,
            false
        )
        return ShopDeviceViewHolder(viewType, binding, viewModel,context)
    }

    override fun onBindViewHolder(
        holder: ShopDeviceViewHolder,
        position: Int
    ) {
        holder.bind(itemData[position])
    }

    override fun getItemCount() = itemData.size

    class ShopDeviceViewHolder(
        viewType: Int,
        private val binding: ShopDeviceItemBinding,
        private val viewModel: ShopDevicesViewModel,
        private val context: Context?
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ShopItemModel) {
            binding.item = item
            binding.viewModel = viewModel

            // The face is reset to normal first, because passing a normal style would keep a bold
            // face left behind by a recycled cell. A counter of 2 gives bold, and 0 gives normal.
            with(binding.tvCounter) {
                setTypeface(
                    Typeface.create(typeface, Typeface.NORMAL),
                    if (item.counter > 0) Typeface.BOLD else Typeface.NORMAL
                )
            }

            with(binding.itemIv) {
                // The image URL also serves as the shared-element transition name, so items with
                // the same URL share one name. With a null context no image is requested.
                transitionName = item.imageUrl
                context?.let {
                    Glide.with(it).load(item.imageUrl)
                        .placeholder(R.drawable.device_100_px_placeholder).into(this)
                }
            }

            // The price is converted to Double and formatted using the tenant's base currency
            // factor, then placed in the price pattern. With a null context the text is set to
            // null.
            with(binding.price) {
                text =
                    this@ShopDeviceViewHolder.context?.getString(
                        R.string.e_commerce_price_pattern,
                        formatCurrency(
                            item.price.toDouble(),
                            viewModel.comp.tenantManager().getBaseCurrencyFactor()
                        ).formatToPrice()
                    )
            }
        }
    }
}
