package app.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.viewbinding.ViewBindings

/** The view visibility helpers in the static form the Java-style callers use. */
object ViewExtensions {

    @JvmStatic
    fun gone(view: View) = view.setGone()

    @JvmStatic
    fun visible(view: View) = view.setVisible()

    /** The view of id [id] among the children of [rootView], or null, as the hand-written bindings look views up. */
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)

    /** Runs [task] now, or on the main thread's next turn when [delayed]. */
    @JvmStatic
    fun execute(task: Runnable, delayed: Boolean) {
        if (delayed) Handler(Looper.getMainLooper()).post(task) else task.run()
    }
}
