/*
 * Turns a comment event into a bottom sheet of options and routes the sheet's comment actions back
 * to the activity. The activity implements CommentActionListener. For each event, onCommentEvent
 * builds a new ProjectMoreOptionsDialog, fills its arguments, sets itself as the dialog's
 * listener2 and only then shows it. The dialog reads its options and comment values from those
 * arguments.
 */
package org.dalririx.projects.presentation.baseActivity

import androidx.core.os.bundleOf
import project.comment.events.DisablesProjectComment
import project.comment.events.EnableProjectComment
import project.comment.events.ProjectCommentEvent
import menus.accountMenuOptions
import menus.helpMenuOptions
import org.dalririx.base.presentation.activity.BaseActivity
import org.dalririx.projects.presentation.dialogs.ProjectMoreOptionsDialog
import org.dalririx.projects.presentation.dialogs.ProjectMoreOptionsDialog.Companion.ACTIONS_PARAM
import org.dalririx.projects.presentation.dialogs.ProjectMoreOptionsDialog.Companion.COMMENT_ID_PARAM
import org.dalririx.projects.presentation.dialogs.ProjectMoreOptionsDialog.Companion.COMMENT_PERMALINK_PARAM
import org.koin.android.ext.android.inject
import snackbar.SnackBarManager

abstract class BaseHandleCommentActivity: BaseActivity(), ProjectMoreOptionsDialog.CommentActionListener {
    /**
     * Resolved lazily by Koin the first time it is read.
     */
    private val commentDependency: SnackBarManager by inject()

    /**
     * Only the enable branch puts a permalink in the bundle, and the dialog reads the permalink
     * only when the reply action is picked.
     */
    fun onCommentEvent(event: ProjectCommentEvent) {
        when(event) {
            is DisablesProjectComment -> {
                // Arguments are set before showing, so the dialog's lazy id and permalink lookups
                // can find them when an action is picked.
                ProjectMoreOptionsDialog()
                    .apply { arguments = bundleOf(COMMENT_ID_PARAM to event.commentId, ACTIONS_PARAM to helpMenuOptions(this@BaseHandleCommentActivity)) }
                    .also { moreOptionsDialog ->
                        moreOptionsDialog.listener2 = this@BaseHandleCommentActivity
                        moreOptionsDialog.showMoreOptions(supportFragmentManager)
                    }
            }
            is EnableProjectComment -> {
                // Unlike the branch above, this adds the permalink and uses the account option set
                // instead of the help one.
                ProjectMoreOptionsDialog()
                    .apply { arguments = bundleOf(COMMENT_ID_PARAM to event.commentId, COMMENT_PERMALINK_PARAM to event.permalink, ACTIONS_PARAM to accountMenuOptions(this@BaseHandleCommentActivity)) }
                    .also { moreOptionsDialog ->
                        moreOptionsDialog.listener2 = this@BaseHandleCommentActivity
                        moreOptionsDialog.showMoreOptions(supportFragmentManager)
                    }
            }
        }
    }
}
