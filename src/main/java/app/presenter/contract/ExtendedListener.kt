/*
 * Same callbacks as ActivityListener plus setExtra for post detail parameters; neither interface
 * extends the other, so one cannot stand in for the other.
 */
package app.presenter.contract

import android.os.Bundle
import app.course.models.EditorParams
import app.course.models.PostDetailParams
import app.navigation2.NavigationHandler
import community.fullscreen.CommunityFullScreenViewerParams

interface ExtendedListener : NavigationHandler {
    fun setExtra(detail: PostDetailParams)
    fun onValue(value: String?)
    fun restoreState2(bundleOf: Bundle, params: CommunityFullScreenViewerParams)

    fun setContent(params: EditorParams)
}
