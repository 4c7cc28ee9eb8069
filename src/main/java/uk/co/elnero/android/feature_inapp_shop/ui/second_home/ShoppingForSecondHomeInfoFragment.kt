package uk.co.elnero.android.feature_inapp_shop.ui.second_home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import uk.co.elnero.android.R

/**
 * Devices go to the home on the policy. From the catalogue's link this only informs; at checkout
 * (primaryUserInfoSectionVisibility false) it leads on to the delivery address.
 */
class ShoppingForSecondHomeInfoFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_shopping_for_second_home_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val atCheckout = arguments?.getBoolean("primaryUserInfoSectionVisibility", true) == false
        view.requireViewById<View>(R.id.first_section_header).visibility = if (atCheckout) View.GONE else View.VISIBLE
        view.requireViewById<View>(R.id.continueButton).apply {
            visibility = if (atCheckout) View.VISIBLE else View.GONE
            setOnClickListener { findNavController().navigate(R.id.action_shoppingForSecondHomeInfo_to_shippingAddressEditFragment) }
        }
    }
}
