/*
 * A password field with a Lottie icon that toggles whether the text is shown. The init block
 * inflates and checks the layout. Only when XML attributes are given does it read the custom hint
 * and call setupView, which fills passwordInput and toggleAnimation and wires the toggle. Later
 * methods reach the input only through passwordInput, so until setupView has run each of them does
 * nothing.
 */
package org.dalririx.signInUp.presentation.customViews

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import layouts.InputLayoutSettingsPasswordBinding
import org.dalririx.R
import util.ViewUtils

class CustomEditTextPassword @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    var toggleAnimation: LottieAnimationView? = null
    var passwordInput: EditText? = null
    /**
     * Starts false, so the first tap on the icon shows the text.
     */
    var passwordVisible = false
    private val binding: InputLayoutSettingsPasswordBinding

    init {
        // Binds the layout, reporting the first required view that is missing
        val view = LayoutInflater.from(context).inflate(2131558478, this, false)
        addView(view)
        // missingId follows the lookup in progress: if the icon is absent the exception names its
        // ID, otherwise the input's.
        var missingId = 2131362225
        val iconView = ViewUtils.findChildViewById<LottieAnimationView>(view, 2131362225)
        val inputView = if (iconView != null) {
            missingId = 2131362226
            ViewUtils.findChildViewById<EditText>(view, 2131362226)
        } else {
            null
        }
        if (iconView == null || inputView == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        view as ConstraintLayout
        binding = InputLayoutSettingsPasswordBinding(iconView, 5, inputView)

        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomEditTextPassword, 0, 0)
            try {
                setupView(typedArray.getString(R.styleable.CustomEditTextPassword_custom_hint))
            } finally {
                // Recycling in finally returns the TypedArray even when setupView throws.
                typedArray.recycle()
            }
        }
    }

    private fun setupView(hint: String?) {
        this.binding.let { layoutBinding ->
            passwordInput = layoutBinding.passwordInputText as EditText
            if (hint != null) {
                passwordInput?.hint = hint
            }

            toggleAnimation = layoutBinding.iconBoldText as LottieAnimationView
            toggleAnimation?.setOnClickListener {
                passwordVisible = !passwordVisible
                // Rebuilds the whole input type on each tap. It is the text class combined with
                // the visible-password variation when shown, or with the password variation when
                // hidden.
                passwordInput?.inputType = InputType.TYPE_CLASS_TEXT or
                    (if (passwordVisible) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_TEXT_VARIATION_PASSWORD)
            }
        }
    }

    val password: EditText? get() {
        return passwordInput
    }

    /** Shows [message] as the input's error. */
    fun setError(message: String) {
        passwordInput?.error = message
    }

    /** Removes the input's error. */
    fun clearError() {
        passwordInput?.error = null
    }

    /** Empties the input when [clear] holds; [clearError] also removes its error. */
    fun clearInput(clear: Boolean, clearError: Boolean) {
        // Nothing happens when clear is false, even if clearError is true.
        if (!clear) return
        passwordInput?.text?.clear()
        if (clearError) clearError()
    }

    /** The keyboard's action key submits the form: it clicks [submitButton]. */
    fun setImeActionSubmit(submitButton: View?) {
        passwordInput?.imeOptions = EditorInfo.IME_ACTION_DONE
        passwordInput?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_DONE) return@setOnEditorActionListener false
            submitButton?.performClick()
            true
        }
    }
}
