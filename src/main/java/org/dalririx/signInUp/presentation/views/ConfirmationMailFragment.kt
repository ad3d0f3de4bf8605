package org.dalririx.signInUp.presentation.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.dispatch3.ScreenEventObserver
import app.dispatch3.ScreenObserver
import app.navigation.AppNavigator
import app.text.util.DispatchLambda
import app.ui.clicklisteners.FormActionClickListener
import auth3.AccountConfirmationViewModel
import com.airbnb.lottie.LottieAnimationView
import logging.Logger
import org.dalririx.R
import org.dalririx.toolbar.ToolbarCustom
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import signin.confirmation.states.ConfirmationState
import signin.confirmation.states.ConfirmationStateBase
import signin.confirmation.states.NewUserConfirmation
import signin.confirmation.states.ResetPasswordConfirmation

/**
 * The confirmation mail screen of SignInUpActivity: opened from an account's confirmation link (the host's ARG_URL
 * and ARG_EMAIL extras), it asks for the confirmation mail again and shows whether it went out, with a button that
 * sends it once more. Its views are changed by ScreenObserver (kind 5, the mail's state) and ScreenEventObserver
 * (kind 6, which mail the screen is about).
 */
class ConfirmationMailFragment : BaseSignInUpFragment() {

    val mailViewModel: AccountConfirmationViewModel by viewModel()

    val logger: Logger by inject()

    private val navigator: AppNavigator by inject { parametersOf(requireActivity()) }

    var layout: ConstraintLayout? = null

    var animationView: LottieAnimationView? = null

    var titleText: TextView? = null

    var emailText: TextView? = null

    var descriptionText: TextView? = null

    var resendView: TextView? = null

    /** The address the confirmation mail goes to. */
    val email: String? get() = activity?.intent?.getStringExtra("ARG_EMAIL")

    /** The confirmation link that opened the screen, if one did. */
    val url: String? get() = activity?.intent?.getStringExtra("ARG_URL")

    /** The navigator that leaves the screen. */
    fun getSignInViewModel(): AppNavigator? = navigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_confirmation_mail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layout = view as ConstraintLayout
        animationView = view.findViewById(R.id.confirmation_mail_animation)
        titleText = view.findViewById(R.id.confirmation_mail_title)
        emailText = view.findViewById(R.id.confirmation_mail_email_text)
        descriptionText = view.findViewById(R.id.confirmation_mail_description)
        resendView = view.findViewById(R.id.confirmation_mail_resend)
        val toolbar = view.findViewById<ToolbarCustom>(R.id.confirmation_mail_toolbar)
        setWindowInsetsListener(toolbar)
        // Leaving plays the screen's animation first (DispatchLambda kind 14), then goes back.
        toolbar.setDrawableLeftOnClickListener { DispatchLambda(this, 14).invoke(null) }
        resendView?.setOnClickListener(FormActionClickListener(this, 3))
        mailViewModel.confirmation.observe(viewLifecycleOwner, ScreenObserver(this, 5))
        ScreenEventObserver(this, 6).onChanged(confirmationType())
    }

    override fun onDestroyView() {
        // The views go with the view; the observers' ?. calls then do nothing.
        layout = null
        animationView = null
        titleText = null
        emailText = null
        descriptionText = null
        resendView = null
        super.onDestroyView()
    }

    /**
     * A confirmation link makes it a new account's mail; an address without one is the password recovery mail that
     * the sign-in form sent; with neither the screen waits for the user to resend.
     */
    private fun confirmationType(): ConfirmationStateBase = when {
        url != null -> NewUserConfirmation
        email != null -> ResetPasswordConfirmation
        else -> ConfirmationState
    }
}
