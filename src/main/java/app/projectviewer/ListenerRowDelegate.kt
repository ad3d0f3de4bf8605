/*
 * Creates a UserActionsViewHolder for its layout type, inflating the row into the parent with
 * inflate2 and passing it the CommentCardListener this delegate was given.
 */
package app.projectviewer

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder
import callbacks.CommentCardListener

class ListenerRowDelegate(
  @LayoutRes viewType: Int,
  private val listener: CommentCardListener
) : ViewHolderFactory<Labeled>(viewType) {
  override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<Identifiable> {
    return UserActionsViewHolder(inflate2(viewGroup), listener)
  }
}
