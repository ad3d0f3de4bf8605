/*
 * Runs one email screen that works as either sign-in or sign-up. onViewCreated binds the views and
 * picks the mode from the host activity's "TYPE" extra, and each mode method swaps the title, the
 * button label and the submit handler. On submit, the typed email and password are checked in a
 * one-shot Rx chain, and the boolean result goes through a mapper to the matching view model's
 * onValidationResult. While the screen is resumed, each field is also checked after typing pauses.
 * The window's system UI visibility is saved in onAttach, before immersive mode is set, and put
 * back in onDestroy.
 */
package org.dalririx.signInUp.presentation.views

import analytics.AnalyticsEvents
import analytics.AppDestination
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import app.auth.forms.EmailValidator as SignInFormValidator
import app.auth.forms.SignInResultMapper
import app.auth.forms.SignUpValidator2 as SignUpFormValidator
import app.auth.forms.SignUpResultMapper
import app.logging2.Logger2
import app.observers.UiEventObserver
import app.observers.UiStateObserver
import app.observers.ViewStateObserver
import app.purchase2.SignInBinding
import app.registration.AuthenticationType
import app.ui.fadeOutAndSetText
import app.ui.setDebouncedClickListener
import app.ui.setGone
import app.ui.setImmersiveMode
import app.ui.setInvisible
import app.ui.setStatusBarColorRes
import app.ui.showKeyboard
import app.ui.startAnimationWithDefaults
import app.ui.startFadeAnimation
import app.ui.toggleSoftKeyboard
import auth3.RecoverPasswordViewModel
import auth3.RegisterViewModel
import auth3.SignInViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.dalririx.R
import org.dalririx.base.presentation.activity.BaseActivity
import org.dalririx.buttons.PrimaryButton
import org.dalririx.progress.ProgressView
import org.dalririx.signInUp.presentation.customViews.CustomEditTextPassword
import org.dalririx.toolbar.ToolbarCustom
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import rxutils.applyIoScheduler
import rxutils.observeOnExecutionThread
import extensions.textChangeEvents
import com.jakewharton.rxbinding4.widget.textChangeEvents as textViewChangeEvents
import app.callbacks.Post2
import java.util.concurrent.TimeUnit

/**
 * Uses subscriptions, handler and setWindowInsetsListener from BaseSignInUpFragment.
 */
class SignInFragment : BaseSignInUpFragment() {

    /**
     * Set in onViewCreated and set back to null in onDestroyView; the view fields below are copied
     * from it.
     */
    var binding: SignInBinding? = null

    var toolbar: ToolbarCustom? = null
    private var titleText: TextView? = null
    var emailInput: EditText? = null
    var progressView: ProgressView? = null
    var passwordInput: CustomEditTextPassword? = null
    var submitButton: PrimaryButton? = null

    /** The button that submits the sign-in, null outside the view's lifetime. */
    val signInButton: PrimaryButton? get() = submitButton
    var bottomLinkText: TextView? = null
    private var secondaryLayout: ConstraintLayout? = null
    var secondaryButton: PrimaryButton? = null
    var helperText: TextView? = null

    /** The form's root layout, null while the fragment has no view. */
    val mainLayout: View? get() = binding?.root

    /** The part of the form shown below the fields, null while the fragment has no view. */
    val contentLayout: View? get() = secondaryLayout

    val email: String get() = emailInput?.text.toString().trim()
    val password: String get() = passwordInput?.password?.text.toString().trim()

    /**
     * The view models come from Koin through viewModel(). The sign-in and sign-up modes each
     * validate through their own view model, and socialViewModel handles only password recovery.
     */
    val signInViewModel: SignInViewModel by viewModel()
    val socialViewModel: RecoverPasswordViewModel by viewModel()
    val signUpViewModel: RegisterViewModel by viewModel()

    val sessionManager: Logger2 by inject()

