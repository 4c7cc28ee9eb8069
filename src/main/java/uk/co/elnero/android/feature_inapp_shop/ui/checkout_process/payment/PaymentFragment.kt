/*
 * Shows the checkout payment choices. Saved cards are fetched from the backend in a coroutine tied
 * to the view, then listed with one extra row for a new card. Each row, saved or new, navigates to
 * the card details screen. It passes that card, or null for the new-card row, as the cardDetails
 * argument.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import uk.co.elnero.android.R
import uk.co.elnero.android.core_android.model.StateError
import uk.co.elnero.android.core_data.backend.models.inapp_shop.card.Card
import uk.co.elnero.android.feature_inapp_shop.ui.InappShopActivity

/** How to pay: the user's saved cards from the backend, then a new card. */
class PaymentFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_payment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assumes the host is InappShopActivity; any other host makes this cast throw
        // ClassCastException.
        val comp = (requireActivity() as InappShopActivity).comp
        val cardsList = view.requireViewById<RecyclerView>(R.id.cards_rv)
        cardsList.layoutManager = LinearLayoutManager(context)
        // Runs on the view's lifecycle, so the request is cancelled if the view is destroyed
        // before it returns.
        viewLifecycleOwner.lifecycleScope.launch {
            val cards = try {
                // A null response or a null body both yield an empty list.
                comp.contentInterface().getCards()?.body().orEmpty()
            } catch (e: Exception) {
                // On failure the error is shown and the list still appears, holding only the
                // new-card row.
                StateError(e.message).displayErrorMessage(requireContext())
                emptyList()
            }
            view.requireViewById<View>(R.id.progress_bar).visibility = View.GONE
            // Appends null as the last row, so two saved cards give three rows, the third being
            // the new-card row.
            cardsList.adapter = CardsAdapter(cards + null)
        }
    }

    /** A null card is the row for a new card. */
    private inner class CardsAdapter(private val cards: List<Card?>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(layoutInflater.inflate(R.layout.card_item, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val card = cards[position]
            // Every bind sets both texts and the click listener, so a recycled row keeps nothing
            // from its previous card.
            holder.itemView.requireViewById<TextView>(R.id.card_number).text =
                card?.let { getString(R.string.e_commerce_payment_saved_card, it.lastDigits) } ?: getString(R.string.e_commerce_payment_new_card)
            holder.itemView.requireViewById<TextView>(R.id.card_exp).text = card?.expires
            holder.itemView.setOnClickListener {
                findNavController().navigate(R.id.action_paymentFragment_to_cardDetailsFragmentDestination, Bundle().apply { putParcelable("cardDetails", card) })
            }
        }

        override fun getItemCount() = cards.size
    }
}
