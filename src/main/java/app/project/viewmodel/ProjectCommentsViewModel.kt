package app.project.viewmodel

import app.logging.Logger
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import analytics4.LikeAnalytics
import app.analytics6.AnalyticsHolder
import app.content3.NavigationOrigin
import app.course4.BannerPlacement
import app.course4.PageType
import app.crypto.dispatch.FollowViewModel
import app.error.ErrorMapper
import app.locale.LocaleProvider
import app.logging2.Logger2
import app.projectview.model.ProjectViewAuthenticatedState
import app.projectview.model.ProjectViewEvent
import app.projectview.model.ProjectViewLikeState
import app.projectview.model.ProjectViewState
import app.projectview.model.ShareProjectUrlEvent
import app.projects.usecases.CommentVoteUseCase
import app.projects.usecases.LocalStorageHolder
import app.projects.usecases.ProjectDetailUseCase
import app.projects.usecases.ProjectUseCase
import app.projects.usecases.ProjectsErrorHandler
import app.tracking10.LessonTracker
import app.util.supplier.UserPlusRepository
import comments.model.Project
import livedata.SingleLiveEvent
import locale.LocaleHolder
import project.comment.events.ProjectCommentEvent
import projects.ProjectContentMapper
import social.SocialUserActionDependencies
import social.SocialUserDependencies
import analytics.AnalyticsEvents

/**
 * Follow and unfollow handling comes from FollowViewModel. This class adds tracking for those
 * actions, comment-page tracking and project sharing.
 */
class ProjectCommentsViewModel(
    private val getProject: ProjectDetailUseCase,
    private val likeComment: CommentVoteUseCase,
    private val voteProject: ProjectsErrorHandler,
    private val getCommentTranslation: ProjectUseCase,
    private val shareProjectUrlCreator: LocaleHolder,
    private val isAutomaticTranslationEnabled: LocalStorageHolder,
    private val locale: LocaleProvider,
    private val getUser: UserPlusRepository,
    private val reportContent: ErrorMapper,
    private val mapper: ProjectContentMapper,
    followUser: SocialUserDependencies,
    unFollowUser: SocialUserActionDependencies,
    socialTracker: AnalyticsHolder,
    logger: Logger,
    private val projectTracking: LikeAnalytics,
    val courseTracker: LessonTracker
) : FollowViewModel(followUser, unFollowUser, socialTracker, logger) {

    companion object {
        private const val INITIAL_STATE = 0
    }

    //region Fields

    lateinit var session: NavigationOrigin
    /**
     * commentsState and translationState are exposed below as the same instances, not copies. Only
     * viewerState goes out through distinctUntilChanged().
     */
    val viewerState = MutableLiveData<ProjectViewState>()
    val commentsState = MutableLiveData<ProjectViewLikeState>()
    private val translationState: MutableLiveData<ProjectViewAuthenticatedState> = MutableLiveData()
    val events = SingleLiveEvent<ProjectViewEvent>()
    private val navigationEvents = SingleLiveEvent<ProjectCommentEvent>()
    var project: Project? = null

    val viewer: LiveData<ProjectViewState> = viewerState.distinctUntilChanged()
    val comments: MutableLiveData<ProjectViewLikeState> = commentsState
    val translation: MutableLiveData<ProjectViewAuthenticatedState> = translationState
    val eventsFlow: SingleLiveEvent<ProjectViewEvent> = events
    val navigationFlow: SingleLiveEvent<ProjectCommentEvent> = navigationEvents

    //endregion

    override fun setFollowing(userId: String, isFollowing: Boolean) {
        // The parent update runs first. The analytics event is sent only after super.setFollowing
        // returns without throwing.
        super.setFollowing(userId, isFollowing)
        // Both branches send the same page_type and followed_user_id. Only the event name tells a
        // follow from an unfollow.
        if (isFollowing) {
            projectTracking.analytics.track(
                AnalyticsEvents,
                "user_followed",
                Pair("page_type", PageType.PROJECT_VIEWER),
                Pair("followed_user_id", userId)
            )
        } else {
            projectTracking.analytics.track(
                AnalyticsEvents,
                "user_unfollowed",
                Pair("page_type", PageType.PROJECT_VIEWER),
                Pair("followed_user_id", userId)
            )
        }
    }

    /**
     * referrer_zone carries zone.value unchanged, next to a fixed page_type.
     */
    fun trackCommentsPageViewed(zone: BannerPlacement) {
        projectTracking.analytics.track(
            AnalyticsEvents,
            "comments_page_viewed",
            Pair("page_type", PageType.PROJECT_VIEWER),
            Pair("referrer_zone", zone.value)
        )
    }

    fun shareProject() {
        // The path joins the locale language code and the project id. For example, "en" and id 42
        // give ".../en/projects/42"; with no project set, the path ends in "/projects/".
        val projectPath = "https://www.courses.example/${shareProjectUrlCreator.locale.getLanguageCode()}/projects/${project?.id ?: ""}"
        // project is read at call time, so it must be assigned before sharing for the link to name
        // a project.
        events.postValue(ShareProjectUrlEvent(projectPath))
    }

    /** The report use case, under the name the project screens report content through. */
    val reportUseCase: ErrorMapper get() = reportContent

    /** Reports the shown project; nothing is shown for the answer. No project, no report. */
    fun reportProject() {
        val projectId = project?.id?.toIntOrNull() ?: return
        disposables.add(
            reportContent.execute(ErrorMapper.Params(projectId, "project", "reported"))
                .ignoreElement()
                .onErrorComplete()
                .subscribe()
        )
    }
}
