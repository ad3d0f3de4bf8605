package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import org.dalririx.R

/**
 * Shows [message] in the app's toast layout for a long duration, with the drawable [iconRes] before
 * the text (0 for none). Nothing is shown without a context.
 */
@SuppressLint("InflateParams")
fun showToastDefault(message: String?, context: Context?, iconRes: Int = 0) {
    val appContext = context?.applicationContext ?: return
    val view = LayoutInflater.from(appContext).inflate(R.layout.layout_toast, null)
    val text = view.findViewById<TextView>(R.id.toast_text)
    text.text = message
    if (iconRes != 0) {
        text.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
    }
    val toast = Toast(appContext)
    toast.duration = Toast.LENGTH_LONG
    @Suppress("DEPRECATION")
    toast.view = view
    toast.show()
}

/** The form compiled callers use, with the mask of the arguments left to their defaults; the icon is bit 2. */
fun showToastDefault(message: String?, context: Context?, iconRes: Int, mask: Int) =
    showToastDefault(message, context, if (mask and 4 != 0) 0 else iconRes)

/** This text as the default toast, without an icon. */
fun String?.showToastDefault(context: Context?) = showToastDefault(this, context)
