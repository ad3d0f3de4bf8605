package projects.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import org.dalririx.profile.presentation.views.ProjectsFragment

/**
 * After each layout of the projects list, asks for the next page while the whole list fits on
 * screen: then no scroll can reach the end and trigger it. [visibleThreshold] is how many items
 * from the end count as the end.
 */
class LastItemLayoutListener(
    private val layoutManager: LinearLayoutManager,
    private val visibleThreshold: Int,
    private val fragment: ProjectsFragment,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        val itemCount = layoutManager.itemCount
        if (itemCount > 0 && layoutManager.findLastVisibleItemPosition() + visibleThreshold >= itemCount) {
            fragment.onLastItemIsShow()
        }
    }
}
