package app.feed

import actions.ActionItem
import android.content.Context
import model.ResourceItem

object ContentOptionsMapper {

    /** The action items of [options], as the bottom sheets take them in their arguments. */
    operator fun invoke(context: Context, options: List<ResourceItem>): ArrayList<ActionItem> =
        ArrayList(mapOptions(context, options))

    /**
    Maps the options to a list of ActionItems.
     */
    val mapOptions: (context: Context, List<ResourceItem>) -> List<ActionItem> = { context, options ->
        options.map { option ->
            val icon = option.iconRes
            // Titles are resolved with the given context at mapping time, and the option type's
            // string form becomes the action id.
            val title = context.getString(option.titleRes)
            val id = option.type.toString()

            ActionItem(
                icon = icon,
                title = title,
                id = id
            )
        }
    }
}
