/*
 * Inflates the layout given at construction and wraps it in a TopicLikeCommentViewHolder, passing
 * along the optional, possibly null, carousel listener.
 */
package app.comments.ui

import android.view.ViewGroup
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class EditorImageRowDelegate(layoutRes: Int,private val listener: ImageCarouselListener?): ViewHolderFactory<Labeled>(layoutRes) {
    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> {
        val view =  inflate(viewGroup) 
        return TopicLikeCommentViewHolder(view,listener)
    } 
}
