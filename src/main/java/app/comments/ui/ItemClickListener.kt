/*
 * One click listener class serves five row types, chosen by kind. Target and payload hold the view
 * holder and row for that kind, so callers must pass matching types or the casts throw
 * ClassCastException. Kinds 0 to 2 forward a value from the row to the holder's optional listener.
 * Kind 3 hides a wallet tooltip, and any other kind reports a comment click.
 */
package app.comments.ui

import android.view.View
import app.course.rows.ResourceDetailFileRow
import app.course.rows.ResourceFileViewHolder
import app.profile.labels.ProjectRow
import app.profile.labels.ProjectRowViewHolder
import app.projectviewer.CommentRow
import app.projectviewer.CommentViewHolder
import app.wallet.rows.PlusWalletCreditRow
import app.wallet.rows.PlusWalletCreditRowViewHolder
import app.ui.startAnimationWithDefaults
import app.ui.setGone

class ItemClickListener(
    val target: Any,
    val kind: Int,
    val payload: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        val holderObj = target
        val itemObj = payload
        when (kind) {
            0 -> {
                val holder = holderObj as PostRowViewHolder
                val item = itemObj as PostRow
                holder.listener?.onEditClick(item.user?.id)
            }
            1 -> {
                val item = target as ProjectRowViewHolder
                val itemId = payload as ProjectRow
                item.listener.onProjectClick(itemId.projectId)
            }
            2 -> {
                val holder = target as ResourceFileViewHolder
                val item = payload as ResourceDetailFileRow
                holder.listener?.onItemSelected(item.fileId)
            }
            3 -> {
                // Kind 3 swaps the roles: here target is the row and payload is the holder.
                val item = target as PlusWalletCreditRow
                val holder = payload as PlusWalletCreditRowViewHolder
                val isVisible = item.tooltipShown
                // The tooltip is animated and hidden only when it is flagged as shown, but the
                // flag is cleared either way, so a second click changes nothing visible.
                if (isVisible) {
                    val tooltip = holder.tooltip
                    tooltip.startAnimationWithDefaults()
                    tooltip.setGone()
                }
                item.tooltipShown = false
            }
            else -> {
                val holder = target as CommentViewHolder
                val commentRow = payload as CommentRow
                val listener = holder.listener
                listener.onCommentClick(commentRow.comment, commentRow.isAuthenticated)
            }
        }
    }
}
