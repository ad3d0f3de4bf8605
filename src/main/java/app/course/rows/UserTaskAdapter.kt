/*
 * Inflates its layout into a UserTaskViewHolder wired to this factory's TextClickListener. That
 * listener then receives avatar clicks along with the bound UserTaskRow.
 */
package app.course.rows

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder
import app.paging.Identifiable
import app.paging.Labeled

class UserTaskAdapter(
  @LayoutRes layoutRes: Int,
  private val listener: TextClickListener
) : ViewHolderFactory<Labeled>(layoutRes = layoutRes) {

  override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<Identifiable> =
    UserTaskViewHolder(
      inflate(viewGroup),
      listener
    )
}
