/*
 * Builds toggle view holders for one layout resource.
 */
package app.comments.ui

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class TopicLikeAdapterFactory(
  @LayoutRes layoutRes: Int,
  private val listener: CommentsVisibilityListener?
) : ViewHolderFactory<Labeled>(layoutRes) {
  override fun createViewHolder(parent: ViewGroup): BaseViewHolder<*> {
    // Every holder gets the view from inflate(parent) and shares the one optional visibility
    // listener.
    return ToggleViewHolder(inflate(parent), listener)
  }
}
