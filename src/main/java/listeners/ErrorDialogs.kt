package listeners

import android.content.Context
import app.ui.showGenericErrorDialog as showGenericError

/** The app's generic error dialog, as app.ui shows it, for callers that hand in the context. */
fun showGenericErrorDialog(context: Context) = context.showGenericError()
