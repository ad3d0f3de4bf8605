package video

import android.content.Context
import android.graphics.SurfaceTexture
import android.opengl.GLSurfaceView
import android.view.Surface
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A GL view that draws video frames through a texture of its own: [surfaceTexture] receives the frames, [surface]
 * is the surface a player renders into, and [listeners] are told each time a new surface replaces the old one.
 */
class WallpaperSurfaceView(context: Context) : GLSurfaceView(context) {
    var surfaceTexture: SurfaceTexture? = null
    var surface: Surface? = null
    val listeners = CopyOnWriteArrayList<SurfaceListener>()

    /** Told when the view's video surface changes. */
    fun interface SurfaceListener {
        fun onSurfaceChanged(surface: Surface)
    }
}
