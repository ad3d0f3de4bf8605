package app.aldaren

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.course.item.CourseItemActions

/**
 * Row of a child course inside a parent course; a click hands the course id and its parent id to [listener].
 */
class ChildCourseViewHolder(view: View, val listener: Listener?) : RecyclerView.ViewHolder(view) {

    fun interface Listener {
        /** [parentId] is the course's own id when it has no parent. */
        fun onCourseClick(courseId: Int, parentId: Number)
    }

    fun bind(course: CourseItem) {
        itemView.setOnClickListener { CourseItemActions(this, 2, course).invoke(it) }
    }
}
