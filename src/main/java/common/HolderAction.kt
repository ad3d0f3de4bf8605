package common

import app.comments.ui.PostHeaderViewHolder

/**
 * Shows the translation the post header's row already holds (the header's bind runs it when a
 * translation was recovered and the original text is no longer shown). [kind] is the slot the
 * header gives it (2).
 */
class HolderAction(private val holder: PostHeaderViewHolder, val kind: Int) : () -> Unit {
    override fun invoke() = holder.showTranslatedContent()
}
