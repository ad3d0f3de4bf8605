/*
 * Updates sign-in, discovery, profile, community, search and project screens from LiveData
 * emissions, with the constructor's action number choosing which branch handles each value. Each
 * branch casts the stored subject to its expected screen and the event to its expected state, so a
 * mismatched pairing throws. Branches 0, 1 and 3 skip null emissions, while the others cast
 * without a null check. The sign-in branch is also where a request starts: it reads the
 * credentials from the fragment, runs the sign-in use case and hands the outcome to
 * SignInResultHandler together with the view model.
 */
package app.observers

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.auth.forms.SignInUseCase
import auth3.IgnoreErrorConsumer
import auth3.SignInResultHandler
import app.courses.directory.FilterViewState
import app.discover.state.FilterEvent
import app.logging.Logger
import app.following.state.ProfileCoursesViewState
import app.projectview.model.ProjectViewAuthenticatedState
import app.reactive.CallbackSingle
import app.signin.state.ClearFieldsState
import app.signin.state.SignInErrorState
import app.signin.state.SignInLoadingState
import app.signin.state.SignInRequestState
import app.signin.state.SignInState
import app.signin.state.SignInSuccessState
import app.signin.state.SignInWrongState
import app.pagination.TranslationSuccessState
import app.translation.applyTranslation
import app.ui.setGone
import app.ui.setVisible
import app.ui.showAlertDialog
import app.ui.submitRenderables
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.buttons.PrimaryButton
import org.dalririx.community.presentation.view.SelvoLiaCommunityFragment
import org.dalririx.discover.presentation.views.DiscoverFragment
import org.dalririx.floating_actions.presentation.view.FloatingActions
import org.dalririx.profile.presentation.views.ProfileCoursesFragment
import org.dalririx.projects.presentation.viewer.views.ProjectActivity
import org.dalririx.search.presentation.views.SearchCoursesByCategoryActivity
import org.dalririx.signInUp.presentation.views.SignInFragment

/**
 * Actions 0 to 4 have their own branches, and any other value expects a DiscoverFragment subject
 * and a FilterEvent.
 */
class UiStateObserver<VM: Any>(private val subject: VM, private val action: Int): Observer<Any?> {
    override fun onChanged(event: Any?) {
        when(action) {
            0 -> {
                (event as ProjectViewAuthenticatedState?)?.let {
                    val activity: ProjectActivity = subject as ProjectActivity
                    // Visibility of the floating actions follows the authentication flag, and a
                    // new listener is installed on every emission in both cases.
                    if (it.isUserAuthenticated) {
                        (activity.binding.b as FloatingActions).setVisible()
                    } else {
                        (activity.binding.b as FloatingActions).setGone()
                    }
                    (activity.binding.b as FloatingActions).setFloatingActionListener(TextFormatter(activity, 0))
                }
            }

            1 -> {
                (event as TranslationSuccessState?)?.let {
                    val fragment: SelvoLiaCommunityFragment = subject as SelvoLiaCommunityFragment
                    val viewModel = fragment.getViewModel()
                    // Applies the translation to the topics the view model already holds, then
                    // stores the result back as its topics.
                    viewModel.setTopics(applyTranslation(viewModel.currentTopics(), it.contentTranslation))
                }
            }
            2 -> {
                (event as ProfileCoursesViewState).let { result ->
                    val fragment: ProfileCoursesFragment = subject as ProfileCoursesFragment
                    // Unlike branches that skip a missing binding, this one throws
                    // NullBindingException.
                    val binding = fragment.binding ?: throw NullBindingException
                    (binding.recyclerView as RecyclerView).submitRenderables(result.content.toMutableList(), null)
                }
            }
            3 ->
                (event as FilterViewState?)?.also { viewState ->
                    val activity: SearchCoursesByCategoryActivity =
                        subject as SearchCoursesByCategoryActivity
                    (activity.getBinding().filterRecycler as RecyclerView).submitRenderables(viewState.filterRows, null)
                }
            4 -> {
                val signInState = event as SignInState
                val fragment: SignInFragment = subject as SignInFragment
                when (signInState) {
                    is ClearFieldsState -> {
                        // Clearing both inputs also disables submit, because the empty form cannot
                        // be sent.
                        fragment.emailInput?.text?.clear()
                        fragment.passwordInput?.password?.text?.clear()
                        fragment.submitButton?.applyStyle(PrimaryButton.PrimaryButtonStyle.DISABLED)
                    }
                    is SignInLoadingState -> {
                        Logger.log(fragment.sessionManager, null, "SignInLoadingState")
                        // The progress view appears only after 2000L, so quick responses may never
                        // show it.
                        fragment.progressView?.showAfterDelay(2000L)
                    }
                    is SignInErrorState -> {
                        // update progress bar
                        Logger.log(fragment.sessionManager, null, "SignInErrorState")
                        // Progress is hidden before the alert, so the dialog is not shown over a
                        // spinner.
                        fragment.progressView?.showLoadedState()
                        // update UI
                        fragment.context?.let {
                            showAlertDialog(
                                ctx = it,
                                title = "",
                                message = fragment.getString(R.string.oauth_something_else_wrong),
                                buttonPositiveText = fragment.getString(R.string.alert_dialog_ok),
                                onPositiveButton = {}
                            )
                        }
                    }
                    is SignInSuccessState -> {
                        Logger.log(fragment.sessionManager, null, "SignInSuccessState")
                        fragment.progressView?.showLoadedState()
                        // The keyboard is hidden first, and the screen closes afterwards.
                        fragment.hideKeyboardAndRun { fragment.finishSignUp() }
                    }
                    is SignInRequestState -> {
                        // The credentials are read from the fragment when the request state
                        // arrives, not when the form was last edited.
                        val viewModel = fragment.signInViewModel
                        val email = fragment.email
                        val password = fragment.password
                        val params = SignInUseCase.SignInParams.UserPassword(email = email,
                            password = password)
                        val source = viewModel.signInUseCase.signIn(params)
                        // CallbackSingle carries a callback that calls onSignInStarted with the
                        // same credentials. Results go to SignInResultHandler and errors to
                        // IgnoreErrorConsumer.
                        val disposable = CallbackSingle(source) { viewModel.onSignInStarted(email, password) }
                            .subscribe(SignInResultHandler(viewModel, email, password), IgnoreErrorConsumer)
                        // The subscription is stored in the view model's disposables rather than
                        // held by this observer.
                        viewModel.disposables.add(disposable)
                    }
                    is SignInWrongState -> {
                        // Submit is disabled before the alert, and the alert's message comes from
                        // the state's messageId. requireContext throws when the fragment is
                        // detached.
                        fragment.submitButton?.applyStyle(buttonStyle = PrimaryButton.PrimaryButtonStyle.DISABLED)
                        showAlertDialog(
                            ctx = fragment.requireContext(),
                            title = fragment.getString(R.string.oauth_error_title),
                            message = fragment.getString(signInState.messageId),
                            buttonPositiveText = fragment.getString(R.string.alert_dialog_ok),
                            onPositiveButton = {}
                        )
                    }
                }
            }
            else -> {
                // The event is only type-checked and its value is not used; a null or other type
                // throws.
                event as FilterEvent
                val fragment: DiscoverFragment = subject as DiscoverFragment
                // Every filter event results in the same call with true.
                fragment.getSearchViewModel().onFilterEvent(true)
            }
        }
    }
}
