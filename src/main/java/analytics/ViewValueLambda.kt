/*
 * Reads values from screens and view models, or runs side effects on them, chosen by an integer
 * case index. Each branch casts one source object to the type it expects. Invoking it returns a
 * nullable result: an intent extra list, a course argument, a state value, the result of a chained
 * call, or Unit or true for branches that only act. The index and the source's runtime type must
 * match, or the cast throws ClassCastException.
 */
package analytics

import app.analytics.AnalyticsHost
import app.firstopen.AppOpenTracker
import app.search.filter.FilterDialog
import app.state.StateHelper
import app.topic.TopicViewModel
import app.ui.setGone
import app.util3.formatDateTime
import app.textfield.TextFieldCallback
import android.os.Parcelable
import android.widget.EditText
import cardfields.CardCvcTextMapper
import cardfields.CardExpiryTextMapper
import cardfields.CardNumberTextMapper
import java.util.Date
import tracking.AnalyticsEvents
import tracking.AppDestination
import validation.CardValidationLambda
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_landing.course_description.presentation.view.CourseDescriptionDialog
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.dalririx.community.presentation.view.TopicDetailActivity
import org.dalririx.fullscreen_image_viewer.ui.FullscreenImageViewerActivity
import org.dalririx.plus.subscription.payment.presentation.ui.customview.CardFieldsView
import org.dalririx.toolbar.ToolbarCustom

class ViewValueLambda(
    private val source: Any,
    private val caseIndex: Int,
): Function0<Any?> {
    override fun invoke(): Any? {
        return when (caseIndex) {
            // Returns null when the intent has no extras or nothing is stored under that key, so
            // callers must handle a missing list.
            0 -> (source as FullscreenImageViewerActivity).intent.extras?.getParcelableArrayList<Parcelable>("FULL_SCREEN_EXTRA_IMAGES")
            // Unlike case 0, a missing course is an error: a null arguments bundle or an absent
            // key ends in IllegalArgumentException.
            1 -> (source as CourseDescriptionDialog).arguments?.getParcelable<Course>("COURSE")
                ?: throw IllegalArgumentException("No course passed as argument")
            2 -> (source as TextFieldCallback).onCancel()
            3 -> (source as MiveRoActivity).finish()
            4 -> {
                (source as AppOpenTracker).apply {
                    // Records the guest user status and the install date, formatted from the
                    // current Date, as flagged properties before the two first-open events are
                    // tracked.
                    eventTracker.trackWithFlag(
                        AnalyticsEvents, arrayOf("user_status" to "Guest"), true
                    )
                    eventTracker.trackWithFlag(
                        AppDestination,
                        arrayOf("appInstallDate" to dateUtils.formatDateTime(Date())), true)
                    eventTracker.track(AnalyticsEvents, "app_first_open")
                    eventTracker.track(AppDestination, "appFirstOpen", "INCLUDE_CAMPAIGN_ID" to null)
                }
                Unit
            }
            // Returns the host state's current value at the moment of invocation; the explicit
            // return gives the same result as an expression branch would.
            5 -> return (source as AnalyticsHost).state.value
            6 -> {
                (source as FilterDialog).dismiss()
                true
            }
            7 -> {
                // Shows the title and hides the label, mirroring case 6 of ViewActionLambda, which
                // does the opposite.
                val toolbarCustom = (source as TopicDetailActivity).binding.toolbar as ToolbarCustom
                toolbarCustom.hasTitle = true
                toolbarCustom.binding?.let { it.labelView.setGone() }
                Unit
            }
            8 -> (source as TopicViewModel).let {
                // Refreshes without a loading indicator first, and the value of the following
                // channel call becomes this branch's result.
                it.refresh(showLoading = false)
                it.commentNavigationChannel.k(StateHelper)
            }
            else -> {
                val cardFieldsView = (source as CardFieldsView)
                // The title, subtitle and footer bindings are each cast to EditText and paired
                // with the mapper for card number, expiry and CVC respectively.
                val cardNumberObs = Ca.u_2(Bb.j.q(cardFieldsView.binding.title as EditText), CardNumberTextMapper)
                val cardExpiryObs = Ca.u_2(Bb.j.q(cardFieldsView.binding.subtitle as EditText), CardExpiryTextMapper)
                val cardCvcObs = Ca.u_2(Bb.j.q(cardFieldsView.binding.footer as EditText), CardCvcTextMapper)
                // Built with the view and case index 13, and handed to the combining call below.
                val validator = CardValidationLambda(cardFieldsView, 13)
                // Combines the three card fields, debounced by 400 ms and delivered on the main thread
                ra.k_2.g(
                    arrayOf<ra.l_2<*>>(cardNumberObs, cardExpiryObs, cardCvcObs),
                    wa.a_2.b_2(validator),
                    ra.f_2.o
                )
                    .h(400L)
                    .k(qa.a_2.a())
            }
        }
    }
}
