/*
 * Fetches the current home's video pack subscription in the view's lifecycle scope and fills one
 * text view with a description, a none message or a general error. The progress bar hides once one
 * of these is shown.
 */
package uk.co.elnero.android.feature_subscription.ui.manage_subscription

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import uk.co.elnero.android.core_android.extension.getFormattedDate
import uk.co.elnero.android.core_data.backend.models.subscription.VideoPackSubscription
import uk.co.elnero.android.core_injection.helper.CoreInjectHelper
import uk.co.elnero.android.feature_subscription.R
import java.util.Currency
import java.util.Locale

/**
 * The current home's extended video pack subscription, as the backend has it.
 */
class ManageSubscriptionFragment : Fragment(R.layout.fragment_manage_subscription) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val core = CoreInjectHelper.provideCoreComponent(requireContext())
        val details = view.requireViewById<TextView>(R.id.manage_subscription_details)
        val progress = view.requireViewById<ProgressBar>(R.id.manage_subscription_progress)
        viewLifecycleOwner.lifecycleScope.launch {
            details.text = try {
                // With no current home no request is made and response stays null, which the when
                // below reads as no subscription.
                val homeId = core.homeRepository().currentHome?.id
                val response = homeId?.let { core.contentInterface().getVideoPackSubscription(it) }
                val subscription = response?.body()
                when {
                    subscription != null -> describe(subscription)
                    // A 404 means the home has none; any other response without a body falls to
                    // the general error.
                    homeId == null || response?.code() == 404 -> getString(R.string.manage_video_pack_none)
                    else -> getString(R.string.general_error_message)
                }
            } catch (e: Exception) {
                getString(R.string.general_error_message)
            }
            progress.visibility = View.GONE
        }
    }

    private fun describe(subscription: VideoPackSubscription): String {
        // The symbol comes from the ISO currency code, so GBP and 4.99 give £4.99 in a UK locale;
        // an unknown code throws, and the catch above turns that into the general error.
        val price = Currency.getInstance(subscription.currency).symbol + subscription.price
        val date = subscription.renewsAt?.getFormattedDate("yyyy-MM-dd", "d MMMM yyyy", Locale.getDefault())
        // Any status other than active gets the ends wording.
        val text = if (subscription.status == "active") R.string.manage_video_pack_renews else R.string.manage_video_pack_ends
        return getString(text, subscription.name, price, date)
    }
}
