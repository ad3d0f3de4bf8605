/*
 * When invoked, runs the wifi-only store with false and the cell data tracker, then calls peldeRo
 * if a lesson is given and retries the download at a position if one is given; each null value
 * skips only its own step.
 */
package selvolia.content

import app.lessons.list.LessonRow
import app.storage4.WifiOnlyStore
import org.dalririx.selvolia.presentation.view.viewpager.SelvoLiaContentFragment

class ContentFragmentAction(val fragment: SelvoLiaContentFragment, val item: LessonRow?, val firstValue: Int?, val secondValue: Int?) : Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.wifiOnlyStore.execute(WifiOnlyStore.Params(false))
        viewModel.cellDataTracker.track()
        val lesson = item
        if (lesson != null) {
            fragment.viewModel.peldeRo(lesson, secondValue, fragment.navigationOrigin)
        }
        val position = firstValue
        if (position != null) {
            fragment.retryLessonDownload(position)
        }
    }
}
