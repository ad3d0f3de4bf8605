/*
 * Forwards to app.ui.showToastDefault, as a default-icon call, a masked call, or a receiver form.
 */
package listeners

import android.content.Context

/** The app's default toast, as app.ui shows it. */
fun showToastDefault(message: String?, context: Context?, iconRes: Int = 0) =
    app.ui.showToastDefault(message, context, iconRes)

fun showToastDefault(message: String?, context: Context?, iconRes: Int, mask: Int) =
    app.ui.showToastDefault(message, context, iconRes, mask)

/**
 * The message is the receiver string itself.
 */
fun String?.showToastDefault(context: Context?) = app.ui.showToastDefault(this, context)
