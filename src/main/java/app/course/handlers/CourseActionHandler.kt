/*
 * Holds two captured values and serves as an action-sheet listener, a mapper switched on [kind],
 * and a consumer of follow-status results, depending on which method is invoked. In apply, kind 3
 * routes a course deep link by sign-in and access, kind 4 copies a course onto its stored record
 * and returns a Single that emits the course after the save, and every other kind logs a
 * project-option analytics event. accept turns a follow-status Result into teacher info and a
 * follow-button state on the captured view model. Each path casts [first] and [second] to the
 * types it needs.
 */
package app.course.handlers

import android.content.Intent
import android.view.ViewGroup
import app.player.settings2.SettingsBottomSheetManager
import app.actionsheet.ActionSheetListener
import analytics.AnalyticsEvents
import app.callbacks.k
import app.content3.Result
import app.course.mapping2.TitleRealmMappers
import app.course.projects.TeacherBioParams
import app.courses.tracking.CoursesTracker
import app.deeplink.TelvoNiaHandler
import courses.access.FullCourseAccessInfo
import app.follow.FollowButtonViewModel
import model.projects.CoursesProjectsTrackingInfo
import app.navigation.AppNavigator
import app.persistence.AudioLanguageFormatter
import app.course.mapper3.CourseRepositoryImpl
import app.rx.completable.SingleFromCompletable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import app.social.FollowStatus
import followstate.FollowingState
import app.teacher.state.PageState
import app.text.util.DispatchLambda
import app.util.ActivityStarter
import app.util.Bundles
import app.util.orZero
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.persistence.persistence.entities.CourseRealm
import org.dalririx.persistence.persistence.entities.CoverRealm
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity

/**
 * Shared callback object; [kind] selects what [apply] does, [first] and [second] are its captured values.
 */
