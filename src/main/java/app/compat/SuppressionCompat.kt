/*
 * Chooses how to attach a suppressed exception based on the Android SDK level found by reflection.
 */
package app.compat

import app.platform.SuppressionBase

open class SuppressionCompat : SuppressionBase() {

    object SdkVersion {
        // Android SDK level read by reflection; null when not running on Android
        val sdkInt: Int? =
            kotlin.runCatching { Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int }
                .getOrNull()
                .takeIf { (it ?: 0) > 0 }

    }

    final override fun addSuppressed(throwable: Throwable, addable: Throwable) {
        // For example, SDK 18 goes to the base class, while SDK 21, or a null level off Android,
        // calls Throwable.addSuppressed directly.
        if (SdkVersion.sdkInt != null && SdkVersion.sdkInt < 19)
            super.addSuppressed(throwable, addable)
        else
            throwable.addSuppressed(addable)
    }
}
