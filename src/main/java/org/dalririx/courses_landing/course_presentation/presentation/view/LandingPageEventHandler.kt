package org.dalririx.courses_landing.course_presentation.presentation.view

import androidx.lifecycle.Observer
import app.presentation.state.PresentationState
import app.ui.bindings.UiEventHandler

/**
 * Shows the presentation page's one-shot effects (a review's report went through or failed) as the
 * landing's snackbar.
 */
class LandingPageEventHandler(private val fragment: CoursePresentationFragment) : Observer<PresentationState> {
    override fun onChanged(value: PresentationState) {
        UiEventHandler(fragment, 6).invoke(value)
    }
}
