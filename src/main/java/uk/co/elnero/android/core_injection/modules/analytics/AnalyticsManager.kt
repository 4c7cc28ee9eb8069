/*
 * Sends analytics events to two places: the backend through the API client, and Firebase
 * Analytics. The backend only gets an event when the local database has a current home, but
 * Firebase always gets one. Page and Action hold string aliases, and logEvent joins them into a
 * Firebase event name. The Firebase instance lives in a companion field, so all managers share it
 * and the one built last sets it. Backend posts run on GlobalScope without blocking the caller.
 */
package uk.co.elnero.android.core_injection.modules.analytics

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import java.util.HashMap

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import uk.co.elnero.android.core_data.backend.models.analytics.AnalyticsEventData
import uk.co.elnero.android.core_data.db.RealmLocalDB
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface

class AnalyticsManager(context: Context, private val apiClient: NeosApiClientInterface, private val dataManager: RealmLocalDB) {
    /**
     * The home is looked up again when the coroutine runs rather than passed in, so the id posted
     * belongs to whatever home is current at that moment.
     */
    private fun sendAnalyticsEventToBackend(params: HashMap<String, AnalyticsEventData>) {
        // Failures while posting the event are swallowed by the handler
        GlobalScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            val homeID = dataManager.getCurrentHome()!!.id
            apiClient.postAnalyticsEvent(homeID!!, params)
        }
    }

    /**
     * Page aliases for logEvent's pageAlias; each ends up as the backend category and inside the
     * Firebase event name.
     */
    class Page {

        companion object {
            val signIn = "signin"
            val signUpEmailConfirmed = "signup_emailconfirmed"
            val eCommerceServices = "services"
            val eCommerceHome = "home"
            val eCommerceSummary = "summary_details"
            val eCommerceShopMain = "shop_main"
            val eCommerceItemDetails = "shop_item_details"
            val eCommerceShoppingCart = "shop_shopping_cart"
            val eCommercePayment = "payment_process_stripe"
            val eCommerceConfirmationSuccess = "confirmation_details"
            val eCommerceConfirmationFailure = "confirmation_stripe_error"
            val eCommerceAddress = "checkout_add_shipping_address"
            val eCommerceShoppingCartClean = "shop_shopping_cart_clean"
            val eCommerceShoppingErrorPopup = "shop_main_active"
            val signUpFilled = "signup_filled"
            val signUpEntercode = "signup_entercode"
            val login = "login"
            val deviceBridgeError = "device_bridgeerror"
            val deviceSelectBridge = "device_selectbridge"
            val signUpHelp = "signup_help"
        }

    }

    /**
     * Action aliases for logEvent's actionAlias; each becomes the backend text and the tail of the
     * Firebase event name.
     */
    class Action {
        companion object {
            val pageLoaded = "page_load"
            val buttonBack = "btn_back"
            val buttonX = "btn_x"
            val buttonGotIt = "btn_got_it"

            //shop action
            val eCommerceShopButton = "btn_shop"
            val eCommerceServicesButton = "btn_services"
            val eCommerceGoToBasketButton = "btn_go"
            val eCommerceContinueShoppingButton = "btn_continue_shopping"
            val buttonCheckout = "btn_checkout"
            val eCommerceErrorPopupClose = "btn_popup_close"
            val eCommerceSecondHomeInfoButton = "btn_second_home"
            val buttonHelp = "btn_help"
            val buttonSave = "btn_save"
            val buttonCancel = "btn_cancel"
            val buttonPay = "btn_pay"
            val buttonDelete = "btn_delete"
            val buttonForgotPassword = "btn_forgot_password"
            val buttonSignIn = "btn_sign_in"
            val buttonSignUp = "btn_sign_up"
            val buttonContinue = "btn_continue"
            val buttonOpenEmail = "btn_open_email"
        }
    }

    init {
        // Every new manager overwrites the shared companion instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    /**
     * For text "X" the backend text becomes "Location:X" and Firebase gets a bundle entry
     * "Location" -> "X".
     */
    fun sendBoostViewEvent(text: String?) {
        sendEvent(eventName = "Boost_offer_viewed", category = "Location", text = text)
    }

    /**
     * Builds the backend record when a home exists, then always forwards the raw arguments to
     * Firebase.
     */
    fun sendEvent(eventName: String, category: String? = null, text: String? = null) {
        if (dataManager.getCurrentHome() != null) {
            val params = HashMap<String, AnalyticsEventData>()
            val data = AnalyticsEventData()
            val user = dataManager.getCurrentUser()
            if (user != null) {
                data.userid = user.id
            }
            // The event name is the backend category; text starts as the name and is replaced
            // below only when a category is given.
            data.category = eventName
            data.text = eventName
            if (category != null) {
                if (text != null) {
                    // For example, category "C" with text "T" gives "C:T"; category "C" with no
                    // text gives "C".
                    data.text = "$category:$text"
                } else {
                    data.text = category
                }
            }
            // The backend expects the payload under the single key "event".
            params["event"] = data
            sendAnalyticsEventToBackend(params)
        }
        //For firebase
        sendAnalyticsEvent(eventName, category, text)
    }

    /**
     * For Page.signIn and Action.buttonSignIn, Firebase logs "pg_signin_ac_btn_sign_in", and the
     * backend gets category "signin" and text "btn_sign_in".
     */
    fun logEvent(pageAlias: String?, actionAlias: String?) {
        if (dataManager.getCurrentHome() != null) {
            val params = HashMap<String, AnalyticsEventData>()
            val data = AnalyticsEventData()
            val user = dataManager.getCurrentUser()
            if (user != null) {
                data.userid = user.id
            }
            data.category = pageAlias
            data.text = actionAlias
            params["event"] = data
            sendAnalyticsEventToBackend(params)
        }
        sendAnalyticsEvent(prepareEvent(pageAlias, actionAlias))
    }

    private fun prepareEvent(pageAlias: String?, actionAlias: String?): String {
        // A null alias becomes the text "null" in the name, so null page and action give
        // "pg_null_ac_null".
        return "pg_" + pageAlias + "_ac_" + actionAlias
    }

    private fun sendAnalyticsEvent(eventName: String, category: String? = null, text: String? = null) {
        val bundle = Bundle()
        // The bundle stays empty unless both category and text are present; one alone adds
        // nothing.
        if (category != null && text != null) {
            bundle.putString(category, text)
        }
        // Nothing is logged if no manager has been constructed yet.
        firebaseAnalytics?.logEvent(eventName, bundle)
    }

    /**
     * Goes only to Firebase, with the caller's bundle passed through unchanged; the backend is
     * skipped.
     */
    fun sendEventWithAdditionalInfo(eventName: String, bundle: Bundle?) {
        firebaseAnalytics?.logEvent(eventName, bundle)
    }

    /**
     * Forwards with no text, so the backend text is just the category.
     */
    fun sendEvent(eventName: String, category: String?) {
        sendEvent(eventName, category, null)
    }

    fun sendEvent(eventName: String) {
        sendEvent(eventName, null, null)
    }

    companion object {

        /**
         * Shared by all instances and null until the first constructor runs.
         */
        private var firebaseAnalytics: FirebaseAnalytics? = null
    }
}
