/*
 * Runs one of six click actions chosen by the int action, casting target to the type that action
 * expects. A target of the wrong type throws ClassCastException at click time, not at
 * construction. Action 0 reaches a ManagePlusSubscriptionViewHolder, action 1 a category holder,
 * action 2 a player view, action 3 a (View) -> Unit, action 4 a rating dialog, and any other value
 * a thumbnail holder.
 */
package app.profile.labels

import android.view.View
import app.search.filters.CategoryViewHolder
import app.search.filters.SearchCategoryRow
import fullscreen.thumbnail.FullscreenImageAdapter
import org.dalririx.components.dialogs.BasicDialog
import org.dalririx.player.main.presentation.views.CustomPlayerView
import org.dalririx.proactiveratings.dialog.ThanksRatingDialog

/**
 * Click listener that runs one of several actions on its target, chosen by [action].
 */
internal class RowClickListener(private val target: Any, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val t = target as ManagePlusSubscriptionViewHolder
                t.listener?.onActionClicked()
            }
            1 -> {
                val t = target as CategoryViewHolder
                // If the holder has no bound item, the click does nothing.
                val item = t.item as SearchCategoryRow?
                if (item != null) {
                    t.listener?.showCategories(listOf(item.category))
                }
            }
            2 -> {
                val t = target as CustomPlayerView
                // The player is paused before the fullscreen-off event is reported.
                t.onPause()
                t.eventListener?.onFullscreenChanged(false)
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val l = target as (View) -> Unit
                l.invoke(v)
            }
            4 -> {
                val t: BasicDialog = target as ThanksRatingDialog
                t.dismissDialogByTag("ThanksRatingDialog")
            }
            else -> {
                val t = target as FullscreenImageAdapter.ThumbnailViewHolder
                t.listener.onThumbnailClick(t.currentItem())
            }
        }
    }
}
