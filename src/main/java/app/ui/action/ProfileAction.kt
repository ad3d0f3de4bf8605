/*
 * Singleton action named PROFILE_ACTION with its own icon and title resources.
 */
package app.ui.action

import app.R

object ProfileAction : ActionType(
    "PROFILE_ACTION", R.drawable.ic_account_box_black_24dp,
    R.string.header_title_alt
)
