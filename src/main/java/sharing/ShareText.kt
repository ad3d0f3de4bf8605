package sharing

import android.content.Context
import app.ui.shareText as sendText

/** Sends text (a link) to the app the user picks to share it with. */
fun shareText(context: Context, text: String) = context.sendText(text)
