/*
 * A factory that inflates the layout passed to its constructor and wraps the inflated view in a
 * VideoRowViewHolder.
 */
package app.projectviewer

import android.view.ViewGroup
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class ProjectViewerVideoAdapter(layoutRes :Int) : ViewHolderFactory<Labeled>(layoutRes) {

    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> {

        return VideoRowViewHolder(inflate(viewGroup))
    }
}
