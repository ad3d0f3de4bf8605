/*
 * On each scroll, shifts playerView up by scrollView's scrollY so it moves with the content; a
 * scrollY of 120 gives a translationY of -120.
 */
package app.peldero

import android.view.ViewTreeObserver
import org.dalririx.downloads.presentation.views.DetailPeldeRoActivity

class DetailPeldeRoScrollListener(private val activity: DetailPeldeRoActivity) :
    ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        val y = activity.binding.scrollView.scrollY.toFloat()
        activity.binding.playerView.translationY = -y
    }
}
