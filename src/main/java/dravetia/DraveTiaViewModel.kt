/*
 * Drives a project's comment list: it pages comments in from the repository, posts new comments,
 * and reports failed likes and reports to the screen. loadComments zips a user id source with one
 * comment page, then zips that with the user name; the combining function writes a loading,
 * success or error state to mutableState. Each page is appended to a snapshot of the rows taken
 * when the load began, so reload clears the state and paging before loading again. addComment
 * posts the text, puts the new row on top on success and signals result; a failure replaces the
 * list with an error state.
 */
package dravetia

import user.User2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import comments.model.CommentsPaginatedResponse
import app.content3.Result
import project.comment.events.ProjectCommentEvent
import rx.applySchedulers
import extensions.toResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import livedata.SingleLiveEvent
import app.loading2.LoadingRow
import app.locale.LocaleProvider
import app.logging2.Logger2
import mapper.toCommentUiModel
import org.dalririx.projects.presentation.dravetia.exceptions.AddCommentException
import app.pagination.BasePaginationState
import app.projectviewer.SkeletonProjectViewerOneCommentRow
import app.error.ErrorMapper
import analytics4.LikeAnalytics
import app.projects.usecases.CommentVoteUseCase
import app.projects.usecases.CommentsCombiner as CommentsPageZipper
import app.projects.usecases.LocalStorageHolder
import app.projects.usecases.ProjectCommentUseCase
import app.projects.usecases.ProjectCommentsPageUseCase
import app.projects.usecases.ProjectCommentsPageUseCase.Companion.Params as PageCursor
import app.projects.usecases.ProjectDetailUseCase
import app.projects.usecases.ProjectUseCase
import app.projects.usecases.UserNameMapper as UserIdMapper
import app.util.supplier.UserPlusRepository
import validation.isValidId
import viewmodel.BaseViewModel2
import app.viewstate2.ErrorViewState
import app.viewstate2.LoadingViewState
import app.viewstate2.ParcelableViewState
import app.viewstate2.IdleViewState
import app.viewstate2.ReplyStateBase
import app.viewstate2.SuccessViewState
import app.viewstate2.ViewStateFactory
import report.ReportUseCase
import usecases.LikeCommentUseCase

/**
 * Silences warnings from the unchecked casts below, such as the user flow cast to Single<User2>.
 */
