/*
 * A user task list row whose label is its taskId and whose layout is fixed. The user must be
 * passed in but may be null, while the other two fields default to null.
 */
package app.course.rows

import androidx.annotation.LayoutRes
import app.paging.Labeled
import kotlinx.parcelize.Parcelize
import org.dalririx.courses_core.domain.entities.User

@Parcelize
data class UserTaskRow(
  val taskId: String,
  val isPractice: Boolean? = null,
  val createdAt: Int? = null,
  val user: User?
) : Labeled {

  override val label: String
    get() = taskId
  override val layoutRes: Int
    @LayoutRes
    get() = R.layout.item_user_task
}
