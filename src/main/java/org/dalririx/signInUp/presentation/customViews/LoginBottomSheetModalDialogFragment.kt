/*
 * Shows a login bottom sheet that opens hidden and is expanded right after its view is set up, and
 * then sends the user through a Facebook login into a session. The Facebook button asks
 * loginViewModel for permissions. Its Content state starts the login and registers a callback. A
 * successful login hands its token to authViewModel, and the sheet dismisses itself when the
 * session state becomes Success. Each button also reports an analytics event, and the view binding
 * exists only from onViewCreated until onDestroyView.
 */
package org.dalririx.signInUp.presentation.customViews

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import auth3.FacebookLoginViewModel
import auth3.SessionViewModel
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.LoginBottomSheetBinding
import app.locale.LocaleProvider
import org.dalririx.base.presentation.exception.NullBindingException
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import listeners.highlightClickableText
import listeners.setGone
import listeners.setVisible
import view.ViewCallbacks

/**
 * Modal bottom sheet fragment for user login.
 */
class LoginBottomSheetModalDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null outside the view's
     * lifetime.
     */
    private var binding: LoginBottomSheetBinding? = null
    val loginViewModel by viewModel<FacebookLoginViewModel>()
    private val authViewModel by viewModel<SessionViewModel>()

    // Resolved from the activity's Koin scope, parametrized with the hosting activity
    val sharedViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        requireActivity().get<ViewCallbacks> { parametersOf(requireActivity()) }
    }
    val callbackManager by inject<CallbackManager>()
    val loginManager by inject<LoginManager>()
    val analytics by inject<LocaleProvider>()

    override fun getTheme(): Int = 2131951893

    /**
     * Throws NullBindingException before onViewCreated or after onDestroyView; expandSheet uses
     * binding?. instead, so a posted call that arrives late leaves the views alone.
     */
    private fun getBinding(): LoginBottomSheetBinding = binding ?: throw NullBindingException

    /**
     * Shows the full set of login options, hides the close button and moves the sheet to expanded,
     * which is the only place its visible state is set.
     */
    private fun expandSheet() {
        binding?.titleText?.setVisible()
        binding?.otherOptionsButton?.setVisible()
        binding?.moreOptionsButton?.setVisible()
        binding?.emailLoginText?.setVisible()
        binding?.legalText?.setVisible()
        binding?.closeButton?.setGone()
        binding?.facebookButton?.setVisible()

        // Skips the assignment when the sheet is already expanded, and does nothing when there is
        // no behavior.
        if (getBottomSheetBehavior()?.state != BottomSheetBehavior.STATE_EXPANDED) {
            getBottomSheetBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is not created here; onViewCreated binds it to the inflated view.
        return inflater.inflate(2131558564, container, false)
    }

    override fun onDestroyView() {
        // The cast requires legalText to hold a SpannableString at this point, and the clickable
        // spans are removed before the text and binding are released.
        binding?.legalText?.let { textView ->
            val spannableString = textView.text as SpannableString
            val spans = spannableString.getSpans(0, textView.length(), ClickableSpan::class.java)

            for (span2 in spans) {
                spannableString.removeSpan(span2)
            }
            textView.text = null
        }
        // Cleared before super so no later getBinding call reaches the destroyed views.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets the user dismiss the sheet with back or a touch outside it.
        this.isCancelable = true

        binding = LoginBottomSheetBinding.bind(view)

        // With no context the texts and clickable legal link are not set up.
        context?.let { context ->
            val emailPlaceholder = context.getString(2131886489)
            getBinding().facebookButton.setupText(context.getString(2131886480))
            getBinding().legalText.text = emailPlaceholder

            // Marks the given substring of legalText clickable in the given color, and a click on
            // it reports a country-change analytics event.
            getBinding().legalText.highlightClickableText(
                context.getString(2131887371),
                ContextCompat.getColor(context, 2131099824)
            ) {
                analytics.analytics?.viewActionCountryChange(context)
            }
        }

        // Configure BottomSheetBehavior for the modal BottomSheetDialog
        getBottomSheetBehavior()?.apply {
            // The sheet starts hidden with no peek height and cannot be dragged, so only
            // expandSheet opens it.
            peekHeight = 0
            isDraggable = false
            isHideable = false
            state = BottomSheetBehavior.STATE_HIDDEN
        }

        // Content carries the permissions that requestRequiredPermissions starts the login with,
        // and Loading is ignored.
        loginViewModel.state.observe(
            viewLifecycleOwner,
            Observer {
                when (it) {
                    is FacebookLoginState.Loading -> Unit
                    is FacebookLoginState.Content -> {
                        requestRequiredPermissions(it.permissions)
                    }
                }
            }
        )

        // A HttpError shows the exception's message, or "Generic error" when it has none.
        loginViewModel.events.observe(
            viewLifecycleOwner,
            Observer { event ->
                when (event) {
                    is FacebookLoginEvent.OpenNativeFb -> {
                        loginManager.logInWithReadPermissions(
                            this@LoginBottomSheetModalDialogFragment,
                            event.permissions.fbPermissions
                        )
                    }
                    is FacebookLoginEvent.HttpError -> sharedViewModel.showToast(
                        event.exception.localizedMessage ?: "Generic error"
                    )
                    is FacebookLoginEvent.Success -> analytics.analytics?.viewActionLogInSuccess(
                        context = context,
                        type = event.analyticsType
                    )
                }
            }
        )

        authViewModel.state.observe(viewLifecycleOwner, Observer { handleAuthUiState(it) })

        // Starts a session prefetch each time the view is created.
        authViewModel.prefetchUserSession()

        // Changes the visible options only when the sheet is already expanded, and otherwise only
        // reports analytics.
        getBinding().otherOptionsButton.setOnClickListener {
            analytics.analytics?.viewLogInFormExpand(context = context)
            if (getBottomSheetBehavior()?.state == BottomSheetBehavior.STATE_EXPANDED) {
                getBinding().titleText.setVisible()
                getBinding().otherOptionsButton.setGone()
                getBinding().moreOptionsButton.setGone()
                getBinding().emailLoginText.setVisible()
            }
        }

        getBinding().moreOptionsButton.setOnClickListener {
            analytics.analytics?.viewLogInFormExpand(context = context)
            expandSheet()
        }

        getBinding().emailLoginText.setOnClickListener {
            analytics.analytics?.viewLogInMail(context = context)
        }

        getBinding().facebookButton.setOnClickListener {
            analytics.analytics?.viewLogInFacebook(context = context)
            // The login continues in the state observer once the permissions arrive as Content.
            loginViewModel.getPermissions()
        }

        getBinding().closeButton.setOnClickListener {
            analytics.analytics?.viewLogInClose(context = context)
            this@LoginBottomSheetModalDialogFragment.dismiss()
        }

        // Posted so that expansion runs after the current message, once the view has been added to
        // the dialog.
        view.post {
            this@LoginBottomSheetModalDialogFragment.expandSheet()
        }
    }

    /**
     * Starts the login and then registers a callback on callbackManager. On success the access
     * token string goes to authenticate, whose result reaches handleAuthUiState through the state
     * observer. A cancel or error shows a toast.
     */
    private fun requestRequiredPermissions(permissions: FacebookLoginPermissionsV2) {
        loginManager.logInWithReadPermissions(this, permissions.fbPermissions)

        loginManager.registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    authViewModel.authenticate(result.accessToken.token)
                }

                override fun onCancel() {
                    sharedViewModel.showToast("CANCEL")
                }

                override fun onError(error: FacebookException) {
                    sharedViewModel.showToast(error.localizedMessage ?: "Generic error")
                }
            }
        )
    }

    /**
     * Success closes the sheet, Error shows a generic toast and Loading changes nothing.
     */
    private fun handleAuthUiState(state: SessionUiState) {
        when (state) {
            is SessionUiState.Loading -> Unit
            is SessionUiState.Success -> dismiss()
            is SessionUiState.Error -> sharedViewModel.showToast("Generic error")
        }
    }

    /** A login from the sheet failed: the user is told, as for a failed session. */
    fun onLoginError() = sharedViewModel.showToast("Generic error")

    /**
     * Null while there is no dialog or when the dialog is not a BottomSheetDialog, which is why
     * every caller uses a safe call.
     */
    fun getBottomSheetBehavior() = (this@LoginBottomSheetModalDialogFragment.dialog as? BottomSheetDialog)?.behavior

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
