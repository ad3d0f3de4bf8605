/*
 * Factory that creates a FollowerViewHolder for each inflated view, passing every holder the same
 * listener given to this delegate.
 */
package app.profile.labels

import android.view.ViewGroup
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import lesson.ui.LessonHeaderView

class SocialUserRowDelegate(layoutId: Int, private val listener: LessonHeaderView) : ViewHolderFactory<Labeled>(layoutId) {
  override fun createViewHolder(viewGroup: ViewGroup) = FollowerViewHolder(viewGroup.inflate2(), listener)
}
