package app.project.viewmodel

import app.logging.Logger
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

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
import app.projectview.model.ProjectViewSuccessState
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
import project.comment.events.DisablesProjectCommentEvent
import project.comment.events.EnableProjectCommentEvent
import project.comment.events.ProjectCommentEvent
import projects.ProjectContentMapper
import social.SocialUserActionDependencies
import social.SocialUserDependencies
import analytics.AnalyticsEvents
import app.projects.usecases.FollowUserUseCase
import app.projectviewer.ProjectHeaderRow
import app.projectviewer.ProjectViewerCommentsRow
import app.projectviewer.ProjectViewerUserActionsRow
import mapper.toCommentUiModel
import tracking.InteractionZone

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
        const val INITIAL_STATE = 0
    }

    //region Fields

    lateinit var session: NavigationOrigin
    /**
     * commentsState and translationState are exposed below as the same instances, not copies. Only
     * viewerState goes out through distinctUntilChanged().
     */
    val viewerState = MutableLiveData<ProjectViewState>()
    val commentsState = MutableLiveData<ProjectViewAuthenticatedState>()
    private val translationState: MutableLiveData<ProjectViewLikeState> = MutableLiveData()
    val events = SingleLiveEvent<ProjectViewEvent>()
    private val navigationEvents = SingleLiveEvent<ProjectCommentEvent>()
    var project: Project? = null

    val viewer: LiveData<ProjectViewState> = viewerState.distinctUntilChanged()
    val comments: MutableLiveData<ProjectViewAuthenticatedState> = commentsState
    val translation: MutableLiveData<ProjectViewLikeState> = translationState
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

    /** Where the user came from, under the name the project screen sets it by. */
    var origin: NavigationOrigin
        get() = session
        set(value) {
            session = value
        }

    /** The project's liked state, published on the state whose observer shows the like button. */
    val likeState: MutableLiveData<ProjectViewLikeState> get() = translationState

    /** The project screens' own analytics. */
    val analytics: LikeAnalytics get() = projectTracking

    /** Loads the project, under the name the project screen calls. */
    val projectUseCase: ProjectDetailUseCase get() = getProject

    /** Loads the signed-in user, under the name the project screen calls. */
    val userUseCase: UserPlusRepository get() = getUser

    /** Follows and unfollows the users the project screen shows. */
    val followUserUseCase: FollowUserUseCase = FollowUserUseCase(followUser.repository)

    /** The comments were opened from [zone] of the project's page. */
    fun trackCommentsOpened(zone: InteractionZone) {
        projectTracking.analytics.track(
            AnalyticsEvents,
            "comments_page_viewed",
            Pair("page_type", PageType.PROJECT_VIEWER),
            Pair("referrer_zone", zone.name.lowercase())
        )
    }

    /**
     * Shows the loaded [project] as rows (its header with the author, its content, the likes and
     * comments bar and its latest comments), and whether a user ([userId], empty when nobody is
     * signed in) may act on it. Values are posted, as the loads may finish off the main thread.
     */
    fun showProject(project: Project, userId: String) {
        this.project = project
        val fullScreen = mapper.mapToFullScreenInfo(project)
        val signedIn = userId.isNotEmpty()
        val voted = project.votedByUser == true
        val commentsCount = project.publishedCommentsCount ?: 0
        val automaticTranslation = isAutomaticTranslationEnabled.preferences.getBoolean("AUTOMATIC_TRANSLATION", false)
        val comments = project.latestComments.orEmpty().map { it.toCommentUiModel(automaticTranslation, signedIn, locale, userId) }
        val rows = listOf(ProjectHeaderRow(project)) + mapper.mapToRows(project.contentItems, fullScreen) +
            ProjectViewerUserActionsRow(voted, (project.votesCount ?: 0) - (if (voted) 1 else 0), commentsCount, signedIn) +
            ProjectViewerCommentsRow(comments, commentsCount, signedIn)
        viewerState.postValue(ProjectViewSuccessState(rows))
        commentsState.postValue(ProjectViewAuthenticatedState(userId.isNotEmpty()))
    }

    /** Likes and unlikes the project, under the name the project screen calls. */
    val likeProjectUseCase: ProjectsErrorHandler get() = voteProject

    /** Translates comments, under the name the project screen calls. */
    val translateUseCase: ProjectUseCase get() = getCommentTranslation

    /** The comment likes and unlikes the screen sends; each one is voted on. */
    val commentEvents = MutableLiveData<ProjectCommentEvent>()
    private val commentVoter = Observer<ProjectCommentEvent> { event -> voteComment(event) }

    init {
        commentEvents.observeForever(commentVoter)
    }

    override fun onCleared() {
        commentEvents.removeObserver(commentVoter)
        super.onCleared()
    }

    /** A liked comment (enable) gets the user's vote, an unliked one (disable) loses it. */
    private fun voteComment(event: ProjectCommentEvent) {
        val params = when (event) {
            is EnableProjectCommentEvent -> CommentVoteUseCase.Params(event.commentId, true)
            is DisablesProjectCommentEvent -> CommentVoteUseCase.Params(event.commentId, false)
        }
        disposables.add(likeComment.voteComment(params).ignoreElement().onErrorComplete().subscribe())
    }

    /** The project screens' own analytics, under the name the floating bar reads them by. */
    val projectTracker: LikeAnalytics get() = projectTracking

    /** The project was liked from [placement], such as the floating bar. */
    fun followButtonClicked(placement: BannerPlacement) {
        projectTracking.trackLikeClicked(PageType.PROJECT_VIEWER, placement)
    }

    /** The screen's one-off events, under the name the unfollow callback reports a failure on. */
    val errorState: SingleLiveEvent<ProjectViewEvent> get() = events
}
