/*
 * A base fragment steps through a string-array resource one entry at a time, with a counter and a
 * button that reads next until the last entry. On the last entry the button shows the subclass's
 * finish label and calls onFinished. The page index survives recreation through the saved-instance
 * bundle. Two subclasses supply arrays: one navigates to the log-in and the other opens the
 * dashboard.
 */
package uk.co.elnero.android.feature_onboarding.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import uk.co.elnero.android.feature_onboarding.R

/**
 * Shows a list of text pages one after the other; the last page's button finishes.
 */
abstract class PagesFragment(@ArrayRes private val pages: Int, @StringRes private val finishLabel: Int) :
    Fragment(R.layout.onboarding_pages_fragment) {

    private var page = 0

    abstract fun onFinished()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val texts = resources.getStringArray(pages)
        val text = view.requireViewById<TextView>(R.id.onboarding_page_text)
        val counter = view.requireViewById<TextView>(R.id.onboarding_page_counter)
        val next = view.requireViewById<Button>(R.id.onboarding_page_next)
        // Restoring the index before the first show() makes a recreated screen reopen on the page
        // it left.
        page = savedInstanceState?.getInt(PAGE) ?: 0

        fun show() {
            text.text = texts[page]
            // The counter is 1-based: index 0 of a three-entry array passes 1 and 3 to the counter
            // string.
            counter.text = getString(R.string.onboarding_page_counter, page + 1, texts.size)
            next.setText(if (page == texts.size - 1) finishLabel else R.string.onboarding_next)
        }
        next.setOnClickListener {
            // On the last index the tap finishes instead of advancing, so page never passes
            // texts.size - 1.
            if (page == texts.size - 1) onFinished() else {
                page++
                show()
            }
        }
        show()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(PAGE, page)
    }

    private companion object {
        const val PAGE = "page"
    }
}

/** The app's introduction; it leads to the log-in. */
class AppIntroFragment : PagesFragment(R.array.onboarding_intro_pages, R.string.onboarding_intro_finish) {
    override fun onFinished() {
        NavHostFragment.findNavController(this).navigate(R.id.loginFragment)
    }
}

/** Tips on using the app; they lead to the dashboard. */
class OnboardingTipsFragment : PagesFragment(R.array.onboarding_tips_pages, R.string.onboarding_tips_finish) {
    override fun onFinished() {
        (requireActivity() as OnboardingActivity).openDashboard()
    }
}