class CourseActionHandler(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?
) : Consumer<Any?>, Function<Any?, Any?>, ActionSheetListener {

    /**
     * The first group argument is dropped; group1 becomes [first] and group2 becomes [second].
     */
    constructor(group: ViewGroup, group1: ViewGroup, group2: ViewGroup, kind: Int) : this(group1, kind, group2)

    override fun onActionSelected(actionId: String) {
        (first as DispatchLambda).invoke(actionId)
        (second as SettingsBottomSheetManager).apply {
            // The chosen action id is dispatched first. Then the open settings dialog is dismissed
            // and every sub-dialog reference is cleared, so the manager keeps no dismissed
            // dialogs.
            settingsDialog?.dismiss()
            settingsDialog = null
            subtitleDialog = null
            audioDialog = null
            resolutionDialog = null
            speedDialog = null
        }
    }

    override fun apply(value: Any?): Any? {
        when (kind) {
            3 -> {
                val fullCourseAccessInfo = value as FullCourseAccessInfo
                val tokenLength = (first as TelvoNiaHandler).session.userToken().length
                val navigator = second as AppNavigator
                val courseAccessInfo = fullCourseAccessInfo.courseAccessInfo
                val courseId = courseAccessInfo.courseId
                // An empty user token opens the course detail page regardless of access, as does a
                // course without access.
                if (tokenLength == 0) {
                    navigator.openCourseDetail(courseId)
                } else if (courseAccessInfo.hasAccess) {
                    // Full access opens SelvoLiaActivity with COURSE_ID and
                    // PROJECTS_TAB_SELECTED. Partial access uses the navigator's plain
                    // purchased-course screen.
                    if (fullCourseAccessInfo.hasFullAccess) {
                        // Opens the purchased course directly on its projects tab
                        val extras = arrayOf("COURSE_ID" to courseId, "PROJECTS_TAB_SELECTED" to true)
                        val context = navigator.context
                        val intent = Intent(context, SelvoLiaActivity::class.java)
                        // FLAG_ACTIVITY_NEW_TASK is needed because the navigator's context may not
                        // be an activity, and Android requires this flag to start an activity from
                        // a non-activity context.
                        ActivityStarter.start(intent, Bundles.fromPairs(*extras), Intent.FLAG_ACTIVITY_NEW_TASK, context, intent)
                    } else {
                        navigator.openSelvoLia(courseId)
                    }
                } else {
                    navigator.openCourseDetail(courseId)
                }
                return Unit
            }
            4 -> {
                val courseRealm = value as CourseRealm
                val repository = first as CourseRepositoryImpl
                val course = second as Course
                val titleTranslated = course.titleTranslated
                // A course without a translated title clears the stored title rather than keeping
                // an old one.
                courseRealm.title = if (titleTranslated != null) {
                    TitleRealmMappers.toTitleRealm.invoke(titleTranslated, course.id)
                } else {
                    null
                }
                courseRealm.aasmState = course.aasmState
                courseRealm.nonPurchaseable = course.nonPurchaseable
                courseRealm.mainCategory = course.mainCategory
                courseRealm.directoryHidden = course.directoryHidden
                // A null cover is stored as an empty URL. For example, "c_fill,h_200,w_200" is
                // stored as "c_fill,h_[HEIGHT],w_[WIDTH]"; other sizes are left unchanged.
                val cover = course.cover
                // Stored cover URLs keep size placeholders instead of the fixed 200px size
                courseRealm.cover = CoverRealm(
                    course.id,
                    cover?.replace("h_200", "h_[HEIGHT]")?.replace("w_200", "w_[WIDTH]").orEmpty()
                )
                courseRealm.colorPlaceHolder = course.colorPlaceHolder
                courseRealm.availableAudioLanguages = AudioLanguageFormatter.format(course.availableAudioLanguages)
                // The record is saved with true as the second argument. The completion is wrapped
                // so that downstream receives the original Course, not the realm record.
                val saveCourse = repository.localDataSource.saveCourse(courseRealm, true)
                return SingleFromCompletable(saveCourse) { course }
            }
            else -> {
                // The project id comes from the captured [second] string, and the course and
                // category ids come from the incoming tracking info.
                val trackingInfo = value as CoursesProjectsTrackingInfo
                val tracker = first as CoursesTracker
                tracker.analytics.trackEvent(
                    AnalyticsEvents,
                    "course_project_option_click",
                    "course_id" to trackingInfo.courseId,
                    "category_id" to trackingInfo.categoryId,
                    "id" to (second as String)
                )
                return Unit
            }
        }
    }

    override fun accept(value: Any?) {
        val result = value as Result<*>
        val viewModel = first as FollowButtonViewModel
        if (result is Result.Success) {
            val params = second as TeacherBioParams
            val teacher = params.teacher
            // A missing teacher gives an empty name and avatar. The confirmation time is
            // multiplied by 1000, so 1700 becomes 1700000, and stays null when there is no teacher
            // or time before orZero is applied.
            val fullName = teacher?.fullNameOrPermalink ?: ""
            val confirmedAtMillis = teacher?.confirmedAt?.let { it * 1000L }
            val confirmedAt = confirmedAtMillis.orZero()
            val avatar = teacher?.avatar ?: ""
            viewModel.teacherInfo.k(
                PageState.TeacherInfo(fullName, params.title, params.subtitle, params.description, avatar, confirmedAt)
            )
            val followStatus = result.value as FollowStatus
            val canFollow = followStatus.canFollow
            // Hidden wins whenever the user cannot follow or the profile is their own. Otherwise
            // isFollowing picks Following or NotFollowing. The non-short-circuit or and and read
            // every flag.
            val followingState = if (!canFollow or followStatus.isOwnProfile) {
                FollowingState.Hidden
            } else {
                val isFollowing = followStatus.isFollowing
                if (canFollow and isFollowing) {
                    FollowingState.Following
                } else if (!isFollowing and canFollow) {
                    FollowingState.NotFollowing
                } else {
                    FollowingState.Hidden
                }
            }
            viewModel.followingState.k(followingState)
            // Returning here keeps a success from reaching the failure branch.
            return
        }
        // A failure only logs; the teacher info and following state keep their previous values,
        // and any other Result type is ignored.
        if (result is Result.Failure) {
            val simpleName = FollowButtonViewModel::class.java.simpleName
            viewModel.loggerHandler.logError(simpleName, "GetIsUserFollowing use case failed")
        }
    }
}
