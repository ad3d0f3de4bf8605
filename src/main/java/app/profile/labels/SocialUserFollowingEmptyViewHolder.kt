/*
 * Sets the subtitle text of the following empty-state layout to a message chosen from the row.
 */
package app.profile.labels

import android.view.View
import app.course.handlers.SubtitleBinding
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder

class SocialUserFollowingEmptyViewHolder(val root: View) : BaseViewHolder<Identifiable>(root) {

  val messageHolder = SubtitleBinding.bind(root)

  override fun bindItem(item: Identifiable) {
    // Only true selects the current-profile message; false or null format the other-profile string
    // with the permalink.
    item as SocialUserFollowingEmptyRow
    messageHolder.text.setText(
        if (item.isCurrentProfile == true) context.getString(R.string.empty_following_message_current_profile)
        else context.getString(R.string.empty_following_message_other_profile, item.permalink)
    )
  }

}
