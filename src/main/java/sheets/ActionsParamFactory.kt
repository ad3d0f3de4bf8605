package sheets

import actions.ActionItem
import android.content.Context
import app.ui.option.OptionStyle

/** Turns a course sheet's options into the action sheet's items (its ACTIONS_PARAM). */
object ActionsParamFactory {
    operator fun invoke(context: Context, options: List<OptionStyle>): ArrayList<ActionItem> =
        options.mapTo(ArrayList()) { ActionItem(actionName = context.getString(it.label), actionId = it.actionId) }
}
