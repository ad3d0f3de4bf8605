/*
 * Sets up each tab of a TabLayout for a downloads fragment. Positions 0 and 1 get string-resource
 * labels and other positions get null text. Every tab view gets a click delegate built from the
 * tab's position.
 */
package app.tasks2

import app.mycourses.actions.TrackTabSelectedAction
import app.ui.setClickDelegate

import com.google.android.material.tabs.TabLayout

import org.dalririx.mycourses.presentation.views.MyCoursesDownloadsFragment

public class ForwardingCallback(@JvmField val target: Any?) : com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // target must be a MyCoursesDownloadsFragment, or this cast throws when the first tab is
        // configured.
        val fragment = target as MyCoursesDownloadsFragment
        val label = when (position) {
            0 ->
                fragment.getString(2131886896)
            1 ->
                fragment.getString(2131886897)
            else ->
                null
        }

        tab.setText(label)
        tab.view.setClickDelegate(fragment.requireBinding().root, TrackTabSelectedAction(position, fragment))
    }
}
