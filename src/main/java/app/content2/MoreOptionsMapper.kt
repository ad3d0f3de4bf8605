/*
 * Builds the more-options menu entries. Each ActionType becomes an ActionItem whose title resource
 * is resolved to a string through the given Context.
 */
package app.content2

import app.options.ActionItem
import android.content.Context
import app.actions3.ActionType
import app.actions3.ReportAction
import app.actions3.ShareAction

/**
 * The entries keep the listOf order, so share always comes before report.
 */
val moreOptionsFactory: (Context) -> List<ActionItem> = { context ->
    listOf(ShareAction, ReportAction)
            .map { moreOptionMapper(context, it) }
}

/**
 * actionId holds the action type's name, so handlers match on that string.
 */
val moreOptionMapper: (Context, ActionType) -> ActionItem = { context, profileMoreOptions ->
    ActionItem(
            actionIcon = profileMoreOptions.iconResId,
            actionName = context.getString(profileMoreOptions.titleResId),
            actionId = profileMoreOptions.name
    )
}
