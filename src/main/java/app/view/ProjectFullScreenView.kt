/*
 * Declares the callbacks a full-screen project view must handle on top of NavigationHandler's,
 * including restoring from a saved Bundle.
 */
package app.view

import android.os.Bundle
import app.navigation2.NavigationHandler
import app.project.fullscreen.ProjectFullScreen

interface ProjectFullScreenView : NavigationHandler {

    fun setItemChecked(position: Int, checked: Boolean)

    fun onProgress(progress: Int)

    fun onStateChanged(state: Int)

    fun onValue(value: String)
    fun restoreState(savedInstanceState: Bundle?, state: ProjectFullScreen)
}
