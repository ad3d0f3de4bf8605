/*
 * Adds a way to dismiss the dialog to the navigation handler.
 */
package projectviewer.callbacks

import app.navigation2.NavigationHandler

interface ProjectViewerCallback : NavigationHandler {
    fun dismissDialog()
}
