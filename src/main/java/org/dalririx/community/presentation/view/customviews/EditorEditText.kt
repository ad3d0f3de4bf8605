/*
 * Builds a comment input row: it inflates the row layout, checks that its six views exist, and
 * keeps five of them plus the root in binding. The init block then hooks the submit click, the
 * field's touches and its text changes to handlers that take this view. Two observers are kept as
 * fields for the owner to register on StatusViewModel, and typed text leaves the field through
 * listener.
 */
package org.dalririx.community.presentation.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.callbacks.ImageRowBinding
import app.extensions.findChildViewById
import app.gallery.ClickHandler
import app.observers.UiEventObserver
import app.observers.ViewStateObserver
import app.secondlevel.ViewTouchListener
import app.topic.StatusViewModel
import app.ui.bindings2.EditorTextWatcher
import org.dalririx.community.R

class EditorEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_FLAG
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Passed as defStyleAttr when none is given; 0 means no default style attribute is
         * applied.
         */
        const val DEFAULT_FLAG = 0
    }

    var listener: EditorListener? = null
    var editorState: StatusViewModel? = null

    /**
     * Runs as a property initializer, before the init block that needs it. The layout is inflated
     * without attaching and then added, and id holds the last ID looked up so the error names the
     * first missing view.
     */
    val binding: ImageRowBinding = run {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.feed_comment_action_view, this, false)
        addView(view)
        var id = R.id.space0
        val space = findChildViewById<ImageView>(view, id)
        if (space != null) {
            id = R.id.input_submit_cancel
            val submitCancel = findChildViewById<ImageView>(view, id)
            if (submitCancel != null) {
                id = R.id.editor_field_wrapper
                val wrapper = findChildViewById<ImageView>(view, id)
                if (wrapper != null) {
                    id = R.id.input_card_view
                    // The card view is only checked for, not kept.
                    if (findChildViewById<CardView>(view, id) != null) {
                        id = R.id.input_edit_text
                        val editText = findChildViewById<EditText>(view, id)
                        if (editText != null) {
                            id = R.id.input_submit
                            val submit = findChildViewById<ImageView>(view, id)
                            if (submit != null) {
                                // The root is cast to ConstraintLayout, so a layout with another
                                // root type fails here with a ClassCastException.
                                return@run ImageRowBinding(
                                    space,
                                    submitCancel,
                                    wrapper,
                                    editText,
                                    submit,
                                    view as ConstraintLayout
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    init {
        with(binding) {
            submit.setOnClickListener(ClickHandler(this@EditorEditText, 1))
            editText.setOnTouchListener(ViewTouchListener(this@EditorEditText, 1))
            editText.addTextChangedListener(EditorTextWatcher(this@EditorEditText))
        }
    }

    /**
     * Declared after init, so it is created once the listeners above are attached.
     * textStateObserver returns this same instance each time, so it can later be removed with the
     * reference that was registered.
     */
    private val actionHandler = ViewStateObserver(this, 3)

    private val touchHandler = UiEventObserver(this, 4)

    /** Observes [StatusViewModel.textState]. */
    val textStateObserver: Observer<Any?>
        get() = actionHandler

    /** Observes [StatusViewModel.cursorState]. */
    val cursorStateObserver: Observer<Any?>
        get() = touchHandler

    /** Hands the typed text to [listener]: the field button's click after an ErrorState. */
    fun onRetryClicked() {
        listener?.onTextSubmitted(binding.label.text.toString())
    }

    /** Empties the field once its text has gone into the editor's content. */
    fun cleanLabel() {
        binding.label.text = ""
    }

    interface EditorListener {
        fun onTextSubmitted(text: String)
        fun onCancel()
    }
}
