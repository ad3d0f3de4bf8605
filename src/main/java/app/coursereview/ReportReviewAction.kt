package app.coursereview

import app.report.ReportContent.ErrorParams
import org.dalririx.courses_landing.course_presentation.presentation.view.CoursePresentationFragment
import wa.a_2

class ReportReviewAction(private val fragment: CoursePresentationFragment, private val index: Int) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            courseViewModel.run {
                // Qualified so an index member on the fragment or view model cannot shadow this
                // action's own index.
                ErrorParams(this@ReportReviewAction.index, "user", "reported_course_review").run {
                    disposables.c(reportContent.report(this).i({ onReportSuccess() }, a_2.e))
                }
            }
        }
    }

}
