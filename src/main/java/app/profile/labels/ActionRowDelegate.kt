/*
 * Builds the view holder for a clickable action row: createViewHolder inflates the resId layout
 * and sends a click anywhere on the row to the listener.
 */
package app.profile.labels

import android.view.ViewGroup
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder
import app.viewholder5.DefaultViewHolder

class ActionRowDelegate(resId: Int, val listener: ActionRowListener?) :
        ViewHolderFactory<Labeled>(resId) {

    interface ActionRowListener {
        fun onActionClick()

        /** The row's click, under the name the click listeners call. */
        fun onClick() = onActionClick()
    }

    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> {
        val view = inflate(viewGroup)
        view.setOnClickListener {
            // A null listener makes the click do nothing, and onActionClick is called directly, so
            // overriding only onClick has no effect here.
            listener?.onActionClick()
        }
        return DefaultViewHolder(view)
    }
}
