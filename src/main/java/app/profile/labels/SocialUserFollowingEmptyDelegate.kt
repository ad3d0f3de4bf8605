/*
 * Factory that wraps the view inflate2 produces from the parent group in a
 * SocialUserFollowingEmptyViewHolder.
 */
package app.profile.labels

import android.view.ViewGroup
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory

class SocialUserFollowingEmptyDelegate(layoutId: Int) : ViewHolderFactory<Labeled>(layoutId) {
  override fun createViewHolder(viewGroup: ViewGroup) = SocialUserFollowingEmptyViewHolder(viewGroup.inflate2())
}
