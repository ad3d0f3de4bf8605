/*
 * Wraps a comment input row (avatar, text box, send button, counter) whose look comes from XML
 * attributes and whose send logic lives in a Koin-injected CommentViewModel. The init block reads
 * the attributes once. The host must then call setLifeCycleOwner with a lifecycle owner that also
 * implements CommentFieldListener, which ties the view model's LiveData to the send button and to
 * the listener. enableSendButton and disableSendButton swap the button icon, send its debounced
 * click to a different view model call, and keep the view model's sendButtonEnabled flag in step.
 */
package org.dalririx.edit_text.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import commentfield.CommentViewModel

import databinding.CommentFieldBinding

import edittext.Styleable

import extensions.clickWithDebounce
import app.ui.gone
import extensions.visible

import org.dalririx.R

import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent

class CommentField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), KoinComponent {

    private val binding: CommentFieldBinding =
        CommentFieldBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: CommentFieldListener? = null
    /**
     * Resolved lazily, so Koin supplies the view model only when viewModel is first read, not when
     * the view is inflated.
     */
    private val viewModelLazy: Lazy<CommentViewModel> =
        KoinJavaComponent.inject(CommentViewModel::class.java)
    /**
     * Set once from the hasCounter attribute and read by the text watcher on every edit.
     */
    private var counterEnabled = false

    private val viewModel: CommentViewModel
        get() = viewModelLazy.value

    init {
        // A view built in code without attributes skips all of this: the background stays as
        // inflated and no text watcher is attached, so the counter never updates.
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(attrs, Styleable.CommentField, 0, 0)
            try {
                // Indices follow the order of the CommentField styleable attributes.
                val avatar = typedArray.getBoolean(0, false)
                val hasCounter = typedArray.getBoolean(1, false)
                val defaultBackground = typedArray.getBoolean(2, false)
                val whiteBackground = typedArray.getBoolean(3, false)
                setupAvatar(avatar)
                // defaultBackground wins over whiteBackground, and with neither flag set the
                // default grey look is still applied.
                if (defaultBackground) {
                    applyDefaultBackground()
                } else if (whiteBackground) {
                    binding.rootLayout.setBackgroundColor(
                        ContextCompat.getColor(getContext(), R.color.white)
                    )
                    binding.messageEditText.setBackgroundResource(R.drawable.background_text_grey_radius)
                } else {
                    applyDefaultBackground()
                }
                setupCounter(hasCounter)
                binding.messageEditText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                    override fun afterTextChanged(s: Editable?) {
                        if (counterEnabled) {
                            // Shows the current text length, not a remainder: typing "hello" gives
                            // 5, and a null Editable falls back to DEFAULT_VALUE, 0.
                            binding.charactersLeft.text = "${s?.length ?: DEFAULT_VALUE}"
                        }
                    }
                })
            } finally {
                // Recycled in finally so the TypedArray is returned even if reading the attributes
                // or the setup throws.
                typedArray.recycle()
            }
        }
    }

    private fun setupAvatar(visible: Boolean) {
        if (visible) binding.avatar.visible()
        else if (!visible) binding.avatar.gone()
    }

    private fun setupCounter(show: Boolean) {
        counterEnabled = show
    }

    private fun setCommentFieldLister(listener: CommentFieldListener) {
        // The listener must also be a LifecycleOwner, or this cast throws ClassCastException
        // before the field is set.
        listener as LifecycleOwner
        this.listener = listener
    }

    fun setLifeCycleOwner(owner: LifecycleOwner?) {
        // A null owner, or one that does not implement CommentFieldListener, makes this cast
        // throw, so nothing is observed.
        setCommentFieldLister(owner as CommentFieldListener)

        // Observers are bound to owner and stop when it is destroyed; calling this again adds
        // another pair of observers.
        viewModel.enableButton.observe(owner) { enable ->
            binding.buttonSend.isClickable = enable
        }
        // Each new commentText value goes to the listener, with null turned into an empty string.
        viewModel.commentText.observe(owner) { commentText ->
            listener?.onCommentSent(commentText ?: "")
        }
    }

    fun enableSendButton() {
        viewModel.sendButtonEnabled = true
        binding.buttonSend.run {
            isEnabled = true
            setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_send_grey))
            // Each call registers the click action again, replacing the one set by
            // disableSendButton.
            clickWithDebounce(onClick = { viewModel.disableSendButton() })
        }
    }

    fun disableSendButton() {
        viewModel.sendButtonEnabled = false
        binding.buttonSend.run {
            clickWithDebounce(onClick = { viewModel.observeMessageCount() })
            isEnabled = true
            setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_send_black))
        }
    }

    fun applyDefaultBackground() {
        binding.rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_200))
        binding.messageEditText.setBackgroundResource(R.drawable.background_text_white_radius)
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }

    interface CommentFieldListener {
        fun onCommentSent(comment: String)
    }
}
