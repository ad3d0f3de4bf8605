/*
 * Contract for describing the view at a screen point, or null.
 */
package app.viewtrack

import android.view.View
import viewinfo.ViewInfo

interface ViewInfoProvider {
    fun describe(view: View, point: Pair<*, *>): ViewInfo?
}
