/*
 * Creates a TextViewHolder for its layout type by inflating the row into the parent; the inflated
 * root must be a TextView, because TextViewHolder casts it.
 */
package app.projectviewer

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class TextRowDelegate(
  @LayoutRes viewType: Int
) : ViewHolderFactory<Labeled>(viewType) {
  override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<Identifiable> {
    return TextViewHolder(inflate2(viewGroup))
  }
}
