/*
 * Declares restoring state from a saved Bundle together with fullscreen course project params.
 */
package app.restore

import app.course.projects.TelvoNiaFullscreenParams as CourseProjectFullscreenParams

import android.os.Bundle

interface StateRestorer {

    fun restoreState(
        savedInstanceState: Bundle,
        presources: CourseProjectFullscreenParams,
    )
}
