/*
 * Inflates its layout for a parent group and wraps the view in a BasicCourseTitleViewHolder. Every
 * holder it creates gets this factory's listener, so image clicks from all of them reach the same
 * object.
 */
package app.course.rows

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder
import app.paging.Identifiable
import app.paging.Labeled

class CourseChildAdapter(
  @LayoutRes layoutRes: Int,
  private val listener: ChildCourseListener
) : ViewHolderFactory<Labeled>(layoutRes) {

  override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<Identifiable> = BasicCourseTitleViewHolder(
    view = inflate(viewGroup),
    listener = listener
  )
}
