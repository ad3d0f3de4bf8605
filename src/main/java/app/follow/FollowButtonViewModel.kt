package app.follow

import androidx.lifecycle.MutableLiveData
import app.analytics6.AnalyticsHolder
import app.crypto.dispatch.FollowViewModel
import app.logging.Logger
import app.teacher.state.ConfirmationState
import app.teacher.state.PageState
import followstate.FollowingState
import social.FollowWorkSpace
import social.IsUserFollowingUseCase
import social.UnFollowWorkSpace
import app.course.projects.TeacherBioParams
import combiners.TeacherFollowCombiner
import org.dalririx.courses_core.domain.entities.Teacher
import org.koin.java.KoinJavaComponent
import teachers.TeacherProfileUseCase

class FollowButtonViewModel(
    private val getIsUserFollowing: IsUserFollowingUseCase,
    private val logger: Logger,
    followUser: FollowWorkSpace,
    unFollowUser: UnFollowWorkSpace,
    socialTracker: AnalyticsHolder,
) : FollowViewModel(followUser, unFollowUser, socialTracker, logger) {

    private val mutableFollowState = MutableLiveData<PageState>()
    val followState: MutableLiveData<PageState> = mutableFollowState
    val mutableFollowError = MutableLiveData<ConfirmationState>()
    val followError: MutableLiveData<ConfirmationState> = mutableFollowError

    /** The teacher shown in the bio, once loaded. */
    val teacherInfo = MutableLiveData<PageState.TeacherInfo>()

    /** Whether the follow button shows following, not following, or is hidden. */
    val followingState = MutableLiveData<FollowingState>()

    override fun setFollowing(userId: String, isFollowing: Boolean) {
        // The base update runs first, and the state and tracking below follow it on every call.
        super.setFollowing(userId, isFollowing)
        // true maps to PageState.Loading and false to PageState.Error; followState is this same
        // instance.
        mutableFollowState.setValue(if (isFollowing) PageState.Loading else PageState.Error)
        if (isFollowing) {
            // Exactly one tracking event per call, chosen by isFollowing.
            trackFollowed(userId)
        } else {
            trackUnfollowed(userId)
        }
    }

    /** Loads the teacher of the bio dialog; registered in Koin beside this view model. */
    val getTeacherProfile: TeacherProfileUseCase by lazy { KoinJavaComponent.get(TeacherProfileUseCase::class.java) }

    /** The teacher's bio is loading. */
    fun onLoadingStarted() {
        mutableFollowError.value = ConfirmationState.Pending
    }

    /**
     * Shows the loaded teacher: the bio from [params] with the profile's name and avatar, and the follow
     * button as following (Loading), not following (Error) or hidden on one's own profile (Empty).
     */
    fun onTeacherLoaded(params: TeacherBioParams, result: TeacherFollowCombiner.TeacherFollow) {
        val teacher = result.teacher
        mutableFollowError.value = ConfirmationState.Success(
            teacherName = teacher.fullNameOrPermalink ?: params.teacher?.fullNameOrPermalink.orEmpty(),
            teacherRole = params.teacherRole,
            teacherDescriptionMd = params.teacherDescriptionMd,
            teacherCoverUrl = params.teacherCoverUrl,
            teacherAvatarUrl = teacher.avatarUrl ?: params.teacher?.avatar.orEmpty(),
            confirmedAtMillis = (params.teacher?.confirmedAt ?: 0) * 1000L,
        )
        mutableFollowState.value = when {
            result.isOwnProfile -> PageState.Empty
            teacher.isFollowing -> PageState.Loading
            else -> PageState.Error
        }
    }

    /** Follows the teacher, or unfollows when already following. */
    fun onClickFollow(teacher: Teacher?) {
        val teacherId = teacher?.id ?: return
        setFollowing(teacherId, followState.value != PageState.Loading)
    }
}
