/*
 * Factory that builds a SocialUserFollowerEmptyViewHolder around the view that inflate2 produces
 * from the parent group.
 */
package app.profile.labels

import android.view.ViewGroup
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory

class CopyRightDelegate(layoutId: Int) : ViewHolderFactory<Labeled>(layoutId) {
  override fun createViewHolder(viewGroup: ViewGroup) = SocialUserFollowerEmptyViewHolder(viewGroup.inflate2())
}
