/*
 * A course-title list row that carries the fields a click needs. Its item layout is fixed, and its
 * label is courseId as text, so 42 gives "42".
 */
package app.course.rows

import androidx.annotation.LayoutRes
import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class BasicCourseTitleRow(
  val courseId: Int,
  override val title: String,
  val courseNumber: Int,
  val imageUrl: String,
  val parentId: Int
) : Labeled {

  override val layoutRes: Int
    @LayoutRes
    get() = R.layout.item_basic_course_title

  override val label: String
    get() = courseId.toString()
}
