/*
 * Defines the share action as a single ActionType object with an external-link icon.
 */
package app.actions3

object ShareAction : ActionType(
    name = "SHARE_ACTION",
    titleResId = R.string.share_title_actions,
    iconResId = R.drawable.ic_icons_16_external_link
)
