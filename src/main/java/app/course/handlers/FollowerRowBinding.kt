package app.course.handlers

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.dalririx.R
import org.dalririx.progress.DownloadProgressView
import org.dalririx.social.presentation.views.FollowButton

/**
 * Views of a row with an icon and a text: a resource file row (text, download icon, progress,
 * action and name, given to the constructor) or a follower row (root, avatar, follow button,
 * full name and permalink, found by [bind]). Each row sets only its own views; reading another
 * row's view throws.
 */
class FollowerRowBinding private constructor() {
    lateinit var text: TextView
    lateinit var icon: ImageView
    lateinit var progress: DownloadProgressView
    lateinit var action: View
    lateinit var name: TextView

    lateinit var root: View
    lateinit var avatar: ImageView
    lateinit var followButton: FollowButton
    lateinit var fullNameText: TextView
    lateinit var permalinkText: TextView

    constructor(text: TextView, icon: ImageView, progress: DownloadProgressView, action: View, name: TextView) : this() {
        this.text = text
        this.icon = icon
        this.progress = progress
        this.action = action
        this.name = name
    }

    companion object {
        /** Throws NullPointerException naming the first required view the follower row lacks. */
        @JvmStatic
        fun bind(rootView: View): FollowerRowBinding {
            fun <T : View> required(id: Int): T = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

            return FollowerRowBinding().apply {
                root = rootView
                avatar = required(R.id.avatar)
                followButton = required(R.id.follow_button)
                fullNameText = required(R.id.full_name_text)
                permalinkText = required(R.id.permalink)
            }
        }
    }
}
