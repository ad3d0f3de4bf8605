package menus

import android.content.Context
import actions.ActionItem
import app.ui.action.ActionType
import app.ui.action.ReplyProjectCommentAction
import app.ui.action.ReportProjectCommentAction

/** The options of a project comment that can't be answered: only reporting it. */
fun helpMenuOptions(context: Context): ArrayList<ActionItem> =
    toActionItems(context, listOf(ReportProjectCommentAction))

/** The options of a project comment open to answers: replying to it and reporting it. */
fun accountMenuOptions(context: Context): ArrayList<ActionItem> =
    toActionItems(context, listOf(ReplyProjectCommentAction, ReportProjectCommentAction))

private fun toActionItems(context: Context, actions: List<ActionType>): ArrayList<ActionItem> =
    actions.mapTo(ArrayList()) { action ->
        ActionItem(actionIcon = action.iconRes, actionName = context.getString(action.titleRes), actionId = action.name)
    }
