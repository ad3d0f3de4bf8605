package Ae

import androidx.recyclerview.widget.RecyclerView

/**
 * The app's own holder of a screen's views, under the shrunk name its users import; [type] 8 holds
 * a course's projects list, which the projects are rendered into.
 */
class MixedCallback(val target: Any, val type: Int) {

    /** The projects list, or null when this holder was made for another view. */
    val projectsRenderer: RecyclerView?
        get() = target as? RecyclerView

    /** The projects list, under the name the empty-projects check reads it by. */
    val projectsList: RecyclerView?
        get() = projectsRenderer
}
