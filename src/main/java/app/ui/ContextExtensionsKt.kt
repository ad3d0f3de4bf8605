/*
 * Context extensions that show Material alert dialogs, open the store page, links and browsers,
 * share plain text and show a toast built from a custom layout. The dialogs are built with
 * MaterialAlertDialogBuilder using one of the ScoreDialogInverse themes. The two error helpers
 * read their title and message from string resources and pass them to showMessageDialog. openUrl
 * and openInBrowser end in showAlternateErrorDialog when nothing opens the link, and openInBrowser
 * records each failed attempt through the Logger2 obtained from ServiceLocator.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Parcelable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.core.net.toUri
import app.dispatch.ServiceLocator
import app.logging2.Logger2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.dalririx.utils.exceptions.UriException
import java.util.ArrayList
import java.util.HashSet

/**
 * isDefaultTheme picks ScoreDialogInverse or its NoFullscreen variant. The positive button is
 * always added, with its action wrapped in PositiveActionListener, while a negative button appears
 * only when negativeText is non-null.
 */
fun Context.showAlertDialog(
    title: String? = null,
    content: String,
    positiveText: String,
    positiveAction: () -> Unit = {},
    negativeText: String? = null,
    negativeAction: () -> Unit = {},
    cancelable: Boolean = true,
    isDefaultTheme: Boolean = true,
) = MaterialAlertDialogBuilder(
    this,
    if (isDefaultTheme) R.style.ScoreDialogInverse else R.style.ScoreDialogInverseNoFullscreen,
)
    .apply {
        setCancelable(cancelable)
        if (title != null) {
            setTitle(title)
        }
        setMessage(content)
        setPositiveButton(positiveText, PositiveActionListener(positiveAction))
        if (negativeText != null) {
            // NegativeClickListener runs negativeAction and then dismisses the dialog.
            setNegativeButton(negativeText, NegativeClickListener(negativeAction))
        }
    }.create()
    .show()

/** The same dialog, for callers that hand in the context and name the message and its button so. */
fun showAlertDialog(ctx: Context, title: String?, message: String, buttonPositiveText: String, onPositiveButton: () -> Unit = {}) =
    ctx.showAlertDialog(title, message, buttonPositiveText, onPositiveButton)

fun Context.showGenericErrorDialog() {
    val title = getString(R.string.title_alert_generic_error)
    val message = getString(R.string.description_alert_request_generic_error)
    showMessageDialog(title, message)
}

/**
 * This dialog has no buttons at all, so it can only be left by cancelling it; a null title leaves
 * the title unset.
 */
fun Context.showMessageDialog(title: String?, message: String) {
    MaterialAlertDialogBuilder(this, R.style.ScoreDialogInverse)
        .apply {
            setCancelable(true)
            if (title != null) {
                setTitle(title)
            }
            setMessage(message)
        }.create()
        .show()
}

fun Context.showAlternateErrorDialog() {
    val title = getString(R.string.title_alert_alternate_generic_error)
    val message = getString(R.string.description_alert_request_alternate_generic_error)
    showMessageDialog(title, message)
}

/**
 * Tries the market: scheme first; when no activity takes it, the same package page opens as an
 * https link.
 */
fun Context.openPlayStore() {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (exception: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                "https://play.google.com/store/apps/details?id=$packageName".toUri(),
            ),
        )
    }
}

/**
 * Any app that handles ACTION_VIEW for the URI may open it; when none exists, the alternate error
 * dialog is shown instead of the exception propagating.
 */
fun Context.openUrl(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
    } catch (exception: ActivityNotFoundException) {
        showAlternateErrorDialog()
    }
}

/**
 * Tries up to two routes and stops at the first that starts an activity. A null url skips both
 * routes and goes straight to the logged UriException and the error dialog.
 */
