/*
 * Contract for a row holder that fills itself from one past order.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.order_history.adapter.view_holder

import uk.co.elnero.android.feature_inapp_shop.model.PastOrderModel

interface PastOrderViewHolderInterface {
    fun bind(item: PastOrderModel)
}