    /**
     * Null until onAttach reads the decor view's flags; while null, nothing is saved or restored.
     */
    private var savedSystemUiVisibility: Int? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sign_in, container, false)
    }

    /**
     * The helper text starts on the first hint, which is the same text resetBanner puts back.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = SignInBinding.bind(view)
        this.binding = binding
        toolbar = binding.toolbar
        titleText = binding.titleText
        passwordInput = binding.password
        submitButton = binding.submitButton
        bottomLinkText = binding.bottomLinkText
        emailInput = binding.emailInput
        progressView = binding.progressView
        secondaryLayout = binding.secondaryLayout
        secondaryButton = binding.secondaryButton
        helperText = binding.helperText
        binding.helperText.text = getString(R.string.need_help_hint_1)

        // A missing extra falls back to sign-in. Any other value matches neither branch, so no
        // mode is set up and the submit button gets no handler.
        val typeScreen = activity?.intent?.getStringExtra("TYPE") ?: "SIGN_IN"
        when (typeScreen) {
            "SIGN_IN" -> showSignInMode()
            "SIGN_UP" -> showSignUpMode()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The host must be a BaseActivity, or this cast throws.
        setStatusBarColorRes(context as BaseActivity, R.color.grey_super_light)
        setWindowInsetsListener(binding?.toolbar)

        // The observers are bound to viewLifecycleOwner, so they stop receiving once the view is
        // destroyed, even though the view models live on.
        signInViewModel.events.observe(viewLifecycleOwner, UiStateObserver(this, 4))
        signUpViewModel.events.observe(viewLifecycleOwner, ViewStateObserver(this, 6))
        socialViewModel.state.observe(viewLifecycleOwner, UiEventObserver(this, 7))

        // Tapping the bottom link starts password recovery for the email typed at that moment.
        bottomLinkText?.setDebouncedClickListener(400L) {
            sendEmailToResetPassword()
        }

        secondaryButton?.setOnClickListener {
            onGoogleSignIn()
        }

        toolbar?.setDrawableLeftOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The value is written only when onAttach has recorded one.
        savedSystemUiVisibility?.also {
            outState.putInt(SYSTEM_UI_VISIBILITY_BACKUP, it)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read before setImmersiveMode so that the stored flags are the host's own, which
        // onDestroy later puts back.
        savedSystemUiVisibility = requireActivity().window.decorView.systemUiVisibility
        val activity = requireActivity()
        activity.setImmersiveMode()
        activity.toggleSoftKeyboard(true)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Keep the value saved in onAttach when there is no saved state
        savedInstanceState?.let {
            savedSystemUiVisibility = it.getInt(SYSTEM_UI_VISIBILITY_BACKUP)
        }
    }

    /**
     * The flags are restored before super.onDestroy, while requireActivity still returns the host.
     */
    override fun onDestroy() {
        savedSystemUiVisibility?.also {
            requireActivity().window.decorView.systemUiVisibility = it
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Dropping the binding stops the fragment from holding the destroyed view tree through it.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        emailInput?.let { input ->
            subscriptions.add(
                input.textChangeEvents()
                    .debounce(400L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = {
                        checkEmailValidation(it.toString())
                    })
            )
        }

        passwordInput?.password?.let { input ->
            subscriptions.add(
                input.textChangeEvents()
                    .debounce(400L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = {
                        checkPasswordValidation(it.toString())
                    })
            )
        }

        // A change of either field checks the form again (Post2 kind 21): once both are filled the
        // button, disabled by a wrong form, works again.
        listOfNotNull(emailInput, passwordInput?.password).forEach { input ->
            subscriptions.add(
                input.textViewChangeEvents().skipInitialValue()
                    .debounce(400L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Post2(this, 21))
            )
        }
    }

    /** The email input while it shows an error, else null. */
    val emailError: View? get() = emailInput?.takeIf { it.error != null }

    /** The password input while it shows an error, else null. */
    val passwordError: View? get() = passwordInput?.takeIf { it.password?.error != null }

    /** The help text under the form, which serves as its banner. */
    val errorBanner: View? get() = helperText

    /** Clears the error shown on the email input. */
    fun clearEmailError() {
        emailInput?.error = null
    }

    /** Lets the form be sent. */
    fun enableContinueButton() {
        submitButton?.applyStyle(PrimaryButton.PrimaryButtonStyle.ENABLED)
    }

    /** Puts the banner back to its first help hint. */
    fun resetBanner() {
        helperText?.text = getString(R.string.need_help_hint_1)
    }

    /** Checks the typed email again and shows or clears its error. */
    fun revalidateEmail() = checkEmailValidation(email)

    /** Checks the typed password again and shows or clears its error. */
    fun revalidatePassword() = checkPasswordValidation(password)

    /**
     * Only emptiness is checked here. Sign-up's length or format rule, isValidPassword, runs only
     * when the form is submitted.
     */
    private fun checkPasswordValidation(password: String) {
        if (password.isEmpty()) {
            passwordInput?.setError(getString(R.string.error_empty_password))
        } else {
            passwordInput?.clearError()
        }
    }

    private fun checkEmailValidation(email: String) {
        if (email.isEmpty()) {
            emailInput?.error = getString(R.string.error_empty_email)
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailInput?.error = getString(R.string.error_invalid_email)
        } else {
            emailInput?.error = null
        }
    }

    /**
     * checkEmailValidation shows the error to the user, and the same test is then repeated here to
     * stop, so only a well-formed email reaches obtainRecoverPassword.
     */
    private fun sendEmailToResetPassword() {
        checkEmailValidation(email)
        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) return
        hideKeyboardAndRun { socialViewModel.obtainRecoverPassword(email) }
    }

    /**
     * The block runs only after the submit button's animation ends, the button is hidden and the
     * keyboard is closed, and then a further 500 ms have passed. If handler is null, the block is
     * never posted.
     */
    fun hideKeyboardAndRun(block: () -> Unit) {
        submitButton?.startAnimationWithDefaults(onAnimationEnd = {
            submitButton?.setInvisible()
            activity?.toggleSoftKeyboard(false)
            handler?.postDelayed(block, 500)
        })
    }

    /**
     * Every switch into this mode sends the authentication_started event again, here with the
     * login type.
     */
    private fun showSignInMode() {
        signInViewModel.tracker.analytics.track(
            AnalyticsEvents,
            "authentication_started",
            "authentication_method" to "email",
            "authentication_type" to AuthenticationType.login,
            "is_express_signup" to false,
            "is_modal" to false
        )
        titleText?.fadeOutAndSetText(getString(R.string.sign_in))
        submitButton?.binding?.label?.fadeOutAndSetText(getString(R.string.sign_in_action))
        // setOnClickListener keeps a single listener, so this replaces the sign-up handler when
        // the mode switches back.
        submitButton?.setOnClickListener {
            // Form validation, kept on the view model's disposables
            val viewModel = signInViewModel
            val params = SignInFormValidator.Params(email, password)
            val validator = viewModel.validator
            val enteredEmail = params.email
            val disposable = Single.just(
                (enteredEmail.isNotEmpty() && validator.emailPattern.matcher(enteredEmail).matches())
                    and params.password.isNotEmpty()
            )
                .map(SignInResultMapper)
                .applyIoScheduler()
                .observeOnExecutionThread(validator.executionThread)
                .subscribeBy(onSuccess = { viewModel.onValidationResult(it) })
            // The work is kept on the view model's disposables, so its lifetime follows the view
            // model and not this view.
            viewModel.disposables.add(disposable)
        }

        // bottomLinkText
        bottomLinkText?.startFadeAnimation()

        // helper text
        helperText?.setGone()

        // toolbar
        toolbar?.setTextViewRight(Color.WHITE, getString(R.string.sign_up))
        // The toolbar's right text always offers the other mode, and tapping it rebuilds the
        // screen for that mode.
        toolbar?.setTextViewRightOnClickListener {
            showSignUpMode()
        }

        emailInput?.showKeyboard()
    }

    /**
     * Sends two events, one to AnalyticsEvents with the sign-up type and one to AppDestination
     * without a type. Unlike sign-in mode, it leaves helperText as it is.
     */
    private fun showSignUpMode() {
        val analytics = signUpViewModel.tracker.analytics
        analytics.track(
            AnalyticsEvents,
            "authentication_started",
            "authentication_method" to "email",
            "authentication_type" to AuthenticationType.sign_up,
            "is_express_signup" to false,
            "is_modal" to false
        )
        analytics.track(
            AppDestination,
            "authentication_started",
            "authentication_method" to "email",
            "is_express_signup" to false,
            "is_modal" to false
        )
        titleText?.fadeOutAndSetText(getString(R.string.create_account_title))
        submitButton?.binding?.label?.fadeOutAndSetText(getString(R.string.sign_up))
        submitButton?.setOnClickListener {
            // Form validation, kept on the view model's disposables
            val viewModel = signUpViewModel
            val params = SignUpFormValidator.Params(email, password)
            val validator = viewModel.validator
            val signUpEmail = params.email
            val signUpPassword = params.password
            val disposable = Single.just(Unit)
                .map { signUpEmail.isNotEmpty() }
                .map { isEmailFilled -> isEmailFilled && validator.emailPattern.matcher(signUpEmail).matches() }
                .map { isEmailValid -> isEmailValid && signUpPassword.isNotEmpty() }
                .map { isPasswordFilled -> isPasswordFilled && validator.isValidPassword(signUpPassword) }
                .map(SignUpResultMapper)
                .applyIoScheduler()
                .observeOnExecutionThread(validator.executionThread)
                .subscribeBy(onSuccess = { viewModel.onValidationResult(it) })
            viewModel.disposables.add(disposable)
        }

        // bottomLinkText
        bottomLinkText?.startAnimationWithDefaults()

        // toolbar
        toolbar?.setTextViewRight(Color.WHITE, getString(R.string.sign_in))
        toolbar?.setTextViewRightOnClickListener {
            showSignInMode()
        }

        emailInput?.showKeyboard()
    }


    /** The host that confirms the recovery mail to its address, when it does. */
    fun getSignInListener(): SignInListener? = activity as? SignInListener

    /** The host, as the close action reaches it. */
    fun getListener(): SignInListener? = getSignInListener()

    /** The tag of this screen's log lines. */
    fun logTag(): String = SignInFragment::class.java.simpleName

    /** A new account is signed in: the sign-in screen closes with a success result. */
    fun finishSignUp() {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    /** Opens Google's sign-in screen; its result comes back to the host activity. */
    private fun onGoogleSignIn() {
        // requestEmail asks Google to include the account's email address in the sign-in result.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        startActivityForResult(GoogleSignIn.getClient(requireActivity(), options).signInIntent, GOOGLE_SIGN_IN_REQUEST)
    }

    companion object {
        /**
         * The request code under which the Google sign-in result returns.
         */
        private const val GOOGLE_SIGN_IN_REQUEST = 9001
        const val NO_VIEW_ID = 0
        /**
         * The Bundle key under which savedSystemUiVisibility is carried across saved state.
         */
        private const val SYSTEM_UI_VISIBILITY_BACKUP = "SYSTEM_UI_VISIBILITY_BACKUP"
    }

}
