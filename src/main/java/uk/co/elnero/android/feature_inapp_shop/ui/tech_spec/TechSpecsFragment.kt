/*
 * Shows one shop item's technical specifications. onCreateView inflates the data-binding layout
 * and keeps the binding. When the activity is created, the "deviceDetails" parcelable argument, if
 * present, fills in the name, image and HTML spec text. initContent relies on the binding, so it
 * only works after onCreateView has run, which the fragment lifecycle guarantees before
 * onActivityCreated.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.tech_spec

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import uk.co.elnero.android.core_android.extension.parseHtml
import uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.databinding.FragmentTechSpecsBinding

class TechSpecsFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentTechSpecsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tech_specs, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no arguments, or no "deviceDetails" entry, nothing is filled in and the layout
        // keeps its own defaults.
        arguments?.getParcelable<ShopItemModel>("deviceDetails")?.let { initContent(it) }
    }

    private fun initContent(model: ShopItemModel) {

        binding.deviceName.text = model.itemName

        // The placeholder drawable stays in the image view until the image at imageUrl has loaded.
        Glide.with(context)
                .load(model.imageUrl)
                .placeholder(R.drawable.device_100_px_placeholder)
                .into(binding.deviceImage)

        // A null techSpec passes null, so the text view is left empty.
        binding.deviceInfo.text = model.techSpec?.parseHtml()
    }
}
