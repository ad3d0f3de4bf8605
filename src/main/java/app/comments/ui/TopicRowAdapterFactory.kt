/*
 * Builds the view holders for topic rows from one layout resource.
 */
package app.comments.ui

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class TopicRowAdapterFactory(
  @LayoutRes layoutRes: Int,
  private val listener: TopicRowListener
) : ViewHolderFactory<Labeled>(layoutRes) {
  override fun createViewHolder(parent: ViewGroup): BaseViewHolder<*> {
    // Each call wraps the view from inflate(parent) in a new holder that shares the single
    // TopicRowListener.
    return TopicItemViewHolder(inflate(parent), listener)
  }
}
