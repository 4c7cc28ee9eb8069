package uk.co.elnero.android.feature_inapp_shop.extensions

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.util.Locale
import uk.co.elnero.android.R

/** A backend amount in the tenant's currency units: the factor is how many backend units make one. */
@JvmName("formatCurrencyOf")
fun formatCurrency(value: Double, baseCurrencyFactor: Int): Double = value / baseCurrencyFactor

fun Double.formatCurrency(baseCurrencyFactor: Int): Double = formatCurrency(this, baseCurrencyFactor)

/** Two decimals, as prices are shown. */
fun Double.formatToPrice(): String = String.format(Locale.UK, "%.2f", this)

/** The shop's error pop-up with the backend's message and a close button. */
fun Fragment.showErrorInfoDialog(message: String) {
    val view = layoutInflater.inflate(R.layout.dialog_basket_error, null)
    view.requireViewById<TextView>(R.id.infoText).text = message
    val dialog = AlertDialog.Builder(requireContext()).setView(view).create()
    view.requireViewById<View>(R.id.infoButton).setOnClickListener { dialog.dismiss() }
    dialog.show()
}

/** Enables or disables a button, dimming it while disabled. */
fun toggleState(view: View, isEnabled: Boolean) {
    view.isEnabled = isEnabled
    view.alpha = if (isEnabled) 1f else 0.5f
}
