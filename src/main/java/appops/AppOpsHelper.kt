package appops

import android.app.AppOpsManager
import android.os.Build
import androidx.annotation.RequiresApi

/** App-op checks of the picture-in-picture permission on API 29 and above. */
object AppOpsHelper {

    /** The op's mode for the package (0 when allowed), without throwing when it is denied. */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun checkOpNoThrow(manager: AppOpsManager, uid: Int, packageName: String): Int =
        manager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, uid, packageName)
}
