/*
 * Runs one of four actions chosen by kind. Kind 0 shows argument as a navigator message with an
 * empty second text, and kind 1 logs it through a profile controller's logger. Kind 2 publishes a
 * map on the wishlist changes channel. Any other kind closes a MultipleOptionDialog, reloads the
 * user's projects and posts an event for creating a project on the website. The owner and argument
 * types must match the kind or the casts throw.
 */
package Rh

import Ae.CallbackAdapter
import Bs.NumberUtils
import Hp.AppNavigator
import app.profile2.ProfileScreenController
import cd.RxUtils
import wishlist.sync.WishlistRepositoryImpl
import org.dalririx.components.dialogs.MultipleOptionDialog
import org.dalririx.courses_projects.presentation.view.SelvoLiaProjectsFragment
import projects.list.ErrorHandler
import projects.list.ResultHandler
import projects2.CreateProjectOnWebSiteEvent

// Runs one of several actions selected by [kind] on [owner] with [argument].
class DeepLinkCallback(
    val owner: Any,
    val kind: Int,
    val argument: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                (owner as AppNavigator).showMessage(argument as String, "")
            }
            1 -> (owner as ProfileScreenController).logger.log(argument as String)
            2 -> (owner as WishlistRepositoryImpl).wishlistChangesDatasource.publish(
                "WISHLIST_CHANGES_CHANNEL",
                argument as Map<*, *>,
            )
            else -> {
                (owner as MultipleOptionDialog).dismiss()
                val fragment = argument as SelvoLiaProjectsFragment
                val viewModel = fragment.viewModel
                val courseId = fragment.courseId
                val userId = NumberUtils.orZero(viewModel.userId)
                val repository = viewModel.repository
                // The remote load runs on the repository's schedulers, and its subscription is
                // added to the view model's disposables so it can be disposed with them.
                val disposable = RxUtils.withSchedulers(
                    repository.remote.load(userId).map(CallbackAdapter(repository, 12)),
                    repository.schedulers,
                ).subscribe(ResultHandler, ErrorHandler)
                viewModel.disposables.add(disposable)
                val localeProvider = viewModel.settings.localeProvider
                // A courseId of 0 leaves the course query off the URL; courseId 42 instead appends
                // ?course=42 after the language-coded path.
                val url = if (courseId == 0) {
                    "https://www.artclass.example/${localeProvider.languageCode()}/projects/new"
                } else {
                    "https://www.artclass.example/" + localeProvider.languageCode() + "/projects/new?course=" + courseId
                }
                val event = CreateProjectOnWebSiteEvent(url)
                viewModel.events.post(event)
            }
        }
    }
}
