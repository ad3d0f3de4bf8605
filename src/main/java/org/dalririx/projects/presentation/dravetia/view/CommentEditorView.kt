/*
 * Builds a comment input bar and keeps it in step with a CommentInputViewModel that Koin supplies.
 * Typing, the clear button and the send button feed the view model, and its state LiveData redraws
 * the avatar, the send button and the reply-to row. The binding exists only after onFinishInflate,
 * which the framework calls when this view is inflated from XML. setLifeCycleOwner must then be
 * called with an owner that is also a CommentEditorListener. It starts observing state and events,
 * passes post results to that listener and hides the keyboard.
 */
package org.dalririx.projects.presentation.dravetia.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.core.widget.doAfterTextChanged
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import app.comments.CommentEditorTextWatcher
import databinding.CommentEditorBinding
import dravetia.CommentInputViewModel
import org.dalririx.projects.R
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent.inject
import rx.applySchedulers
import listeners.hideKeyboard
import app.ui.setDebouncedClickListener
import app.ui.setGone
import app.ui.setVisible
import listeners.showKeyboard
import app.viewstate2.CommentViewState
import app.viewstate2.EditorCommentViewState
import app.viewstate2.ReplyToViewState

class CommentEditorView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), KoinComponent {

    private lateinit var binding: CommentEditorBinding

    /**
     * Resolved lazily through Koin's Java API on first use.
     */
    private val viewModel: CommentInputViewModel by inject<CommentInputViewModel>(CommentInputViewModel::class.java)

    private var commentEditorListener: CommentEditorListener? = null

    /** The comment being written: the text of the one being edited, and the actions sent. */
    val content = commentactions.CommentContent()

    /** The editor's views (set in onFinishInflate). */
    val editorBinding: CommentEditorBinding get() = binding

    init {
        // Inflates the layout into this view itself, which is why the binding later binds to this.
        View.inflate(context, R.layout.comment_editor, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = CommentEditorBinding.bind(this)
        binding.clearButton.setOnClickListener { clearMention() }
        // The 500 ms value goes to the debounced click helper, and a click asks the view model to
        // post.
        binding.sendButton.setDebouncedClickListener(500L) { viewModel.onPostComment() }
        // The watcher gets the whole editor and reaches the view model through getViewModelOf. The
        // second listener passes the text on as a String, or null when the text is null.
        binding.message.addTextChangedListener(CommentEditorTextWatcher(this))
        binding.message.doAfterTextChanged { viewModel.onMessageChanged(it?.toString()) }
        // Loads the current user's avatar into the editor state
        val inputViewModel = viewModel
        // The user's avatar is fetched once per inflation and handed to the view model, which puts
        // it into the state that applyState draws.
        val disposable = inputViewModel.userUseCase.repository.getUser()
            .map { user -> user.avatar }
            .applySchedulers()
            .subscribe { avatar -> inputViewModel.onAvatarLoaded(avatar) }
        // The subscription is kept in the view model's disposables, so it is tied to the view
        // model's life, not this view's.
        inputViewModel.disposables.add(disposable)
    }

    fun setLifeCycleOwner(owner: LifecycleOwner?) {
        // The cast throws if owner is null or does not implement CommentEditorListener.
        setCommentEditorLister(owner as CommentEditorListener)
        // Each state is cast to EditorCommentViewState, and any other state type throws here.
        viewModel.state.observe(owner, Observer { applyState(it as EditorCommentViewState) })
        viewModel.events.observe(owner, Observer {
            when(it) {
                is ReplyToViewState -> {
                    commentEditorListener?.onCommentPosted(it.message, it.username)
                    hideKeyboard(binding.message)
                }
                is CommentViewState -> {
                    commentEditorListener?.onCommentFailed(it.message)
                    hideKeyboard(binding.message)
                }
            }
        })

    }

    private fun setCommentEditorLister(listener: CommentEditorListener?) {
        // the listener is expected to be the lifecycle owner as well
        listener as LifecycleOwner
        commentEditorListener = listener
    }

    fun clearInput() {
        // Clearing the field also fires the after-text-changed listener, and then the view model's
        // text is reset to null.
        binding.message.text.clear()
        viewModel.setText(null)
    }

    /** Empties the field and, given a [mention], answers that user. */
    fun clearInput(mention: String?) {
        clearInput()
        mention?.let { setMention(it) }
    }

    fun setMention(username: String) {
        viewModel.setText(username)
    }

    fun showKeyboard() {
        showKeyboard(binding.message)
    }

    /**
     * Resets only the view model's text and leaves the typed field untouched.
     */
    private fun clearMention() {
        viewModel.setText(null)
    }

    private fun applyState(state: EditorCommentViewState) {
        // A null avatar URL is passed as an empty string, and the default avatar is used as both
        // placeholder and error image.
        setAvatar(state.avatarUrl.orEmpty())
        // The enabled flag and the icon change together, so a disabled button always shows the
        // disabled arrow.
        when (state.sendButtonEnabled) {
            true -> binding.sendButton.let { b -> b.isEnabled = true; b.setImageDrawable(ContextCompat.getDrawable(b.context, R.drawable.ic_arrow)) }
            false -> binding.sendButton.let { b -> b.isEnabled = false; b.setImageDrawable(ContextCompat.getDrawable(b.context, R.drawable.ic_arrow_desabled)) }
        }
        // The reply row is hidden for a null, empty or blank name and shown with the name
        // otherwise.
        when (state.replyToUserName.isNullOrBlank()) {
            true -> binding.replyToLayout.setGone()
            false -> {
                binding.replyToUsername.text = state.replyToUserName
                binding.replyToLayout.setVisible()
            }
        }

    }

    /**
     * Every state update queues a new circle-cropped request on the shared Coil image loader.
     */
    private fun setAvatar(avatarUrl: String) {
        val request = ImageRequest.Builder(binding.avatar.context)
            .data(avatarUrl)
            .target(binding.avatar)
            .crossfade(true)
            .placeholder(R.drawable.avatar_default)
            .error(R.drawable.avatar_default)
            .transformations(CircleCropTransformation())
            .build()
        val imageLoader = Coil.imageLoader(binding.avatar.context)
        imageLoader.enqueue(request)
    }

    companion object {
        /** The editor's view model, as its text watcher reads it. */
        fun getViewModelOf(editor: CommentEditorView): CommentInputViewModel = editor.viewModel
    }

    /**
     * Implemented by the lifecycle owner that is passed to setLifeCycleOwner.
     */
    interface CommentEditorListener {
        fun onCommentPosted(message: String, username: String?)
        fun onCommentFailed(message: String)
    }

}
