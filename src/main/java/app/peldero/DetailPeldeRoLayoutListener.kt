/*
 * Pads the top of the activity's contentLayout by the observed view's height, once, after that
 * view's first layout.
 */
package app.peldero

import android.view.View
import org.dalririx.downloads.presentation.views.DetailPeldeRoActivity

class DetailPeldeRoLayoutListener(private val activity: DetailPeldeRoActivity) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Unregisters first, so later layouts of v do not reapply the padding.
        v.removeOnLayoutChangeListener(this)
        activity.binding.contentLayout.setPadding(0, v.height, 0, 0)
    }
}
