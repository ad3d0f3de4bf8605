/*
 * Singleton action named SHARE_ACTION with its own icon and title resources.
 */
package app.ui.action

import app.R

object ShareAction : ActionType(
    "SHARE_ACTION", R.drawable.ic_share_black_24dp,
    R.string.share_title
)
