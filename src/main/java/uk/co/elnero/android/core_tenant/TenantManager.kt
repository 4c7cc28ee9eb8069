/*
 * Answers per-tenant questions about features, visibility, text and formatting for the UI by
 * combining the FlavorsUtils predicates, so every answer follows from the single flavour string
 * held there. The methods keep no state and do not depend on each other or on call order. Each
 * returns a Boolean flag, an Android View visibility constant, or a tenant-specific value such as
 * a string, date symbols or a formatter. Flavours that no branch names get a fallback value.
 */
package uk.co.elnero.android.core_tenant

import android.content.Context
import android.view.View

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Locale.ROOT

import uk.co.elnero.android.core_android.ui.snackbar.SnackBarStatus
import uk.co.elnero.android.core_tenant.FlavorsUtils.isANWBAppVariant
import uk.co.elnero.android.core_tenant.FlavorsUtils.isAvivaAppVariant
import uk.co.elnero.android.core_tenant.FlavorsUtils.isHedgeAppVariant
import uk.co.elnero.android.core_tenant.FlavorsUtils.isHedgeProductionAppVariant
import uk.co.elnero.android.core_tenant.FlavorsUtils.isNeosConnectAppVariant
import uk.co.elnero.android.core_tenant.FlavorsUtils.isNeosInsuranceVariant
import uk.co.elnero.android.core_tenant.FlavorsUtils.isRetailAppVariant
import uk.co.elnero.android.core_tenant.FlavorsUtils.isRetailOrAvivaAppVariant

class TenantManager(context: Context) {
    /**
     * Evaluates to "neosproduction"; the tenant checks in this class read
     * FlavorsUtils.buildFlavour rather than this value.
     */
    val appFlavourName = "neosProduction".lowercase(ROOT)

    fun isAddressChangeAllowed(): Boolean {
        return isAvivaAppVariant() || isRetailAppVariant()
    }

    fun getSettingsEditAddressSectionVisibility(): Int {
        // Maps the address-change flag to VISIBLE or GONE, so a disallowed section takes no layout
        // space instead of merely being invisible.
        return (if (isAddressChangeAllowed()) View.VISIBLE else View.GONE)
    }

    fun shouldAppDisplayNetworkSettingsSection(): Boolean {
        return isANWBAppVariant()
    }

    fun isHelpAndFeedbackScreenAvailable(): Boolean {
        return isAvivaAppVariant() || isRetailAppVariant() || isNeosConnectAppVariant()
    }

    fun isStatusBannerMessageRelevant(message: String, snackBarStatus: SnackBarStatus): Boolean {
        // Hedge builds reject any message mentioning alexa or hub; the text is lowercased with
        // ROOT, so the match ignores case.
        if (isHedgeAppVariant()
        ) {
            if (message.lowercase(ROOT).contains("alexa")) {
                return false
            }
            if (message.lowercase(ROOT).contains("hub")) {
                return false
            }
        }
        // ANWB builds keep only messages that mention hub, whatever the status; ANWB never reaches
        // the status check below.
        if (isANWBAppVariant() && !message.lowercase(ROOT).contains("hub")) {
            return false
        }
        // For insurance, aviva, retail and connect, a message counts only when the status is
        // SnackBarStatus.INTERNET; for any other flavour, takeIf turns the false check into null
        // and the elvis gives true. Example: hedge with "Camera offline" returns true, while
        // retail with the same text and a non-INTERNET status returns false.
        return (isNeosInsuranceVariant() || isAvivaAppVariant()
            || isRetailAppVariant() || isNeosConnectAppVariant())
            .takeIf { it }
            ?.let { snackBarStatus == SnackBarStatus.INTERNET }
            ?: true
    }

    fun shouldAppDisplayWooshScreen(isDeviceListPopulatedAndValid: Boolean): Boolean {
        return (isRetailAppVariant() || isAvivaAppVariant()) && isDeviceListPopulatedAndValid
    }

    fun getVisibilityOfInformationAboutAddingFirstCamera(cameraQuantity: Int): Int {
        return if (isRetailAppVariant() || isAvivaAppVariant()) {
            // Shown only for retail or aviva with exactly zero cameras; any other count, negative
            // values included, and every other tenant give GONE.
            return (when (cameraQuantity) {
                0 -> View.VISIBLE
                else -> View.GONE
            })
        } else View.GONE
    }

