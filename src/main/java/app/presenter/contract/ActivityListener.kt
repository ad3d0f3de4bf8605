/*
 * Callbacks that an implementer of NavigationHandler also takes: a nullable string value, viewer
 * state restored from a Bundle, and editor parameters.
 */
package app.presenter.contract

import android.os.Bundle
import app.course.models.EditorParams
import app.navigation2.NavigationHandler
import community.fullscreen.CommunityFullScreenViewerParams

interface ActivityListener : NavigationHandler {
    fun onValue(value: String?)
    fun restoreState2(bundleOf: Bundle, params: CommunityFullScreenViewerParams)

    fun setContent(params: EditorParams)
}
