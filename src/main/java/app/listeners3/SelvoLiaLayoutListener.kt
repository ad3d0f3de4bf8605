/*
 * Layout listener that, whenever the view's bounds change, gives the activity a new visibleRect
 * and fills it with the player view's visible bounds in global coordinates.
 */
package app.listeners3

import android.graphics.Rect
import android.view.View
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity

class SelvoLiaLayoutListener(val activity: SelvoLiaActivity) :
    View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Any moved edge counts as a change. An unchanged layout pass returns early and keeps the
        // previous rect.
        val viewChanged = left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom
        if (!viewChanged) return

        // The rect is stored before it is filled with the player's visible bounds
        val rect = Rect()
        activity.visibleRect = rect
        activity.binding.playerView.getGlobalVisibleRect(rect)
    }
}
