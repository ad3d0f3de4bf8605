/*
 * Inflates its layout and wraps the view in a MarkUnitFinishedViewHolder that reports to this
 * factory's ProgressListener. The row's behaviour lives in that holder class.
 */
package app.course.rows

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder
import app.paging.Identifiable
import app.paging.Labeled

class ProgressAdapter(
  @LayoutRes layoutRes: Int,
  private val listener: ProgressListener
) : ViewHolderFactory<Labeled>(layoutRes) {

  override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<Identifiable> =
    MarkUnitFinishedViewHolder(
      view = inflate(viewGroup),
      listener = listener
    )
}
