/*
 * Factory for TitleViewHolder that passes each holder a nullable Listener.
 */
package app.profile.labels

import android.view.ViewGroup
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory

class TitleDelegate(layoutId: Int, private val listener: Listener?) : ViewHolderFactory<Labeled>(layoutId) {

  /**
   * Holders call onSectionClicked when their root view is tapped; with a null listener, taps do
   * nothing.
   */
  interface Listener {
    /** A section title was clicked. */
    fun onSectionClicked()

  }

  override fun createViewHolder(viewGroup: ViewGroup) = TitleViewHolder(viewGroup.inflate2(), listener)
}