    fun isSelfRegisterAvailable() = isRetailAppVariant() || isAvivaAppVariant() || isANWBAppVariant()

    fun isWelcomeSelfInstallAvailable() =
        isNeosInsuranceVariant() || isNeosConnectAppVariant() || isANWBAppVariant() || isHedgeAppVariant()

    /**
     * Aviva and ANWB are the named tenants left out.
     */
    fun isBoostFeatureAvailable() = isRetailAppVariant() || isNeosInsuranceVariant()
        || isHedgeAppVariant()
        || isNeosConnectAppVariant()

    fun isShopAvailable() = isRetailAppVariant() || isNeosInsuranceVariant()

    fun getManageBoostSubscriptionVisibility(): Int {
        return if (isRetailAppVariant() || isNeosInsuranceVariant() || isNeosConnectAppVariant())
            View.VISIBLE
        else
            View.GONE
    }

    fun shouldAboutNeosSubscriptionBeRendered() = !isHedgeAppVariant()
    fun isAllHomeInfoEditable() = isAvivaAppVariant() || isRetailAppVariant() || isHedgeAppVariant()
    fun canUserEditHomeName() = isAvivaAppVariant() || isRetailAppVariant()
    fun isUserInfoEditable() = isAvivaAppVariant() || isHedgeAppVariant() ||  isRetailAppVariant() || isNeosInsuranceVariant() || isNeosConnectAppVariant()
    fun shouldAppDisplayTermsAndPolicyInfo() = isHedgeAppVariant()
    fun isSmokeAndCODetectionFeatureAvailable() = isHedgeProductionAppVariant()
    fun isErrorBannerAvailable() =
        isRetailOrAvivaAppVariant() || isNeosInsuranceVariant() || isNeosConnectAppVariant()

    /**
     * Both codes are strings chosen only by the hedge check; every non-hedge tenant shares the
     * second value.
     */
    fun getRoostInstallationCountryCode() = if (isHedgeAppVariant()) "21333" else "16967"
    fun getRoostInstallationEnvironmentCode() = if (isHedgeAppVariant()) "0" else "1"
    fun getTrusteeNotesVisibility() = if (isHedgeAppVariant()) View.GONE else View.VISIBLE
    fun getTrusteeContactInputHintVisibility() =
        if (isHedgeAppVariant()) View.GONE else View.VISIBLE

    /**
     * Only hedge treats baseInformation as a format string and fills its placeholder with email;
     * other tenants get the text back as passed, so it needs no placeholder for them.
     */
    fun getResetPasswordConfirmationMessage(
        baseInformation: String,
        email: String
    ): String = if (isHedgeAppVariant()) String.format(baseInformation, email) else baseInformation

    /**
     * Hedge ignores defaultNumber and returns its fixed number; every other tenant gets the
     * caller's value.
     */
    fun getEmergencyNumber(defaultNumber: String) = if (isHedgeAppVariant()) "+1555-555-0100" else defaultNumber
    fun isAddTrusteeConformationScreenAvailable() = isHedgeAppVariant()
    fun getSettingsNewsSectionVisibility(): Int {
        return when {
            // Hiding news for hedge, ANWB, aviva and connect leaves it visible for insurance and
            // retail builds and for any unmatched flavour.
            isHedgeAppVariant() || isANWBAppVariant() || isAvivaAppVariant() || isNeosConnectAppVariant() -> View.GONE
            else -> View.VISIBLE
        }
    }

    fun getSettingsNeosBoostHeaderVisibility() =
        if (isHedgeAppVariant()) View.GONE else View.VISIBLE

    fun shouldDisplayGarageSensorConfirmationScreen() = isHedgeAppVariant()
    fun shouldAppDisplayFullUserNameOnToolbar() = isHedgeAppVariant()
    /**
     * Every named tenant except hedge can revoke access.
     */
    fun canInvitationAccessBeRevoked() = isNeosInsuranceVariant()
        || isRetailAppVariant()
        || isNeosConnectAppVariant()
        || isAvivaAppVariant()
        || isANWBAppVariant()
        
