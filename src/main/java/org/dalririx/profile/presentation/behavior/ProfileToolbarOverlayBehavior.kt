/*
 * Fades and slides the profile toolbar overlay in step with the profile app bar inside a
 * CoordinatorLayout. Each time the app bar moves, the overlay's alpha and translation follow how
 * far the bar has scrolled. The tab bar shows only near full opacity, and the listener is told
 * when the halfway mark is crossed.
 */
package org.dalririx.profile.presentation.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import org.dalririx.R
import org.dalririx.profile.presentation.customview.ProfileTabBar
import org.dalririx.profile.presentation.customview.ProfileToolbarOverlay
import profile.tabs.TabAction
import app.ui.setInvisible
import app.ui.setVisible
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.min

class ProfileToolbarOverlayBehavior(context: Context, attributeSet: AttributeSet) :
    CoordinatorLayout.Behavior<ProfileToolbarOverlay>(context, attributeSet) {

    override fun layoutDependsOn(parent: CoordinatorLayout, child: ProfileToolbarOverlay, dependency: View): Boolean {
        return dependency.id == R.id.profileAppBar
    }

    /**
     * Example: with a 100 px overlay, a 300 px app bar and an app bar top of -50, totalHeight is
     * 200, alpha is 0.25 and translationY is -75. At a top of -200 or beyond, alpha is 1 and
     * translationY is 0.
     */
    override fun onDependentViewChanged(parent: CoordinatorLayout, overlay: ProfileToolbarOverlay, dependency: View): Boolean {
        with(overlay) {
            val overlayHeight = overlay.height
            val appBarHeight = dependency.height
            val childHeight = dependency.top
            val totalHeight = abs(overlayHeight - appBarHeight)
            val translateFactor = min(totalHeight, abs(childHeight))
            val alpha = translateFactor.toFloat() / totalHeight

            val overlayTranslation = (alpha - 1) * overlay.height
            val overlayTranslationInt = floor(overlayTranslation)

            translationY = overlayTranslationInt.coerceIn(-overlay.height.toFloat(), 0f)

            overlay.alpha = alpha

            if (alpha > 0.98f) {
                (binding.headerNodes as ProfileTabBar).setVisible()
            } else {
                (binding.headerNodes as ProfileTabBar).setInvisible()
            }

            val newState = if (alpha >= 0.5F) TabAction.SHOWN else TabAction.NOT_SHOWN
            // The listener is called only when the state flips at alpha 0.5, not on every scroll
            // step.
            if (newState != currentState) {
                currentState = newState
                profileToolbarOverlayListener?.bindTabs(newState)
            }
        }
        return true
    }

    companion object
}
