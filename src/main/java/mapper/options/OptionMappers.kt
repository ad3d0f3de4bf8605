package mapper.options

import android.content.Context
import app.action.ActionItem
import app.theme.ThemeOption

/**
 * Labels are resolved through the given Context, so they follow its resources and locale. The tag
 * is the option's mode as text.
 */
object OptionMappers {

    /**
     * Mapper for a [List] of [ThemeOption] To [List] of [ActionItem]
     */
    val mapper = { context: Context, options: List<ThemeOption> ->
        options.map { option ->
            ActionItem(
                actionIcon = option.iconRes,
                actionName = context.getString(option.nameRes),
                actionId = option.mode.toString()
            )
        }
    }

    /** The same mapping, as the projects tab calls it. */
    fun toActionModels(context: Context, options: List<ThemeOption>): List<ActionItem> = mapper(context, options)
}
