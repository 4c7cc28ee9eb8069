/*
 * Shows the basket's items in a RecyclerView and keeps them in sync with the view model's
 * basketItemsData LiveData. On each emission the previous list is diffed against the new one, and
 * only the resulting insert, remove, move and change notifications are sent before the new list is
 * stored. Each row's view holder fills a data-binding layout with the item and view model, bolds
 * the counter when it is positive, formats the price and loads the image with Glide. The adapter
 * must be built once the fragment's view exists, because its observer uses viewLifecycleOwner.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.basket.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.databinding.BasketItemBinding
import uk.co.elnero.android.feature_inapp_shop.extensions.formatCurrency
import uk.co.elnero.android.feature_inapp_shop.extensions.formatToPrice
import uk.co.elnero.android.feature_inapp_shop.ui.basket.BasketFragment
import uk.co.elnero.android.feature_inapp_shop.ui.basket.BasketViewModel

class BasketAdapter(
    private val viewModel: BasketViewModel,
    private val fragment: BasketFragment,
    private val context: Context
) : RecyclerView.Adapter<BasketAdapter.BasketItemViewHolder>() {

    /**
     * Starts empty, so the first emission is diffed as all insertions.
     */
    private var itemsData: List<ShopItemModel> = listOf()

    init {
        // Tied to the fragment's view lifecycle, so updates stop when the view is destroyed;
        // reading viewLifecycleOwner before the view is created throws.
        viewModel.basketItemsData.observe(
            fragment.viewLifecycleOwner,
            Observer { itemList: List<ShopItemModel> ->
                DiffUtil.calculateDiff(DiffUtilCallback(itemsData, itemList))
                    .dispatchUpdatesTo(this)
                itemsData = itemList
            })

    }

    class BasketItemViewHolder(
        viewType: Int,
        private val binding: BasketItemBinding,
        private val viewModel: BasketViewModel,
        private val context: Context
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ShopItemModel) {
            binding.viewModel = viewModel
            binding.item = item
            // Reuses the current typeface and only switches its style, e.g. counter 0 gives NORMAL
            // and counter 3 gives BOLD.
            binding.tvCounter.setTypeface(
                binding.tvCounter.typeface,
                if (item.counter > 0) Typeface.BOLD else Typeface.NORMAL
            )
            // The price is turned into a Double, passed with the tenant's base currency factor to
            // formatCurrency, run through formatToPrice, then put into the
            // e_commerce_price_pattern string.
            binding.deviceInfoSection.price.text = context.getString(
                R.string.e_commerce_price_pattern, formatCurrency(
                    item.price.toDouble(),
                    viewModel.comp.tenantManager().getBaseCurrencyFactor()
                ).formatToPrice()
            )

            binding.deviceInfoSection.itemName.text = item.itemName

            // With a null imageUrl no Glide load is started for this row.
            item.imageUrl?.let {
                Glide.with(context)
                    .load(it)
                    .placeholder(R.drawable.device_100_px_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(binding.deviceInfoSection.itemIv)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasketItemViewHolder {
        val binding = DataBindingUtil.inflate<BasketItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.basket_item,
            parent,
            false
        )
        return BasketItemViewHolder(viewType, binding, viewModel, context)
    }

    override fun onBindViewHolder(holder: BasketItemViewHolder, position: Int) {
        holder.bind(itemsData[position])
    }

    override fun getItemCount(): Int {
        return itemsData.size
    }

    class DiffUtilCallback(
        private val oldList: List<ShopItemModel>,
        private val newList: List<ShopItemModel>
    ) : DiffUtil.Callback() {
        /**
         * Rows are matched by id, so an item keeps its row even when its counter or name changes.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        /**
         * Only counter and itemName are compared, so an item whose other fields alone differ
         * counts as unchanged and is not rebound.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].counter == newList[newItemPosition].counter &&
                    oldList[oldItemPosition].itemName == newList[newItemPosition].itemName
        }
    }
}
