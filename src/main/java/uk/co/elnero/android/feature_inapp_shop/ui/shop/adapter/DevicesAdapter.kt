/*
 * Shows the shop as a vertical list of device groups, each row holding its own nested grid of
 * devices. The adapter watches the view model's group list for the life of the fragment's view,
 * diffs each new list against the one it holds and sends the changes to the list. A row's view
 * type comes from its title and sets both the grid's column count and its item spacing. Any part
 * of a subtitle that matches a localized link text becomes clickable, and taps on it go back to
 * the view model.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.shop.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.databinding.DeviceGroupItemBinding
import uk.co.elnero.android.feature_inapp_shop.model.ShopDeviceGroupModel
import uk.co.elnero.android.feature_inapp_shop.ui.shop.ShopDevicesFragment
import uk.co.elnero.android.feature_inapp_shop.ui.shop.ShopDevicesViewModel
import uk.co.elnero.android.feature_inapp_shop.ui.shop.adapter.decorator.DirectionsValue
import uk.co.elnero.android.feature_inapp_shop.ui.shop.adapter.decorator.ItemDecorator

/**
 * Create this only once the fragment's view exists, because the observer is bound to the view
 * lifecycle owner, and the fragment framework gives that out only while a view is present.
 */
class DevicesAdapter(
    private val viewModel: ShopDevicesViewModel,
    private val fragment: ShopDevicesFragment
) :
    RecyclerView.Adapter<DevicesAdapter.DeviceGroupViewHolder>() {

    /**
     * The group list now shown. It starts empty, so the first list to arrive is diffed as all
     * insertions.
     */
    private var devicesData = emptyList<ShopDeviceGroupModel>()

    init {
        viewModel.shopDevicesList.observe(fragment.viewLifecycleOwner, {
            // The diff compares the held list with the new one, so devicesData must still hold the
            // old list here. The new list replaces it only after the updates have been sent.
            val result = DiffUtil.calculateDiff(
                DiffUtilCallback(
                    devicesData,
                    it
                )
            )
            result.dispatchUpdatesTo(this@DevicesAdapter)
            devicesData = it
        })
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DeviceGroupViewHolder {
        val binding = DataBindingUtil.inflate<DeviceGroupItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.device_group_item,
            parent,
            false
        )
        return DeviceGroupViewHolder(viewType, binding, viewModel, fragment.context)
    }

    override fun onBindViewHolder(
        holder: DeviceGroupViewHolder,
        position: Int
    ) {
        holder.bind(devicesData[position])
    }

    override fun getItemCount(): Int = devicesData.size

    /**
     * A title containing "package" gives type one, a one-column grid. Any other title gives type
     * two, a two-column grid.
     */
    override fun getItemViewType(position: Int): Int {
        //TODO that looks like unreliable way to determine view type
        return if (devicesData[position].title.contains("package")) {
            VIEW_TYPE_ONE
        } else {
            VIEW_TYPE_TWO
        }
    }

    class DeviceGroupViewHolder(
        private val viewType: Int,
        private val binding: DeviceGroupItemBinding,
        private val viewModel: ShopDevicesViewModel,
        private val context: Context?
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ShopDeviceGroupModel) {
            with(binding) {
                title.text = item.title
                // A recycled row may have shown another group's subtitle, so it is hidden unless
                // this group has one. With a null context its text is not touched here.
                subtitle.visibility = View.GONE
                item.subtitle?.let {
                    subtitle.visibility = View.VISIBLE
                    context?.getString(R.string.e_commerce_shopping_for_second_home_info_link)
                        ?.let { string ->
                            subtitle.text = tryToBindSpannable(binding, string, it)
                            subtitle.movementMethod = LinkMovementMethod.getInstance()
                        }
                }
                // The layout manager and inner adapter are rebuilt on every bind, so a recycled
                // row never keeps the previous group's devices or column count.
                itemsRecyclerview.apply {
                    layoutManager = GridLayoutManager(
                        context,
                        if (viewType == VIEW_TYPE_TWO) GRID_TWO_COLUMN else GRID_ONE_COLUMN
                    )
                    adapter = SingleDeviceAdapter(
                        item.devices,
                        viewModel,
                        context
                    )
                    // Decorations pile up on a RecyclerView, so one is added only to a fresh inner
                    // list. A recycled holder keeps the decoration from its first bind, and that
                    // still fits because a holder's view type never changes.
                    if (itemDecorationCount == 0) addItemDecoration(
                        ItemDecorator(
                            if (viewType == VIEW_TYPE_TWO) DirectionsValue(
                                top = 10,
                                bottom = 10
                            )
                            else DirectionsValue(
                                top = 10
                            )
                        )
                    )
                    // The grid sits inside the outer list, so it takes no part in nested
                    // scrolling.
                    isNestedScrollingEnabled = false
                }
                binding.executePendingBindings()
            }
        }

        private fun tryToBindSpannable(
            binding: DeviceGroupItemBinding,
            link: String,
            backendMessage: String
        ): SpannableString {
            // Only the first match of the link text becomes clickable. For example, in a
            // 36-character message where an 8-character link starts at index 28, the span covers
            // 28 up to 36. A message without the link is shown as plain text.
            return if (backendMessage.contains(link)) {
                val startPosition = backendMessage.indexOf(link)
                val endPosition = startPosition + link.length
                buildClickableSpan(
                    backendMessage,
                    startPosition,
                    endPosition
                ) { viewModel.onShoppingForSecondHomeClick() }
            } else {
                SpannableString(backendMessage)
            }
        }

        private fun buildClickableSpan(
            text: String,
            linkStart: Int,
            linkEnd: Int,
            onLinkClick: (View) -> Unit
        ): SpannableString {
            // A tap on the span passes the clicked view to the lambda, and the lambda given here
            // calls the view model.
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    onLinkClick.invoke(view)
                }
            }
            return SpannableString(text).apply {
                setSpan(
                    clickableSpan,
                    linkStart,
                    linkEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    class DiffUtilCallback(
        private val oldList: List<ShopDeviceGroupModel>,
        private val newList: List<ShopDeviceGroupModel>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            // Groups are matched by title alone.
            return oldList[oldItemPosition].title == newList[newItemPosition].title
        }

        /**
         * This is always false, so every matched group is reported as changed and rebound, which
         * rebuilds its inner grid with the new devices.
         */
        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean = false
    }

    /**
     * Type zero is the two-column grid with a spacing of 10 above and below each item. Type one is
     * the single-column grid with 10 above only.
     */
    companion object {
        private const val VIEW_TYPE_ONE = 1
        private const val VIEW_TYPE_TWO = 0
        private const val GRID_TWO_COLUMN = 2
        private const val GRID_ONE_COLUMN = 1
    }

}
