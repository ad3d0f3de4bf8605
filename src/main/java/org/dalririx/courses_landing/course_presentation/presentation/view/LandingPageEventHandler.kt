package org.dalririx.courses_landing.course_presentation.presentation.view

import androidx.lifecycle.Observer
import app.presentation.state.EmptyState
import app.presentation.state.ErrorState
import app.presentation.state.PresentationState
import org.dalririx.R

/**
 * Shows the presentation page's one-shot effects through the landing: an error as the generic
 * error message, an empty page by ending the loading.
 */
class LandingPageEventHandler(private val fragment: CoursePresentationFragment) : Observer<PresentationState> {
    override fun onChanged(value: PresentationState) {
        when (value) {
            is ErrorState -> fragment.presenter.showErrorResource(R.string.co_something_went_wrong_generic_error)
            is EmptyState -> fragment.presenter.hideLoading()
        }
    }
}