@Suppress("UNCHECKED_CAST")
class DraveTiaViewModel(
    private val getProjectDraveTia: ProjectCommentsPageUseCase,
    private val getCommentTranslation: ProjectUseCase,
    private val likeComment: CommentVoteUseCase,
    private val createComment: ProjectCommentUseCase,
    private val locale: LocaleProvider,
    private val isAutomaticTranslationEnabled: LocalStorageHolder,
    val logger: Logger2,
    private val getProject: ProjectDetailUseCase,
    val projectTracking: LikeAnalytics,
    private val getUser: UserPlusRepository,
    private val reportContent: ErrorMapper
) : BaseViewModel2() {

    /**
     * Snapshot of state taken when a load starts; the new page is appended to its rows, not to the
     * loading rows shown meanwhile.
     */
    private var currentState: ParcelableViewState? = null
    val mutableState = MutableLiveData<ParcelableViewState>()
    val state = mutableState as LiveData<ParcelableViewState>

    /**
     * Gets IdleViewState once a posted comment has been added to the list.
     */
    private val mutableResult = SingleLiveEvent<ReplyStateBase>()
    val result = mutableResult as SingleLiveEvent<ReplyStateBase>

    /**
     * Gets ViewStateFactory itself whenever a like, unlike or report fails.
     */
    val mutableEvents = SingleLiveEvent<ViewStateFactory>()
    val events = mutableEvents as SingleLiveEvent<ViewStateFactory>

    /**
     * Exposed again as LiveData through commentActions.
     */
    val mutableActions = SingleLiveEvent<ProjectCommentEvent>()
    val actions = mutableActions as SingleLiveEvent<ProjectCommentEvent>

    fun loadComments(projectId: Int) {
        // A second call while a page is in flight, or after the last page, does nothing.
        if (isLoading() || !canLoadMore()) return
        // Kept so pagingLoadMore asks for the next page of the same project.
        loadedProjectId = projectId
        currentState = state.value
        // Asks for PAGINATION_PAGE_SIZE comments after the end cursor kept from the previous page.
        val params = PageCursor(
            projectId = projectId,
            firstItems = PAGINATION_PAGE_SIZE,
            endCursor = getEndCursor()
        )
        // Without a session token the user id is left empty
        val userIdSource =
            if (getProjectDraveTia.sessionRepository.getAccessToken().isEmpty()) Single.just("")
            else (getProjectDraveTia.userRepository.getUserFlow() as Single<User2>).map(UserIdMapper)
        // Waits for both the user id and the page, and CommentsPageZipper combines them into one
        // response.
        val comments = Single.zip(
            userIdSource,
            getProjectDraveTia.commentsRepository.getProjectComments(
                params.projectId,
                params.firstItems,
                params.endCursor
            ),
            CommentsPageZipper
        ).toResult().applySchedulers(getProjectDraveTia.schedulers)
        // Added to compositeDisposable so the subscription is tracked with the view model's
        // others.
        compositeDisposable.add(
            Single.zip(
                comments.doOnSubscribe {
                    // If paginationState has no value yet, it stays null and no loading flag is
                    // set.
                    paginationState.value = paginationState.value?.copy(isLoading = true)
                    val renderables = (currentState as? SuccessViewState)?.renderables
                    // With 12 rows already shown, the loading state has 13 rows (12 plus one
                    // LoadingRow). With none, it has 6 skeleton rows.
                    val newRenderables =
                        if (!renderables.isNullOrEmpty()) listOf(LoadingRow()) else MutableList(6) { SkeletonProjectViewerOneCommentRow() }
                    mutableState.value = LoadingViewState(renderables.orEmpty() + newRenderables)
                },
                getUser.loadUserName(true).onErrorReturn { "" },
                BiFunction<Result<CommentsPaginatedResponse>, String, Unit> { result, userId ->
                    when (result) {
                        is Result.Success -> {
                            val commentResponse = result.value
                            // The whole pagination state is rebuilt from this page's endCursor and
                            // hasNextPage, but only when one already exists.
                            paginationState.value = paginationState.value?.let {
                                val pageInfo = commentResponse.pageInfo
                                BasePaginationState.create(
                                    pageInfo.endCursor,
                                    false,
                                    pageInfo.hasNextPage,
                                    false
                                )
                            }
                            // Read again for every page, so a changed setting applies to rows
                            // added later, while the rows already shown keep their earlier form.
                            val automaticTranslation =
                                isAutomaticTranslationEnabled.preferences.getBoolean("AUTOMATIC_TRANSLATION", false)
                            val renderables = commentResponse.comments.map {
                                // userId is the name from loadUserName, or "" when that call
                                // failed.
                                it.toCommentUiModel(automaticTranslation, commentResponse.isCurrentUserAuthenticated, locale, userId)
                            }
                            // On the first load, or after reload, the snapshot is null, so only
                            // this page is shown. With 12 rows before, the new state has 12 + 12 =
                            // 24.
                            val currentRenderables = (currentState as? SuccessViewState)
                            mutableState.value = currentRenderables?.let {
                                SuccessViewState(
                                    it.renderables + renderables,
                                    commentResponse.isCurrentUserAuthenticated
                                )
                            } ?: SuccessViewState(
                                renderables,
                                commentResponse.isCurrentUserAuthenticated
                            )
                        }
                        is Result.Failure -> {
                            // Only the loading flag changes here, so the cursor stays where it
                            // was.
                            paginationState.value = paginationState.value?.copy(isLoading = false)
                            val error = result.error
                            logger.logError(message = "Load comments failed :: ${error.message}")
                            // The error state replaces every row shown, earlier pages included.
                            mutableState.value = ErrorViewState(error)
                        }
                    }
                }
            ).subscribe(UnitConsumer, ErrorConsumer)
        )
    }

    /**
     * Reporting to analytics and posting the comment run as two separate subscriptions; neither
     * waits for the other.
     */
    fun addComment(projectId: Int, comment: String, parentCommentId: String?) {
        compositeDisposable.add(
            getProject.fetchProject(projectId.toString())
                .subscribe { project ->
                    projectTracking.trackCommentIsSubmitted(project)
                }
        )
        val params = ProjectCommentUseCase.AddCommentParams(projectId, comment, parentCommentId)
        val mention = params.parentCommentId
        // Prefix the comment with a mention of the user being replied to
        val text = if (!mention.isNullOrEmpty()) {
            "@{username} {comment}".replace("{username}", mention).replace("{comment}", params.comment)
        } else {
            params.comment
        }
        compositeDisposable.add(
            createComment.commentsRepository.addProjectComment(params.projectId, text)
                .toResult()
                .applySchedulers(createComment.schedulers)
                .subscribe { result ->
                    val addedComment = (result as? Result.Success)?.value
                    // A failed call, a missing id or an invalid id all fall through to the error
                    // state below.
                    if (addedComment != null) {
                        val id = addedComment.id
                        if (id != null && isValidId(id)) {
                            val successState = state.value as? SuccessViewState
                            // The new comment goes above the rows shown. If the screen is not in a
                            // success state, mutableState becomes null.
                            mutableState.value = successState?.let {
                                val automaticTranslation =
                                    isAutomaticTranslationEnabled.preferences.getBoolean("AUTOMATIC_TRANSLATION", false)
                                // The row is built as authenticated, with the user id taken from
                                // the returned comment.
                                val userId = addedComment.user?.id ?: ""
                                SuccessViewState(
                                    listOf(addedComment.toCommentUiModel(automaticTranslation, true, locale, userId)) + it.renderables,
                                    it.isCurrentUserAuthenticated
                                )
                            }
                            // The return skips the error state below.
                            mutableResult.value = IdleViewState
                            return@subscribe
                        }
                    }
                    // Replaces the whole list, so the rows shown before are no longer in the
                    // state.
                    mutableState.value = ErrorViewState(AddCommentException())
                }
        )
    }

    /** The project whose comments were asked for last; the next page is loaded for it. */
    private var loadedProjectId: Int = 0

    /** The comment options sheet's requests, as the screen observes them. */
    val commentActions: LiveData<ProjectCommentEvent> get() = actions

    /** Reports a comment; the screen subscribes to it itself. */
    val reportUseCase: ReportUseCase get() = reportContent

    /** Likes and unlikes comments; the screen subscribes to it itself. */
    val likeCommentUseCase = LikeCommentUseCase(likeComment)

    /** Translates a comment's text for the screen. */
    val commentTranslator = CommentTranslator(getCommentTranslation)

    /** Loads the project's comments again from the first page, dropping the rows shown. */
    fun reload(projectId: Int) {
        resetPaging()
        // Clearing the state first means loadComments snapshots null, shows skeleton rows and
        // starts a fresh list instead of appending to the old one.
        mutableState.value = null
        loadComments(projectId)
    }

    /** Loads the next page of the project loaded last. */
    fun pagingLoadMore() = loadComments(loadedProjectId)

    /** A failed report is told to the screen as an error event. */
    fun handleOnReportResult(result: Any?) {
        // A successful report posts nothing.
        if (result is Result.Failure<*>) mutableEvents.value = ViewStateFactory
    }

    /** A failed like is told to the screen as an error event. */
    fun handleOnLikeResult(result: Result<Boolean>) {
        if (result is Result.Failure<*>) mutableEvents.value = ViewStateFactory
    }

    /** A failed unlike is told to the screen as an error event. */
    fun handleOnUnlikeResult(result: Result<Boolean>) = handleOnLikeResult(result)

    // The outcome is already handled inside the zip function
    object UnitConsumer : Consumer<Unit> {
        override fun accept(value: Unit) {

        }
    }

    /**
     * Gets errors from the outer zip's subscription and does nothing with them.
     */
    object ErrorConsumer : Consumer<Throwable> {
        override fun accept(value: Throwable) {

        }
    }

    companion object {
        /**
         * Each request asks for at most this many comments.
         */
        private const val PAGINATION_PAGE_SIZE = 12
    }
}
