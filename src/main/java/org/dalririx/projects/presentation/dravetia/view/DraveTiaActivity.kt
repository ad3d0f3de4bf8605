/*
 * Shows a list of project comments for the comment id given in the intent, with an editor for
 * posting new ones. onCreate sets up the list, asks presenter to load, then observes presenter's
 * state, events, result and commentActions plus translation's translationState, sending each value
 * to a small handler below. Row and editor callbacks are forwarded to the presenter or its use
 * cases, and each Rx subscription they start is added to presenter.disposables. Translation status
 * lives in a second view model, so the whole list is rebound whenever it changes.
 */
package org.dalririx.projects.presentation.dravetia.view

import ui.list.ItemAdapter
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import comments.model.Comment
import contracts.FullCommentsView
import databinding.CourseReviewHeaderBinding
import app.decoration2.BottomSpacingDecoration
import dialogs.DialogsUtils
import project.comment.events.DisablesProjectComment
import project.comment.events.EnableProjectComment
import navigation.ProfileNavigator
import org.dalririx.projects.R
import org.dalririx.projects.presentation.baseActivity.BaseHandleCommentActivity
import org.koin.android.ext.android.inject
import snackbar.SnackBarManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.addLoadMoreListener
import app.error.ErrorMapper as ReportUseCase
import app.projectviewer.CommentRow
import rx.observeOnMain
import rx.subscribeOnScheduler
import app.viewmodel.BaseViewModel3
import usecases.LikeCommentUseCase
import dravetia.DraveTiaViewModel
import app.viewstate2.SuccessViewState
import android.widget.Toast
import app.viewstate2.ErrorViewState
import app.viewstate2.IdleViewState
import app.viewstate2.LoadingViewState
import app.viewstate2.ParcelableViewState
import app.viewstate2.ReplyStateBase
import app.viewstate2.ViewStateFactory
import project.comment.events.ProjectCommentEvent

/**
 * Serves both as the rows' full-comments view and as the editor's listener, so callbacks from
 * either land in the overrides below.
 */
class DraveTiaActivity : BaseHandleCommentActivity(), FullCommentsView, CommentEditorView.CommentEditorListener {

    companion object

    /**
     * Assigned at the start of onCreate; any read before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: CourseReviewHeaderBinding
    /**
     * Koin ties this to the activity's ViewModelStore, so it outlives a configuration change and
     * keeps its loaded comments.
     */
    val presenter: DraveTiaViewModel by viewModel()

    /**
     * Separate view model for per-comment translation status; its changes are applied to the list
     * in onCreate.
     */
    private val translation: BaseViewModel3 by viewModel()

    /** Shows the screen's snackbars, such as the one telling that a reply was deleted. */
    val snackBarManager: Lazy<SnackBarManager> = inject()

