package app.chromecast2

import android.app.Activity
import android.graphics.drawable.Drawable
import coil.target.Target

/** Puts the loaded artwork of the cast item behind the expanded controls of [activity]. */
class CastArtworkCallback(private val activity: Activity) : Target {

    override fun onSuccess(result: Drawable) {
        if (!activity.isFinishing) activity.window.setBackgroundDrawable(result)
    }
}
