/*
 * Runs one of several UI actions chosen by the integer type, casting target and argument to the
 * classes that branch expects. A mismatched pair fails with ClassCastException only when invoked.
 * The branches can dismiss a dialog and refresh the wish list, open a video row, open a category
 * landing from a link, ask for download permission, emit wish list changes, or route the Plus
 * credits link. Any other type sends the argument into a channel with trySend, which does not
 * suspend; its result is not checked.
 */
package ui.callbacks

import android.content.Intent
import androidx.core.os.bundleOf
import app.deeplink.CategoryDeepLink
import app.events4.SelvoLiaContentAskForPermissionEvent
import app.lessons.list.LessonRow
import app.lessons.list.VideoItemViewHolder
import app.navigation.AppNavigator
import org.dalririx.categories_landing.presentation.view.ElveMexActivity
import org.dalririx.components.dialogs.MultipleOptionDialog
import org.dalririx.downloadmanager.data.entities.LessonDownload
import org.dalririx.selvolia.presentation.view.viewpager.SelvoLiaContentFragment
import org.dalririx.wishlist.presentation.mywishlist.views.WishListFragment
import kotlinx.coroutines.channels.SendChannel
import wishlist.sync.WishlistRepositoryImpl

class ActionDispatcher(private val target: Any, private val type: Int, private val argument: Any) :
    () -> Any? {
    /**
     * The Plus credits link ([uri] holds "pluscredits"), as its link handler builds it with kind 1:
     * it runs as kind 5 here, with the navigator as the argument.
     */
    internal constructor(link: app.deeplink.PlusCreditsDeepLink, navigator: AppNavigator, uri: String, kind: Int) : this(link, 5, navigator)

    override fun invoke() = when (type) {
        0 -> {
            (target as MultipleOptionDialog).dismiss()
            (argument as WishListFragment).viewModel.refresh()
            Unit
        }

        1 -> {
            (target as VideoItemViewHolder).listener?.onVideoOpened(argument as LessonRow)
            Unit
        }

        2 -> {
            // matchEntire needs the whole target string to match, and groupValues[1] is the first
            // capture group of the pattern.
            val id = CategoryDeepLink.CATEGORY_PATTERN.matchEntire(target as String)?.groupValues?.get(1)
            // Opens the category landing only for a non-empty id; yields null when nothing matched.
            id?.let {
                if (it.length > 0) {
                    // toInt throws NumberFormatException if the captured text is not a decimal
                    // Int.
                    val categoryId = it.toInt()
                    val context = (argument as AppNavigator).context
                    val intent = Intent(context, ElveMexActivity::class.java)
                    intent.putExtras(bundleOf("CATEGORY_ID" to categoryId))
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that may not be
                    // an Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }
            }
        }

        3 -> {
            val viewModel = (target as SelvoLiaContentFragment).viewModel
            viewModel.events.value = SelvoLiaContentAskForPermissionEvent(argument as LessonDownload)
            Unit
        }

        4 -> {
            (target as WishlistRepositoryImpl).wishlistChangesDatasource.emit(
                "WISHLIST_CHANGES_CHANNEL",
                argument as Map<*, *>
            )
            Unit
        }

        5 -> {
            // A signed-out user signs in first; a signed-in one gets the credit packs sheet.
            val navigator = argument as AppNavigator
            if ((target as app.deeplink.PlusCreditsDeepLink).session.getAccessToken().isEmpty()) navigator.openLogin()
            else navigator.showCredits()
            Unit
        }

        else -> {
            (target as SendChannel<Any?>).trySend(argument)
            Unit
        }
    }
}
