/*
 * Creates a CourseDescriptionViewHolder for each new row view by inflating the given layout and
 * passing on the listener, which may be null.
 */
package app.course

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class DataRowDelegate(
  @LayoutRes layoutRes: Int,
  private val listener: CourseRowListener?,
) : ViewHolderFactory<Labeled>(layoutRes) {
  override fun createViewHolder(parent: ViewGroup): BaseViewHolder<*> {
    return CourseDescriptionViewHolder(
      inflate(parent),
      listener
    )
  }
}
