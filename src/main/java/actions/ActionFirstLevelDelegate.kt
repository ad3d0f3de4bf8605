/*
 * Builds the holder for one action-sheet row layout by inflating layoutRes into the parent, and
 * gives every holder it creates the same ActionSheetListener.
 */
package actions

import actionsheet.ActionSheetListener
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.viewholder4.ViewHolderFactory
import app.paging.Labeled
import app.viewholder5.BaseViewHolder

class ActionFirstLevelDelegate(
    @LayoutRes layoutRes: Int,
    val listener: ActionSheetListener
) : ViewHolderFactory<Labeled>(layoutRes) {
    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> =
        ActionFirstLevelViewHolder(inflate(viewGroup), listener)
}
