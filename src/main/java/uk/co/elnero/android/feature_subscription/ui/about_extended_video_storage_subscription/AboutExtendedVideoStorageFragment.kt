/*
 * Shows the extended video storage offer. Data binding creates the view and also receives this
 * fragment, so that layout expressions can call it. Once the view exists, one terms paragraph gets
 * two tappable links, privacy policy and terms of use. Each link opens its URL from resources with
 * ACTION_VIEW. The price line is filled using the currency symbol of the device's default locale.
 */
package uk.co.elnero.android.feature_subscription.ui.about_extended_video_storage_subscription

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import uk.co.elnero.android.feature_subscription.R
import uk.co.elnero.android.feature_subscription.databinding.FragmentAboutExtendedVideoStorageBinding
import java.util.Currency
import java.util.Locale

class AboutExtendedVideoStorageFragment : Fragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentAboutExtendedVideoStorageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_about_extended_video_storage,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment as lifecycle owner lets LiveData bound in the layout refresh. Passing it as
        // the view variable makes its public methods, e.g. onCancelClicked, available to layout
        // expressions.
        binding.lifecycleOwner = this
        binding.view = this

        prepareSpannableLinkText()
        setPrice()
    }

    /**
     * Finishes the whole host activity, not only this screen, so cancelling leaves the
     * subscription flow.
     */
    fun onCancelClicked() {
        activity?.finish()
    }

    private fun prepareSpannableLinkText() {
        val privacyPolicySpannable = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Runs after the default link styling, so only the colour is replaced and the
                // underline from the super call stays.
                ds.color = ContextCompat.getColor(requireContext(), R.color.header_text_color)
            }

            override fun onClick(widget: View) {
                // The URL is read from a string resource and is opened by whichever app handles
                // ACTION_VIEW for it.
                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.hedge_privacy_policy_link)))
                startActivity(intent)
            }
        }

        val termsOfUseSpannable = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireContext(), R.color.header_text_color)
            }

            override fun onClick(widget: View) {
                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.hedge_terms_of_use_link)))
                startActivity(intent)
            }
        }

        SpannableString(getString(R.string.about_video_pack_terms_and_conditions_5)).apply {
            // Each helper string must occur word for word inside the paragraph, and only its first
            // occurrence is linked. The end is the start plus the helper's length, so a helper of
            // 14 characters found at index 30 covers 30 to 44.
            val privacyPolicyStart = this.indexOf(getString(R.string.privacy_policy_spannable_helper))
            val privacyPolicyEnd =
                privacyPolicyStart + getString(R.string.privacy_policy_spannable_helper).length

            val termsOfUseStart = this.indexOf(getString(R.string.terms_of_use_spannable_helper))
            val termsOfUseEnd =
                termsOfUseStart + getString(R.string.terms_of_use_spannable_helper).length

            // INCLUSIVE_INCLUSIVE means text inserted at either edge of the range would also
            // become part of the link.
            this.setSpan(
                privacyPolicySpannable,
                privacyPolicyStart,
                privacyPolicyEnd,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            this.setSpan(
                termsOfUseSpannable,
                termsOfUseStart,
                termsOfUseEnd,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            binding.termsAndConditions5.text = this
            // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, so
            // neither link would respond.
            binding.termsAndConditions5.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun setPrice() {
        // The symbol comes from the currency of the default locale's country and fills the format
        // argument of subscription_cost, so a UK locale gives the pound sign.
        val currency = Currency.getInstance(Locale.getDefault()).symbol
        binding.costPrice.text = getString(R.string.subscription_cost, currency)
    }
}
