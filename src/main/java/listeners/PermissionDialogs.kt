package listeners

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.ui.openInBrowser as openUrlInBrowser
import org.dalririx.R

/** Opens [url] in the browser, as app.ui does it. */
fun Context.openInBrowser(url: String?) = openUrlInBrowser(url)

/**
 * Tells that the storage permission was refused for good and offers the app's system settings, where it can be
 * granted again.
 */
fun showPermissionSettingsDialog(context: Context) = context.showAlertDialog(
    content = context.getString(R.string.permission_to_write_files_denied_rationale),
    positiveText = context.getString(R.string.permission_dialog_accept),
    positiveAction = {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    },
)
