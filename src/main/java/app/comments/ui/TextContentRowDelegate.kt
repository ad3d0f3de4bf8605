/*
 * Inflates the layout given at construction into a TextContentViewHolder, passing along the
 * optional text click listener.
 */
package app.comments.ui

import android.view.ViewGroup
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class TextContentRowDelegate(layoutRes: Int ,private val listener: TextRowListener?): ViewHolderFactory<Labeled>(layoutRes) {
    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<Labeled> {
        val view =  inflate(viewGroup) 
        return TextContentViewHolder(view,listener)
    } 
}
