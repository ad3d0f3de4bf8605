/*
 * When invoked, sets the owner header's translate label to use a CompositeClickListener and its
 * like button to use a PermissionClickListener, both built from the owner and the code 2.
 */
package app.comments.ui

import app.listeners2.CompositeClickListener
import app.listeners2.PermissionClickListener

class ButtonsSetupAction(
    private val owner: CommentsHeaderViewHolder
) : Function0<Unit> {

    override fun invoke() {
        val compositeClickListener = CompositeClickListener(owner, 2)
        owner.translateLabel.setOnClickListener(compositeClickListener)
        val permissionClickListener = PermissionClickListener(owner, 2)
        owner.likeButton.setOnClickListener(permissionClickListener)
    }
}
