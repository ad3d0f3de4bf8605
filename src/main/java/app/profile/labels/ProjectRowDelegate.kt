/*
 * Creates a ProjectRowViewHolder for each inflated project layout, handing every holder the same
 * MessageView so that row taps reach it.
 */
package app.profile.labels

import android.view.ViewGroup
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder
import lesson.ui.MessageView

class ProjectRowDelegate(
    resourceId: Int,
    val listener: MessageView
) : ViewHolderFactory<Labeled>(resourceId) {

    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> = ProjectRowViewHolder(inflate(viewGroup), listener)

}
