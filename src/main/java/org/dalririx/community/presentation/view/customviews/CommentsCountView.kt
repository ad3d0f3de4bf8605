/*
 * Shows a comment count and a caption with the latest post's relative date and author, using two
 * text views from an inflated layout. The init block inflates the layout as children, and
 * onFinishInflate checks the three required views and builds binding. setCommentsCount and
 * bindPost write through binding with safe calls. They do nothing while binding is null, which is
 * the case before that check and after any child is removed.
 */
package org.dalririx.community.presentation.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks.PairTextBinding
import app.extensions.findChildViewById
import app.util.orZero
import app.util.formatCompactNumber
import app.util3.RelativeDateFormatter
import org.dalririx.community.R
import org.dalririx.courses_core.domain.entities.LatestPost
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CommentsCountView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), KoinComponent {

    private val dateUtils: RelativeDateFormatter by inject()
    var binding: PairTextBinding? = null

    init {
        inflate(context, R.layout.comments_count_group, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // id tracks the view being looked up, so the thrown message names the first missing one;
        // with no stats_icon, it names stats_icon.
        var id = R.id.stats_first_text
        val firstText = findChildViewById<TextView>(this, id)
        if (firstText != null) {
            id = R.id.stats_icon
            if (findChildViewById<ImageView>(this, id) != null) {
                id = R.id.stats_second_text
                val secondText = findChildViewById<TextView>(this, id)
                if (secondText != null) {
                    binding = PairTextBinding(firstText, secondText)
                    return
                }
            }
        }
        val resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        binding = null
    }

    fun setCommentsCount(count: Int) {
        binding?.firstText?.text = count.formatCompactNumber()
    }

    fun bindPost(comment: LatestPost?, inLevelTen: Boolean) {
        // A null post or date falls back to time 0, and a null author falls back to an empty name.
        val dateFormatted = dateUtils.formatRelativeTime(comment?.createdAt?.toLong().orZero())
        val username = comment?.user?.permalink.orEmpty()
        val dateAndAuthor = context.getString(R.string.comment_caption_1, dateFormatted, username)
        binding?.secondText?.text = "· $dateAndAuthor"
        binding?.secondText?.visibility = if (inLevelTen) View.GONE else View.VISIBLE
    }
}
