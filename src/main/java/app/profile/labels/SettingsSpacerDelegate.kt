/*
 * Produces a DefaultViewHolder for each inflated spacer view and adds no binding logic of its own.
 */
package app.profile.labels

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.DefaultViewHolder

class SettingsSpacerDelegate(@LayoutRes layoutId: Int) : ViewHolderFactory<Labeled>(layoutId) {
  override fun createViewHolder(root: ViewGroup) = DefaultViewHolder(inflate(root))
}
