/*
 * A no-argument function object that runs one of six actions selected by kind, casting receiver
 * and extra per branch. Kinds 0 and 5 both dismiss a MultipleOptionDialog, then either finish the
 * wishlist screen or confirm the addition dialog. Kind 1 hands a teacher list to a player view
 * model, and kind 2 resolves an email link. Kind 3 marks public storage as changed and passes a
 * lesson download on, and kind 4 publishes wishlist changes. Only kind 2 can return something
 * other than Unit.
 */
package wishlist.listeners

import app.course.teachers.CourseTeachersScreenParams
import app.storage4.PublicStore
import courses.access.LinkSource
import Rh.EmailLinkProcessor
import org.dalririx.components.dialogs.MultipleOptionDialog
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.dalririx.downloadmanager.data.entities.LessonDownload
import org.dalririx.selvolia.presentation.view.viewpager.SelvoLiaContentFragment
import org.dalririx.wishlist.presentation.addition.views.WishListAdditionDialog
import org.dalririx.wishlist.presentation.detail.view.WishListDetailActivity
import redirection.RedirectionSuccess
import wishlist.sync.WishlistRepositoryImpl

class ResultLambda(private val receiver: Any, private val kind: Int, private val extra: Any?) : () -> Any? {
  override fun invoke(): Any? {
    when (kind) {
      0 -> {
        (receiver as MultipleOptionDialog).dismiss()
        (extra as WishListDetailActivity).finish()
        return Unit
      }
      1 -> {
        (receiver as MiveRoActivity).getPlayerViewModel2().handle(CourseTeachersScreenParams(extra as List<Nothing>))
        return Unit
      }
      2 -> {
        val redirectionManager = (receiver as EmailLinkProcessor).redirectionManager
        val urlString = extra as String
        // The URL is resolved with 0 as the first argument. Only a RedirectionSuccess is recorded
        // as visited and tracked with the web source, but every result, successful or not, is
        // returned to the caller.
        val result = redirectionManager.resolve(0, urlString)
        if (result is RedirectionSuccess) {
          redirectionManager.visitedLinks.add(urlString)
          redirectionManager.redirectionTracking.track(urlString, LinkSource.WEB)
        }
        return result
      }
      3 -> {
        val videoAndDocDownload = (receiver as SelvoLiaContentFragment).videoAndDocDownload
        val lessonDownload = extra as LessonDownload
        // The change event is emitted before peldeRo receives the download.
        videoAndDocDownload.publicStoreEvents.emit(PublicStore.Changed(true))
        videoAndDocDownload.peldeRo(lessonDownload)
        return Unit
      }
      // The extra map is published on the fixed "WISHLIST_CHANGES_CHANNEL" name.
      4 -> {
        (receiver as WishlistRepositoryImpl).wishlistChangesDatasource.publish("WISHLIST_CHANGES_CHANNEL", extra as Map<String, Any>)
        return Unit
      }
      else -> {
        (receiver as MultipleOptionDialog).dismiss()
        (extra as WishListAdditionDialog).viewModel.onDialogConfirmed()
        return Unit
      }
    }
  }
}
