/*
 * A View.OnClickListener that picks its action by kind and casts receiver to the object that owns
 * that action. Kind 0 applies a popular-category filter on the wishlist detail screen. Kind 1
 * forwards to a force-update listener, and kind 2 opens the app's system settings page from a
 * camera screen. Kind 3 replays a video, and any other value notifies and dismisses a rating
 * dialog. The clicked view is never read.
 */
package wishlist.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import app.content3.NavigationOrigin
import org.dalririx.courses_core.domain.entities.Category
import org.dalririx.courses_core.domain.entities.CategoryOrder
import org.dalririx.image_picker.ui.camera.CameraActivity as CameraActivityOld
import org.dalririx.player.main.presentation.views.CustomPlayerView
import org.dalririx.proactiveratings.dialog.ThanksRatingDialog
import org.dalririx.splash.presentation.dialogs.ForceUpdateDialog
import org.dalririx.wishlist.presentation.detail.view.WishListDetailActivity

class ClickHandler(
  private val receiver: Any,
  private val kind: Int
) : View.OnClickListener {

  override fun onClick(view: View) {
    when (kind) {
      0 -> {
        val activity = receiver as WishListDetailActivity
        // The category title comes from a string resource id. The filter is tagged with the
        // wishlist-detail origin and marked as a plan filter.
        activity.editListViewModel
          .onCategoryFilterApplied(
            Category(
              title = activity.getString(2131886482),
              order = CategoryOrder.POPULAR,
            ),
            filterBadge = NavigationOrigin.WISHLIST_DETAIL,
            isPlanFilter = true,
          )
      }

      // With a null listener, the click does nothing.
      1 -> {
        (receiver as ForceUpdateDialog).listener?.onUpdate()
      }

      // The settings URI has the form package:<packageName>, built from the camera activity's own
      // package name.
      2 -> {
        (receiver as CameraActivityOld).startActivity(
          Intent(
            "android.settings.APPLICATION_DETAILS_SETTINGS",
            Uri.fromParts("package", receiver.packageName, null as String?)
          ).apply {
            addCategory("android.intent.category.DEFAULT")
            addFlags(268435456)
            addFlags(1073741824)
            addFlags(8388608)
          }
        )
      }

      3 -> (receiver as CustomPlayerView).replayVideo()
      else -> {
        (receiver as ThanksRatingDialog).apply {
          // The listener is told first, and then the dialog is dismissed by its tag. A null
          // listener skips only the notification.
          listener?.onDismiss()
          dismissDialogByTag("ThanksRatingDialog")
        }
      }
    }
  }
}
