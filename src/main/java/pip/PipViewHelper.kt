/*
 * Shows or hides a picture-in-picture ImageView. The view follows the visible argument only when
 * the device reports the picture_in_picture feature and the app-op check returns 0
 * (AppOpsManager.MODE_ALLOWED). In every other case it is set gone.
 */
package pip

import android.app.AppOpsManager
import android.content.Context
import android.widget.ImageView
import app.course.mapping.CommonUtils
import app.ui.setGone
import app.ui.setVisible
import appops.AppOpsHelper
import remoteconfig.FeatureFlagProvider
import app.system.SystemInfo

class PipViewHelper(
    val context: Context?,
    val remoteConfig: FeatureFlagProvider,
    val systemInfo: SystemInfo
) {

    fun applyPipVisibility(view: ImageView, visible: Boolean) {
        val ctx = context
        val pm = ctx?.packageManager
        val featureExists = pm?.hasSystemFeature("android.software.picture_in_picture")
        if (CommonUtils.orFalse(featureExists)) {
            val manager = ctx?.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?
            val info = systemInfo
            val sdkInt = info.sdkInt
            val uid = info.uid
            // String.valueOf semantics: a missing package name becomes "null"
            val packageName = ctx?.packageName.toString()
            // API 29 and later use AppOpsHelper.checkOpNoThrow, while older versions call
            // AppOpsManager.checkOpNoThrow with the op name string; a null manager counts as not
            // allowed.
            val allowed = if (sdkInt >= 29) {
                manager != null && AppOpsHelper.checkOpNoThrow(manager, uid, packageName) == 0
            } else {
                manager != null && manager.checkOpNoThrow("android:picture_in_picture", uid, packageName) == 0
            }
            if (allowed) {
                if (visible) setVisible(view) else setGone(view)
                return
            }
        }
        setGone(view)
    }
}
