/*
 * Fills the title text of the follower empty-state layout with a message chosen from the row.
 */
package app.profile.labels

import android.view.View
import app.course.handlers.TitleBinding
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder

class SocialUserFollowerEmptyViewHolder(val root: View) : BaseViewHolder<Identifiable>(root) {

  val messageHolder = TitleBinding.bind(root)

  override fun bindItem(item: Identifiable) {
    // Only true picks the current-profile message; false and null both use the other-profile text,
    // formatted with the permalink.
    item as SocialUserFollowerEmptyRow
    messageHolder.text.setText(
        if (item.isCurrentProfile == true) context.getString(R.string.empty_follower_message_current_profile)
        else context.getString(R.string.empty_follower_message_other_profile, item.permalink)
    )
  }

}
