/*
 * A factory that inflates the given layout into a ShapedImageViewHolder and hands every holder it
 * creates the same TopicItemClickListener.
 */
package app.comments.ui

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class TopicItemDelegate(
  @LayoutRes resource: Int,
  private val listener: TopicItemClickListener
) : ViewHolderFactory<Labeled>(resource) {

  override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> {
    return ShapedImageViewHolder(inflate(viewGroup), listener)
  }

}
