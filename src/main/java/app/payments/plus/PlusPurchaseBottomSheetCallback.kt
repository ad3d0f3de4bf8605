/*
 * On every bottom sheet state change, starts a 500 ms decelerating animation from the sheet's
 * current measured height to the usable window height. Each animation frame goes to
 * BottomSheetHeightUpdater, which writes the frame's value into the sheet's layout params, unless
 * the new state was expanded, in which case it sets match parent on every frame. onSlide does
 * nothing, so sliding alone never resizes the sheet.
 */
package app.payments.plus

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.animation.DecelerateInterpolator
import app.ui.createFloatAnimator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.dalririx.payments.credits.ui.dialogs.PlusPurchaseDialog

/*
 * Animates the height of the plus purchase bottom sheet towards the visible screen height
 * whenever its state changes.
 */
class PlusPurchaseBottomSheetCallback(private val dialog: PlusPurchaseDialog) :
  BottomSheetBehavior.BottomSheetCallback() {

  override fun onSlide(bottomSheet: View, slideOffset: Float) {}

  override fun onStateChanged(bottomSheet: View, newState: Int) {
    val animationFrom = bottomSheet.measuredHeight.toFloat()
    val dialogHeight = with(dialog.requireActivity()) {
      // From API 30 the system bar insets are subtracted, e.g. 2400 bounds minus 100 top and 48
      // bottom gives 2252 px.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = windowManager.currentWindowMetrics
        val windowInsets = windowMetrics.windowInsets.getInsets(WindowInsets.Type.systemBars())
        windowMetrics.bounds.height() - windowInsets.bottom - windowInsets.top
      } else {
        // Older versions use the display's full pixel height.
        resources.displayMetrics.heightPixels
      }
    }
    val animationTo = dialogHeight.toFloat()
    createFloatAnimator(
      from = animationFrom,
      to = animationTo,
      animationDuration = 500L,
      interpolator = DecelerateInterpolator(),
      onUpdateListener = BottomSheetHeightUpdater(
        bottomSheet = bottomSheet,
        state = newState
      )
    ).start()
  }

  private class BottomSheetHeightUpdater(
    private val bottomSheet: View,
    private val state: Int
  ) : (Float) -> Unit {

    override fun invoke(param: Float) {
      val bottomSheetLayoutParams = bottomSheet.layoutParams
      if (state == BottomSheetBehavior.STATE_EXPANDED) bottomSheetLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
      else {
        bottomSheetLayoutParams.height = param.toInt()
      }
      bottomSheet.layoutParams = bottomSheetLayoutParams
    }
  }
}