    fun isLeakbotPhoneHelpAvailable() = isRetailAppVariant()
    fun shouldTrusteeInvitationBeAccepted() = isHedgeAppVariant()
    fun shouldAppUseUsTimeFormat() = isHedgeAppVariant() || isNeosConnectAppVariant()
    fun shouldAppDisplayNewCameraFirmwareInfo() = isAvivaAppVariant()
        || isRetailAppVariant()
        || isHedgeAppVariant()
        || isNeosInsuranceVariant()
        || isNeosConnectAppVariant()
    fun shouldAppRestartAfterDeviceDelete() = isANWBAppVariant()
    fun shouldAddPeopleButtonBeVisible() = isNeosInsuranceVariant()
        || isRetailAppVariant()
        || isNeosConnectAppVariant()
        || isHedgeAppVariant()
        || isAvivaAppVariant()

    fun shouldShowIntroFragment() = isRetailAppVariant() || isANWBAppVariant()
    fun isNetworkStatusPageAvailable() = isANWBAppVariant()
    fun isMultiLineAddressAvailable() = isRetailAppVariant()
            || isAvivaAppVariant()
            || isHedgeAppVariant()
            || isNeosInsuranceVariant()
            || isNeosConnectAppVariant()

    /**
     * ANWB gets Dutch (nl_NL) month and weekday names; all other tenants get English ones.
     */
    fun getDateFormatSymbols() =
        if (isANWBAppVariant()) DateFormatSymbols(Locale("nl", "NL")) else DateFormatSymbols(
            Locale.ENGLISH
        )

    fun isSocialMediaContentAvailable() = isRetailAppVariant()
            || isNeosInsuranceVariant()
            || isNeosConnectAppVariant()

    fun getTermsAndConditionUrl() = when {
        isAvivaAppVariant() -> "https://shop.brightwell.example/pages/lumen-tandc"
        isANWBAppVariant() -> "https://www.safeharbor.example/terms-of-use.pdf"
        else -> "https://shop.brightwell.example/pages/terms-conditions/"
    }

    fun getContactEmail() = when {
        isAvivaAppVariant() -> "lumen-support@brightwell.example"
        isANWBAppVariant() -> "support@safeharbor.example"
        else -> "smartcam@brightwell.example"
    }

    fun getVisibilityForBillingDateExplanation() = if (isAvivaAppVariant()) View.VISIBLE else View.GONE

    fun isTelephoneInfoAvailable() = isRetailAppVariant()
            || isNeosInsuranceVariant()
            || isNeosConnectAppVariant()
            || isANWBAppVariant()
            || isHedgeAppVariant()

    fun getTimeFormatter(basePattern: String) = when {
        // Hedge and connect lowercase the pattern and append the AM/PM marker under the US locale,
        // which gives a 12-hour clock: "HH:mm" becomes "hh:mm a" and prints, for example, "03:05
        // PM". Other tenants use basePattern unchanged with the UK locale.
        isHedgeAppVariant() -> SimpleDateFormat("${basePattern.lowercase(ROOT)} a", Locale.US)
        isNeosConnectAppVariant() -> SimpleDateFormat("${basePattern.lowercase(ROOT)} a", Locale.US)
        else -> SimpleDateFormat(basePattern, Locale.UK)
    }

    fun isOnboardingAvailable() = isHedgeAppVariant()
    fun shouldDisplayFaqForCamera() = isHedgeAppVariant()
    fun shouldDisplayCameraTroubleshootingGuide() = isHedgeAppVariant()
    /**
     * ANWB is the only tenant without help and FAQ.
     */
    fun shouldShowHelpsAndFaq() = !isANWBAppVariant()
    fun getBaseCurrencyFactor() = if (isHedgeAppVariant()) 100 else 1
    fun isFeatureRequestAvailable() = false
    fun shouldShowFirstTimeLoginIssueButton() = isHedgeAppVariant()
    fun shouldAppDisplayBoostIcon() = !isHedgeAppVariant()
    fun shouldBeControlledByNavFeatureFlag() = !isHedgeAppVariant()
    fun shouldExtendedVideoPackSectionBeVisible() = isHedgeAppVariant()
}
