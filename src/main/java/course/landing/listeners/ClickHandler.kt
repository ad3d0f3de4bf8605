package course.landing.listeners

import android.view.View
import app.comments.ui.ImagePostRow
import app.comments.ui.ImagePostRowViewHolder
import app.course.rows.UserTaskRow
import app.course.rows.UserTaskViewHolder
import app.course.teachers.SpecializationTeachersInfo
import app.course.teachers.CourseTeachersScreenParams
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity

/**
 * A click listener that picks one action by mode. Mode 0 navigates to the teachers screen with the
 * stored list, mode 1 reports an avatar click on an image post, and other modes report a text
 * selection on a user task. parameter and data are cast per branch, so a type mismatch throws on
 * click. No branch reads sourceView.
 */
class ClickHandler(
    private val parameter: Any,
    private val mode: Int,
    private val data: Any,
) : View.OnClickListener {

    override fun onClick(sourceView: View) {
        when (mode) {
            0 -> onChangeCoursePreview(sourceView)
            1 -> onNavigateToProfile(sourceView)
            else -> onSelectTextClick()
        }
    }

    private fun onChangeCoursePreview(sourceView: View) {
        parameter as MiveRoActivity
        // The cast is unchecked, so the list's element types are not verified here.
        data as List<SpecializationTeachersInfo>
        parameter.playerViewModel.navigate(CourseTeachersScreenParams(data))
    }

    private fun onNavigateToProfile(sourceView: View) {
        parameter as ImagePostRowViewHolder
        data as ImagePostRow
        // A null userId is sent as an empty string, and nothing happens without a listener.
        parameter.listener?.onAvatarClick(
            view = parameter.avatarView,
            userId = data.userId ?: "",
        )
    }

    private fun onSelectTextClick() {
        parameter as UserTaskViewHolder
        data as UserTaskRow
        // A missing user or user id is reported as an empty string.
        parameter.listener?.onTextSelected(data.user?.id.orEmpty())
    }
}
