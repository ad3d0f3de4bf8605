/*
 * Full-screen list of a course's teachers. The teacher records passed in the intent become Teacher
 * entities and are handed to the viewer view model as a success state, which a Compose dialog
 * draws. Typed search queries go to an injected callback, and dismissing the dialog closes the
 * screen.
 */
package org.dalririx.courses_teachers.presentation.views

import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import app.callbacks4.StringCallback
import org.dalririx.base.presentation.activity.BaseActivity
import org.dalririx.courses_core.domain.entities.Teacher
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.teachers.state.TeachersViewState
import app.course.teachers.SpecializationTeachersInfo
import fullscreen.viewer.ViewerViewModel

class CourseTeachersActivity : BaseActivity() {

    val viewModel: ViewerViewModel by viewModel()
    /**
     * Receives every query typed in the dialog and is injected with this activity as its
     * parameter.
     */
    private val teachersRepository by inject<StringCallback> { parametersOf(this) }

    /** Opens a teacher's profile from this screen. */
    val teachersRouter: Lazy<navigation.ProfileNavigator> = inject { parametersOf(this) }
    private val teachers by lazy {
        // Null when the extra is absent, in which case onCreate shows an empty list.
        intent.getParcelableArrayListExtra<SpecializationTeachersInfo>("COURSE_TEACHERS")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Callbacks and the initial state are set before setContentView so the dialog has them
        // from its first composition.
        viewModel.onDismiss = ::onBackPressed
        viewModel.onQueryChange = { query: String ->
            teachersRepository.onValue(query)
        }

        viewModel.state.value = TeachersViewState.SuccessViewState(
            (teachers ?: emptyList()).map { userMention ->
                Teacher(
                    userMention.teacherFullNameOrPermalink,
                    userMention.teacherAvatar,
                    userMention.teacherDescription,
                    userMention.teacherId
                )
            }
        )

        setContentView(
            ComposeView(this).apply {
                setContent { MentionedPeopleDialog(viewModel) }
            }
        )
    }

    private companion object {
        const val DEFAULT_VALUE = 0
    }
}
