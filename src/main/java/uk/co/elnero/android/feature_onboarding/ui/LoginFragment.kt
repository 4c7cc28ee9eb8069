/*
 * Shows the email and password form, passes its input to the activity-wide
 * OnboardingSharedViewModel and renders that view model's loginError and uiState. When the token
 * repository already holds a token, the form gets no listeners and the dashboard opens on the next
 * view pass. InProgress shows the bar and disables the button; NavigateTo with the DASHBOARD key
 * opens the dashboard, and Error shows its message.
 */
package uk.co.elnero.android.feature_onboarding.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.feature_onboarding.R

/**
 * Log-in with email and password. A user whose token is stored goes straight on to the dashboard.
 */
class LoginFragment : Fragment(R.layout.login_fragment) {

    private lateinit var viewModel: OnboardingSharedViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this is the instance the activity and the other screens
        // share; its lateinit comp must already be set, since the token check below reads it.
        viewModel = ViewModelProvider(requireActivity()).get(OnboardingSharedViewModel::class.java)
        val onboardingActivity = requireActivity() as OnboardingActivity

        if (viewModel.comp.tokenRepository().isStoredToken()) {
            // Posted, so that a tapped notification's data (posted in the activity's onCreate) is there to forward.
            view.post { onboardingActivity.openDashboard() }
            return
        }

        val email = view.requireViewById<EditText>(R.id.login_email)
        val password = view.requireViewById<EditText>(R.id.login_password)
        val error = view.requireViewById<TextView>(R.id.login_error)
        val progress = view.requireViewById<ProgressBar>(R.id.login_progress)
        val button = view.requireViewById<Button>(R.id.login_button)

        button.setOnClickListener {
            // The message is resolved here because the view model holds no Context; the view model
            // shows it for a blank email or an empty password.
            viewModel.login(email.text.toString(), password.text.toString(), getString(R.string.validation_field_required))
        }
        viewModel.loginError.observe(viewLifecycleOwner) {
            error.text = it
            error.visibility = if (it == null) View.GONE else View.VISIBLE
        }
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            progress.visibility = if (state is UIState.InProgress) View.VISIBLE else View.GONE
            // Off during InProgress, so a second tap cannot start a parallel login.
            button.isEnabled = state !is UIState.InProgress
            when (state) {
                is UIState.NavigateTo -> if (state.key == OnboardingSharedViewModel.DASHBOARD) onboardingActivity.openDashboard()
                is UIState.Error -> state.stateError.displayErrorMessage(requireContext())
                else -> Unit
            }
        }
    }
}
