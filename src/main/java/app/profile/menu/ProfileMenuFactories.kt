/*
 * Builds lists of menu items from a Context. Each of the three menu properties maps a fixed list
 * of actions through optionToItemMapper, which takes the action's icon and name as they are and
 * looks up its title string in the Context.
 */
package app.profile.menu

import android.content.Context
import app.menu.ActionItem
import app.ui.action.ActionType
import app.ui.action.ProfileAction
import app.ui.action.ReplyProjectCommentAction
import app.ui.action.ReportAction
import app.ui.action.ReportProjectCommentAction
import app.ui.action.ShareAction

object ProfileMenuFactories {
    val mainMenuOptions: (Context) -> List<ActionItem> =
        { context -> listOf(ProfileAction, ShareAction, ReportAction).map { optionToItemMapper(context, it) } }

    val accountMenuOptions: (Context) -> List<ActionItem> =
        { context -> listOf(ReplyProjectCommentAction, ReportProjectCommentAction).map { optionToItemMapper(context, it) } }

    val helpMenuOptions: (Context) -> List<ActionItem> =
        { context -> listOf(ReportProjectCommentAction).map { optionToItemMapper(context, it) } }

    /**
     * This is declared after the three menu lambdas, but they only read it when invoked, so it is
     * already set by then.
     */
    val optionToItemMapper: (Context, ActionType) -> ActionItem =
        { context, option -> ActionItem(option.iconRes, context.getString(option.titleRes), option.name) }
}
