package viewext

import android.content.Context
import app.ui.showGenericErrorDialog

/** Shows the app's generic error dialog. */
fun Context.showDefaultError() = showGenericErrorDialog()
