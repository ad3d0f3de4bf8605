/*
 * Shows a bottom sheet of project and comment actions and carries out the one the user picks.
 * Callers set projectActivity or listener2, put the options and comment values in the arguments,
 * and then call showMoreOptions. That method installs an ActionSheetListener before showing the
 * sheet. The listener maps the chosen action name to a project call on projectActivity or a
 * comment callback on listener2, then dismisses the sheet. onDismiss clears both references.
 */
package org.dalririx.projects.presentation.dialogs

import app.ui.action.ProfileAction
import app.ui.action.ReplyProjectCommentAction
import app.ui.action.ReportAction
import app.ui.action.ReportProjectCommentAction
import app.ui.action.ShareAction
import actionsheet.ActionSheetListener
import android.content.DialogInterface
import androidx.fragment.app.FragmentManager
import app.ui.dialogs.showOptionDialog
import org.dalririx.actionsheets.first.level.view.ActionsFirstLevelBottomSheetDialog
import org.dalririx.projects.presentation.baseActivity.BaseHandleCommentActivity
import org.dalririx.projects.presentation.viewer.views.ProjectActivity
import app.projectview.model.ViewOwnerUserProfileEvent

class ProjectMoreOptionsDialog : ActionsFirstLevelBottomSheetDialog() {

    /**
     * While this is null, the profile, share and report-project actions do nothing, but the sheet
     * still closes.
     */
    var projectActivity: ProjectActivity? = null
    var listener2: BaseHandleCommentActivity? = null

    /**
     * Both are lazy, so the arguments are read only when a comment action is picked. A missing
     * argument then throws IllegalArgumentException from the selection handler.
     */
    private val commentIdProvider = lazy { arguments?.getString(COMMENT_ID_PARAM) ?: throw IllegalArgumentException("comment id not provided") }
    private val permalinkProvider = lazy { arguments?.getString(COMMENT_PERMALINK_PARAM) ?: throw IllegalArgumentException("permalink not provided") }

    fun showMoreOptions(fm: FragmentManager) {
        // The listener is replaced on every call, so only the most recent show decides what a
        // selection does.
        listener = object : ActionSheetListener {
            override fun onActionSelected(actionId: String) {
                when (actionId) {
                    // Posts the project owner's user id, or an empty id when the project or its
                    // user is not loaded.
                    ProfileAction.name -> projectActivity?.let { it.getProjectViewModel().let { vm ->
                        vm.events.postValue(ViewOwnerUserProfileEvent(vm.project?.user?.id ?: ""))
                    }
                        }
                    ShareAction.name -> projectActivity?.let { it.getProjectViewModel().shareProject() }
                    // The report goes through showOptionDialog, and that dialog is shown on the
                    // activity's fragment manager, not on this sheet's.
                    ReportAction.name -> projectActivity?.let { showOptionDialog { it.getProjectViewModel().reportProject() }.show(it.supportFragmentManager, CONFIRM_REPORT_PROFILE_DIALOG_ID) }
                    // The reply action passes the permalink to onCopyPermalink, and the
                    // comment-report action passes the id to onCopyCommentId.
                    ReplyProjectCommentAction.name -> listener2?.onCopyPermalink(permalinkProvider.value)
                    ReportProjectCommentAction.name -> listener2?.onCopyCommentId(commentIdProvider.value)
                }
                // Runs after every selection, including names that match no branch.
                dismiss()
            }
        }
        show(fm, PROFILE_MORE_OPTIONS_DIALOG)
    }

    /**
     * Dropping both references keeps the closed sheet from holding on to the activities that
     * opened it.
     */
    override fun onDismiss(dialog: android.content.DialogInterface) {
        projectActivity = null
        listener2 = null
        super.onDismiss(dialog)
    }

    interface CommentActionListener {
        fun onCopyCommentId(commentId: String)
        fun onCopyPermalink(permalink: String)
    }

    companion object {
        /**
         * Argument keys that callers use to fill the bundle this dialog reads.
         */
        const val ACTIONS_PARAM = "ACTIONS_PARAM"
        const val COMMENT_ID_PARAM = "COMMENT_ID_PARAM"
        const val COMMENT_PERMALINK_PARAM = "COMMENT_PERMALINK_PARAM"
        private const val PROFILE_MORE_OPTIONS_DIALOG = "PROFILE_MORE_OPTIONS_DIALOG"
        private const val CONFIRM_REPORT_PROFILE_DIALOG_ID = "CONFIRM_REPORT_PROFILE_DIALOG_ID"
    }

}
