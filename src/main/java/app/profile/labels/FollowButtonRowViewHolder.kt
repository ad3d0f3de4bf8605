/*
 * View holder for SpacerRow items that binds the follow-button layout once. On recycling it posts
 * a SwitchRunnable to a main-thread handler, and attaching again cancels that runnable.
 */
package app.profile.labels

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.DecelerateInterpolator
import app.core.SwitchRunnable
import app.course.handlers.LessonAccessBinding
import app.paging.Identifiable
import app.ui.createFloatAnimator
import app.viewholder5.BaseViewHolder
import kotlin.jvm.internal.Ref

class FollowButtonRowViewHolder(val root: View) : BaseViewHolder<Identifiable>(root) {
  companion object {
    const val INITIAL_STATE = 0

    fun fadeIn(view: View) {
      view.alpha.createFloatAnimator(1.0f, 100, DecelerateInterpolator()) {
        view.alpha = it
      }.start()
    }

    fun fadeOut(view: View) {
      view.alpha.createFloatAnimator(0.0f, 200, DecelerateInterpolator()) {
        view.alpha = it
      }.start()
    }
  }

  val followButtonHolder = LessonAccessBinding.bind(root)

  private var pendingAnimation: SwitchRunnable? = null

  private val handler = Handler(Looper.getMainLooper())

  /**
   * Only checks the type, and throws if the item is not SpacerRow.
   */
  override fun bindItem(item: Identifiable) {
    item as SpacerRow
  }

  override fun onRecycled() {
    pendingAnimation = SwitchRunnable(Ref.ObjectRef<Any>(), 5, this)
    handler.post(pendingAnimation as Runnable)
  }

  /**
   * Removes every callback on this handler, so a runnable posted by onRecycled that has not yet
   * run is dropped.
   */
  override fun onAttached() {
    handler.removeCallbacksAndMessages(null)
  }
}
