/*
 * Reports a course review from a no-argument callback. It builds error-mapper params from the
 * stored index with fixed user and reason values, then sends them through the view model's
 * reportContent.
 */
package app.coursereview

import app.error.ErrorMapper.Params as ErrorParams
import org.dalririx.courses_landing.course_presentation.presentation.view.CoursePresentationFragment
import io.reactivex.rxjava3.internal.functions.Functions
import app.callbacks.DispatchingCallback2

class ReportReviewAction(private val fragment: CoursePresentationFragment, private val index: Int) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            courseViewModel.run {
                // The this@ label is needed because a bare index inside these run blocks could
                // resolve to a fragment or view model member.
                ErrorParams(this@ReportReviewAction.index, "user", "reported_course_review").run {
                    // Success dispatches to the view model with code 11. Errors go to RxJava's
                    // missing-error handler. The subscription goes into disposables.
                    disposables.add(reportContent.report(this).subscribe(DispatchingCallback2(courseViewModel, 11), Functions.ON_ERROR_MISSING))
                }
            }
        }
    }

}
