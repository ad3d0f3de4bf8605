/*
 * Factory that wraps the view inflate2 produces from the parent group in a
 * FollowButtonRowViewHolder.
 */
package app.profile.labels

import android.view.ViewGroup
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory

class FollowButtonRowDelegate(layoutId: Int) :  ViewHolderFactory<Labeled>(layoutId) {
  override fun createViewHolder(viewGroup: ViewGroup) = FollowButtonRowViewHolder(viewGroup.inflate2())
}
