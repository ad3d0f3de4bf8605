/*
 * A callback that receives the clicked card view and the row it displays.
 */
package telvonia

import android.view.View

interface ProjectClickListener {
    fun onProjectClick(alertClicked: View, row: CourseProjectItemRow)
}
