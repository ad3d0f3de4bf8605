/*
 * Binds a BasicCourseTitleRow by showing its title and making its image clickable; a click copies
 * the row's fields into ChildCourseParams for the listener. Both child views are looked up at
 * construction, so a layout that lacks image or course_title fails when the holder is created, not
 * at bind time.
 */
package app.course.rows

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.viewholder5.BaseViewHolder
import app.paging.Identifiable

class BasicCourseTitleViewHolder(
  view: View,
  val listener: ChildCourseListener
) : BaseViewHolder<Identifiable>(view) {

  private val imageView: ImageView = view.requireChildView(R.id.image)
  private val titleView: TextView = view.requireChildView(R.id.course_title)

  override fun bindItem(item: Identifiable) {
    val row = item as BasicCourseTitleRow

    titleView.text = row.title
    // Setting a listener replaces the one from the previous bind, so a recycled holder reports
    // only the row it now shows.
    imageView.setOnClickListener {
      listener.onChildCourseClick(
        params = ChildCourseParams(
          id = row.courseId,
          title = row.title,
          imageUrl = row.imageUrl,
          courseNumber = row.courseNumber,
          parentId = row.parentId
        )
      )
    }
  }

  // Looks up a child view that the layout must contain.
  private fun <T : View> View.requireChildView(id: Int): T =
    findViewById<T>(id)
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
