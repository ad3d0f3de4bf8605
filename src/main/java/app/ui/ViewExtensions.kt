package app.ui

import android.view.View

/** The view visibility helpers in the static form the Java-style callers use. */
object ViewExtensions {

    @JvmStatic
    fun gone(view: View) = view.setGone()

    @JvmStatic
    fun visible(view: View) = view.setVisible()
}
