package handlers

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import actions.ActionItem
import app.courses.callbacks.CourseTextCallbacks
import app.events4.SelvoLiaContentInitDownload
import app.events4.SelvoLiaContentShowAudioDownloadDialog
import app.events4.SelvoLiaContentShowCarouselState
import app.events4.SelvoLiaDismissedEvent
import app.events4.SelvoLiaEvent
import app.events4.SelvoLiaLessonPlayEvent
import app.events4.SelvoLiaScrollToLessonEvent
import app.lessons.list.LessonRow
import org.dalririx.actionsheets.second.level.view.ActionsSecondLevelBottomSheetDialog
import org.dalririx.selvolia.presentation.dialogs.AudioDownloadBottomSheetDialog
import org.dalririx.selvolia.presentation.view.viewpager.SelvoLiaContentFragment
import ui.list.ItemAdapter

/** Shows the rows of the course content; [kind] 4 is the purchased course's content list. */
class StateHandler(private val fragment: SelvoLiaContentFragment, private val kind: Int) : Observer<SelvoLiaContentShowCarouselState?> {
    /** No state yet (the rows are not built) leaves the list as it is. */
    override fun onChanged(value: SelvoLiaContentShowCarouselState?) {
        (fragment.binding?.list?.adapter as? ItemAdapter)?.setItems((value ?: return).rows)
    }
}

/** Follows the course content view model's requests; [kind] 4 is the purchased course's content list. */
class ActionObserver(private val fragment: SelvoLiaContentFragment, private val kind: Int) : Observer<SelvoLiaEvent> {
    override fun onChanged(value: SelvoLiaEvent) = handleContentEvent(fragment, value)
}

/**
 * What the course content list does for an event of its view model: a lesson plays in the host,
 * the list scrolls or closes, or a lesson's download starts, after its audio is chosen when it has
 * several.
 */
fun handleContentEvent(fragment: SelvoLiaContentFragment, event: SelvoLiaEvent) {
    when (event) {
        is SelvoLiaLessonPlayEvent -> fragment.listener?.onLessonActionRequested(
            event.lessonId, event.courseId, event.isBasic, 0, event.percentProgress, event.firstLessonOpen
        )
        is SelvoLiaScrollToLessonEvent -> fragment.binding?.list?.let { list ->
            if (event.smoothScroll) list.smoothScrollToPosition(event.position) else list.scrollToPosition(event.position)
        }
        SelvoLiaDismissedEvent -> fragment.listener?.onListDismissed()
        is SelvoLiaContentInitDownload -> fragment.viewModel.peldeRo(event.lessonRow, null, fragment.navigationOrigin)
        is SelvoLiaContentShowAudioDownloadDialog -> showAudioChoice(fragment, event.lessonRow)
        else -> Unit
    }
}

/** Lists the lesson's audio tracks; the chosen one's download starts. */
private fun showAudioChoice(fragment: SelvoLiaContentFragment, lesson: LessonRow) {
    val audios = lesson.video?.audioAsset.orEmpty()
    AudioDownloadBottomSheetDialog().apply {
        arguments = bundleOf(
            ActionsSecondLevelBottomSheetDialog.ACTIONS_KEY to ArrayList(audios.map { ActionItem(actionName = it.name ?: it.locale.orEmpty(), actionId = it.id.toString()) })
        )
        listener = object : CourseTextCallbacks {
            override fun onTitleChanged(title: String) {
                fragment.viewModel.peldeRo(lesson, title.toIntOrNull(), fragment.navigationOrigin)
                dismiss()
            }

            override fun onSubtitleChanged(subtitle: String) = Unit
        }
    }.show(fragment.parentFragmentManager, "AudioDownloadBottomSheetDialog")
}