@Suppress("DEPRECATION")
fun Context.openInBrowser(url: String?) {
    if (url != null) {
        try {
            // The selector targets any CATEGORY_APP_BROWSER app, and NEW_TASK lets the start work
            // from a non-activity context.
            val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
            intent.data = url.toUri()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            return
        } catch (e: ActivityNotFoundException) {
            ServiceLocator.inject(Logger2::class.java).value.recordException(TAG, e, true)
        }
    }
    if (url != null) {
        try {
            val mainIntent = Intent(Intent.ACTION_VIEW, url.toUri())
            val packageManager = this.packageManager
            val resolveInfoList: List<ResolveInfo> = packageManager.queryIntentActivities(mainIntent, 0)
            val intentList: MutableList<Intent> = ArrayList()
            val installedBrowserPackages = HashSet<String>()
            for (info in resolveInfoList) {
                // This app's own package is left out so the link cannot reopen it; each other
                // handler gets a copy of the intent pinned to its package.
                if (info.activityInfo.packageName != packageName) {
                    val targetedIntent = Intent(mainIntent)
                    targetedIntent.setPackage(info.activityInfo.packageName)
                    installedBrowserPackages.add(info.activityInfo.packageName)
                    intentList.add(targetedIntent)
                }
            }
            // The default handler found here decides the path: if it is one of the collected
            // packages, the intent starts directly; otherwise, for example when the system
            // resolver is returned because no default is set, the chooser is used.
            val defaultResolveInfo = packageManager.resolveActivity(mainIntent, 0)
            if (defaultResolveInfo == null || installedBrowserPackages.isEmpty()) {
                ServiceLocator.inject(Logger2::class.java).value.recordException(
                    exception = UriException("Error trying to open: $url"),
                )
            } else {
                if (installedBrowserPackages.contains(defaultResolveInfo.activityInfo.packageName)) {
                    // User selected a browser as default.
                    startActivity(mainIntent)
                } else {
                    // installedBrowserPackages is non-empty here, so intentList has at least one
                    // entry. For example, with handlers B and C and no default, B's intent is the
                    // chooser target and C is offered through EXTRA_INITIAL_INTENTS.
                    val chooserIntent = Intent.createChooser(intentList.removeAt(0), "Choose one")
                    val extraIntents: Array<Parcelable> = intentList.toTypedArray<Parcelable>()
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents)
                    startActivity(chooserIntent)
                }
                return
            }
        } catch (e: Exception) {
            ServiceLocator.inject(Logger2::class.java).value.recordException(TAG, e, true)
        }
    }
    // Reached on a null url, when no usable handler or default exists, or after the second route
    // throws.
    ServiceLocator.inject(Logger2::class.java).value.recordException(
        exception = UriException("Error trying to open: $url"),
    )
    showAlternateErrorDialog()
}

/**
 * A null url sends nothing; the text goes out through ACTION_SEND as text/plain with no chooser
 * wrapped around it.
 */
fun Context.shareText(url: String?) {
    if (url != null) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, url)
            type = "text/plain"
        }
        startActivity(sendIntent)
    }
}

@SuppressLint("ShowToast", "InflateParams")
fun Context.showToast(
    message: String?,
    singleLine: Boolean = false,
    bottomMargin: Int = R.dimen.common_default_margin,
) {
    val toast = Toast.makeText(applicationContext, message, Toast.LENGTH_LONG)
    val layoutInflater = applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    // The layout is inflated with no parent because the toast takes ownership of the view, which
    // is why InflateParams is suppressed.
    val view = layoutInflater.inflate(R.layout.layout_toast, null)
    val text = view.findViewById<TextView>(R.id.toast_text)
    if (!singleLine) {
        text.maxLines = 1
        text.ellipsize = TextUtils.TruncateAt.END
    }
    text.text = message
    toast.view = view
    // The toast is pinned to the bottom at full width and raised by bottomMargin, a dimension
    // resource converted to whole pixels; for example, 16dp at 3x density gives 48.
    @Suppress("DEPRECATION")
    toast.setGravity(
        Gravity.BOTTOM or Gravity.FILL_HORIZONTAL,
        0,
        applicationContext.resources.getDimension(bottomMargin).toInt(),
    )
    toast.show()
}

/**
 * Log tag passed to Logger2.recordException in openInBrowser.
 */
private const val TAG = "Context"

/** A one-button dialog: [title], [text] and a [buttonText] that closes it, as the course landing shows it. */
fun Context.showAlertDialog(title: String?, text: String, buttonText: String) =
    showAlertDialog(title = title, content = text, positiveText = buttonText)
