package uk.co.elnero.android.feature_onboarding.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import uk.co.elnero.android.core_android.model.StateError
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.NetworkException
import uk.co.elnero.android.core_data.backend.models.NotificationData
import uk.co.elnero.android.feature_onboarding.di.OnboardingContentComponent

/**
 * Shared by OnboardingActivity and its screens: the component, the screen state and the data of
 * the notification that opened the app.
 */
class OnboardingSharedViewModel : ViewModel() {

    lateinit var comp: OnboardingContentComponent

    val uiState = MutableLiveData<UIState>()

    val notificationData = MutableLiveData<NotificationData>()

    /** The message under the log-in fields; null hides it. */
    val loginError = MutableLiveData<String?>()

    /**
     * Logs in with the backend. An empty field is refused before any call; a refusal shows the
     * backend's description.
     */
    fun login(email: String, password: String, requiredFieldMessage: String) {
        if (email.isBlank() || password.isEmpty()) {
            loginError.value = requiredFieldMessage
            return
        }
        loginError.value = null
        uiState.value = UIState.InProgress
        viewModelScope.launch {
            try {
                comp.tokenRepository().getUserToken(email.trim(), password)
                uiState.value = UIState.NavigateTo(DASHBOARD)
            } catch (e: NetworkException) {
                loginError.value = e.body?.let { body ->
                    runCatching { JSONObject(body).optString("error_description") }.getOrNull()?.takeIf { it.isNotEmpty() }
                } ?: e.message
                uiState.value = UIState.NotInProgress
            } catch (e: Exception) {
                uiState.value = UIState.Error(StateError(e.message))
            }
        }
    }

    companion object {
        const val DASHBOARD = "dashboard"
    }
}
