/*
 * Runs one of three deferred UI steps, chosen by kind. Kind 0 opens a course listing by the order
 * found in a URL. Kind 1 dismisses a dialog and tells the settings view model that an option was
 * selected. Any other kind passes a link to the SelvoLia activity's view model. subject and target
 * are cast differently in each branch, so callers must pair them as that branch expects.
 */
package app.deeplink

import app.navigation.AppNavigator
import org.dalririx.components.dialogs.MultipleOptionDialog
import org.dalririx.courses_core.domain.entities.CategoryOrder
import org.dalririx.profile.presentation.views.SettingsDialog
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity

/**
 * Deferred action; [kind] selects what [invoke] does with [subject] and [target].
 */
class DeferredAction2(
    private val subject: Any,
    private val kind: Int,
    private val target: Any,
) : () -> Unit {

    /**
     * Fixes kind 2, the link-click branch, with the URL as subject and the activity as target.
     */
    constructor(activity: SelvoLiaActivity, url: String) : this(url, 2, activity)

    override fun invoke() {
        when (kind) {
            0 -> {
                // substringAfter returns the whole string when "courses/" is absent. For example,
                // ".../courses/popular" gives "popular".
                val order = (subject as String).substringAfter("courses/")
                if (order.isNotEmpty()) {
                    val navigator = target as AppNavigator
                    // An order outside these three falls through the when, and nothing opens.
                    when (order) {
                        "recent" -> navigator.openSeeMoreCategory(CategoryOrder.RECENT)
                        "popular" -> navigator.openSeeMoreCategory(CategoryOrder.POPULAR)
                        "highest_rated" -> navigator.openSeeMoreCategory(CategoryOrder.HIGHEST_RATED)
                    }
                }
            }
            1 -> {
                (subject as MultipleOptionDialog).dismiss()
                (target as SettingsDialog).viewModel.onOptionSelected()
            }
            else -> (target as SelvoLiaActivity).viewModel.onLinkClicked(subject as String)
        }
    }
}