    // region Lazy
    val commentId: Int by lazy {
        // Falls back to 0 when the extra is missing, and that 0 is then passed on to loadComments
        // and addComment.
        intent.getIntExtra("comment_id", 0)
    }

    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    }

    private val profileNavigator: ProfileNavigator by inject { parametersOf(this) }

    /** The project screens' navigation from here; its goBack closes this screen. */
    val reporterLazy: Lazy<controllers.ProjectViewerController> = lazy { controllers.ProjectViewerController(this) }

    /** The comments list's adapter, as the comments-state callback reads it. */
    val adapterLazy: Lazy<ItemAdapter> get() = lazyOf(adapter)

    /** Whether the screen was opened to write a comment (the keyboard opens once the comments show). */
    val sentinel: Lazy<Boolean> get() = lazyOf(intent.getBooleanExtra("is_keyboard_open_extra", false))

    /**
     * Built on first access, which happens when onCreate attaches it to the RecyclerView; the row
     * provider is given this activity.
     */
    private val adapter: ItemAdapter by lazy {
        ItemAdapter(null, CommentRowsProvider(this))
    }
    // endregion


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CourseReviewHeaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(binding.recyclerView) {
            // Tells the RecyclerView that item changes don't alter its own size, so it can skip
            // relayout of itself.
            setHasFixedSize(true)
            adapter = this@DraveTiaActivity.adapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(
                BottomSpacingDecoration(
                    spacing = resources.getDimension(R.dimen.course_comment_bottom_space).toInt()
                )
            )
            // A non-simple animator is replaced by none at all
            itemAnimator = (itemAnimator as? SimpleItemAnimator)?.apply {
                // Without change animations a row replaced in place, such as after a like or
                // translation, is swapped without a cross-fade.
                supportsChangeAnimations = false
            }
            // Calls onLastItemShown, which pages in more comments, as scrolling nears the end; the
            // cast holds because the line above just set a LinearLayoutManager.
            addLoadMoreListener(layoutManager as LinearLayoutManager, ::onLastItemShown, 7)
        }
        binding.toolbar.setDrawableLeftOnClickListener { finish() }
        // Gives the editor this activity's lifecycle to scope its own observation.
        binding.commentEditor.setLifeCycleOwner(this)
        // Loading starts before the observers below attach; LiveData hands a late observer its
        // latest value, so a state set in between is still shown.
        presenter.loadComments(commentId)

        // Observe for changes
        presenter.state.observe(this) {
            handleOnViewState(it)
        }
        presenter.events.observe(this) {
            handleErrorEvents(it)
        }
        presenter.result.observe(this) {
            handleOnResult(it)
        }
        presenter.commentActions.observe(this) {
            handleOnCommentAction(it)
        }
        translation.translationState.observe(this) {
            // The observed value is not read; every row is rebound so each can pick up its
            // translation status.
            adapter.notifyDataSetChanged()
        }
    }

    /** Scrolls the comments list to its last comment. */
    fun scrollToLastComment() {
        val count = adapter.itemCount
        // The guard avoids scrolling to -1 on an empty list; with 5 items it scrolls to position
        // 4.
        if (count > 0) binding.recyclerView.scrollToPosition(count - 1)
    }

    private fun onLastItemShown() {
        presenter.pagingLoadMore()
    }

    // region Listeners
    override fun onCommentPosted(text: String, username: String?) {
        // The screen's comment id is sent, not an id of the new comment.
        presenter.addComment(commentId, text, username)
    }

    override fun onCommentFailed(text: String) {
        // A failed post is re-sent with the same text and no username.
        presenter.addComment(commentId, text, null)
    }

    override fun onCopyPermalink(commentOnHold: String) {
        binding.commentEditor.apply {
            clearInput(commentOnHold)
            showKeyboard()
        }
    }

    override fun onCopyCommentId(commentId: String) {
        // The report runs only from the dialog's positive action; commentId.toInt() throws
        // NumberFormatException for a non-numeric id.
        DialogsUtils
            .showOptionDialog(
                positiveAction = {
                    val params = ReportUseCase.Params(commentId.toInt(), "project_comment", "reported")
                    presenter.disposables.add(
                        presenter.reportUseCase.execute(params)
                            .subscribe(presenter::handleOnReportResult)
                    )
                },
            )
            .show(supportFragmentManager, "CONFIRM_REPORT_PROFILE_DIALOG_ID")
    }

    override fun updateLikeState(comment: Comment, liked: Boolean) {
        val action = when (liked) {
            true -> EnableProjectComment(
                commentId = comment.id.toString(),
                permalink = comment.user?.permalink.toString()
            )
            false -> DisablesProjectComment(commentId = comment.id.toString())
        }
        // setValue delivers the action at once and must run on the main thread, where these
        // callbacks arrive.
        presenter.actions.setValue(action)
    }

    override fun likeComment(commentOnHold: String?) {
        // Only the Params flag (false here, true in unlikeComment) and the result handler differ
        // between liking and unliking.
        presenter.disposables.add(
            presenter.likeCommentUseCase.execute(LikeCommentUseCase.Params(commentOnHold, false))
                .subscribe(presenter::handleOnLikeResult)
        )
    }

    override fun unlikeComment(commentOnHold: String?) {
        presenter.disposables.add(
            presenter.likeCommentUseCase.execute(LikeCommentUseCase.Params(commentOnHold, true))
                .subscribe(presenter::handleOnUnlikeResult)
        )
    }

    override fun openUserProfile(userId: String) {
        profileNavigator.openProfile(userId)
    }

    override fun showEditorWith(permalink: String) {
        binding.commentEditor.apply {
            clearInput(permalink)
            showKeyboard()
        }
    }

    override fun translateComment(id: Int, text: String?) {
        // Marks the row before the request starts; the request runs on the translator's schedulers
        // and its result reaches translation's handler on the main thread.
        translation.markAsTranslating(id)
        val translator = presenter.commentTranslator
        presenter.disposables.add(
            translator.repository.translate(text)
                .subscribeOnScheduler(translator.schedulers)
                .observeOnMain()
                .subscribe(translation::handleOnTranslateResult)
        )
    }

    override fun showOriginalComment(id: Int, commentId: String?) {
        translation.markAsOriginal(id)
        // Only a success state is rewritten; loading, error or null leaves the list as it is.
        val currentState = presenter.state.value as? SuccessViewState
        currentState?.let {
            // Drop the translation of the matching comment
            val renderables = it.renderables.map { renderable ->
                if (renderable is CommentRow && renderable.comment.id == commentId) {
                    renderable.copy(
                        translatedContent = null,
                        isFullComment = false
                    )
                } else {
                    renderable
                }
            }
            // Setting a new success state re-runs handleOnViewState, which submits the edited
            // rows; the authentication flag is carried over unchanged.
            presenter.mutableState.setValue(SuccessViewState(renderables, it.isCurrentUserAuthenticated))
        }
    }
    // endregion

    /** Shows the rows of a loading or loaded list; a failed load empties it and says so. */
    private fun handleOnViewState(state: ParcelableViewState?) {
        when (state) {
            is SuccessViewState -> adapter.submitList(state.renderables)
            is LoadingViewState -> adapter.submitList(state.getRenderables())
            is ErrorViewState -> {
                // Rows from an earlier success are cleared, not left on screen beside the error.
                adapter.submitList(emptyList())
                Toast.makeText(this, R.string.unknown_error, Toast.LENGTH_SHORT).show()
            }
            else -> Unit
        }
    }

    /** A failed like, unlike or report is told with a short message. */
    private fun handleErrorEvents(event: ViewStateFactory?) {
        // The event itself is not read, so every event shows the same message.
        Toast.makeText(this, R.string.unknown_error, Toast.LENGTH_SHORT).show()
    }

    /** A created comment empties the editor and shows the top of the list, where it was added. */
    private fun handleOnResult(result: ReplyStateBase?) {
        // Any other ReplyStateBase value is ignored; position 0 is where the new comment sits.
        if (result is IdleViewState) {
            binding.commentEditor.clearInput()
            binding.recyclerView.scrollToPosition(0)
        }
    }

    /** Opens the options sheet that a comment asked for. */
    private fun handleOnCommentAction(event: ProjectCommentEvent?) {
        // Null events are dropped; the rest go to onCommentEvent from BaseHandleCommentActivity.
        event?.let { onCommentEvent(it) }
    }

}
