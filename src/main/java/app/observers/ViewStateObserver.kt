/*
 * Turns each value from an androidx lifecycle Observer into UI work for one of eight screens,
 * picked on every onChanged call by the kind fixed at construction. Each branch casts the target
 * and the value to that screen's types, then updates views, shows a dialog or snackbar, navigates,
 * or calls into the screen's view model. Apart from target and kind, the observer keeps no state
 * of its own: it reaches everything through the target's bindings, views and view models.
 */
package app.observers

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.dalsaza.ObmeVexProgressViewState
import app.discover.state.DiscoverErrorState
import app.discover.state.DiscoverLoadingState
import app.discover.state.DiscoverStateBase
import app.state.BaseSingletonState
import app.state.ErrorState
import app.state.FinishedState
import app.state.IdleState
import app.state.StartedState
import errors.ErrorLogger
import extensions.animateLayoutTransition
import app.ui.setStrikeThrough
import extensions.setVisible
import extensions.showAlertDialog
import app.ui.startAnimationWithDefaults
import app.ui.submitRenderables
import logging.Logger
import org.dalririx.R
import org.dalririx.community.presentation.view.customviews.EditorEditText
import org.dalririx.discover.presentation.views.DiscoverFragment
import org.dalririx.player.main.presentation.views.CustomPlayerView
import org.dalririx.projects.presentation.viewer.views.ProjectActivity
import org.dalririx.purchase_button.presentation.view.PurchaseAlsalorPackButtonView
import org.dalririx.search.presentation.views.SearchCoursesByCategoryActivity
import org.dalririx.signInUp.presentation.views.SignInFragment
import org.dalririx.wishlist.presentation.mywishlist.views.WishListFragment
import app.projectview.model.ProjectViewLoadingState
import app.projectview.model.ProjectViewState
import app.projectview.model.ProjectViewSuccessState
import reactive.OnSuccessTask
import app.auth.forms.RegisterWithEmailUseCase
import app.auth.forms.SessionTokenMapper
import rx.RxUtils
import app.courses.directory.GoToMiveRo
import app.courses.directory.GoToSelvoLia
import app.courses.directory.SearchResultsEventBase
import search.SearchInitialEvent
import navigation.goToMiveRo
import navigation.goToSelvoLia
import signupstate.SignUpErrorState
import signupstate.SignUpLoadingState
import signupstate.SignUpState
import signupstate.SignUpSuccessState
import signupstate.SignUpSuccessfullyValidatedState
import signupstate.SignUpWrongValidationState
import app.purchase3.ShowAlsalorPackDiscountState
import app.purchase3.AlsalorPurchaseEventParcelable
import app.state2.ListEvent
import app.state2.ListEventObject
import app.state2.ListEventObjectTwo
import app.state2.RemoveListFirstFailureEvent

/**
 * Routes each emitted value by kind: 0 project viewer, 1 alsalor pack button, 2 wish list, 3
 * comment editor, 4 category search, 5 player, 6 sign-in, and any other kind the discover screen.
 * Target and value must match that kind or the casts throw ClassCastException.
 */
class ViewStateObserver(val target: Any, val kind: Int) : Observer<Any?> {
    /**
     * Dispatches on kind alone. The value's runtime type only selects work inside a branch, and
     * values that match no case in a branch are ignored without error.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // This is the only cast that allows null, and a null state does nothing. In every
                // other branch, a null value fails its non-null cast.
                val state = value as ProjectViewState?
                val projectActivity = target as ProjectActivity
                if (state != null) {
                    if (state is ProjectViewLoadingState) {
                        // In the shown code, a loading state shows a dialog whose accept action
                        // finishes the activity.
                        projectActivity.showAlertDialog(
                            title = projectActivity.getString(R.string.connection_error),
                            message = projectActivity.getString(R.string.connection_error_message),
                            positiveButtonText = projectActivity.getString(R.string.accept),
                            positiveButtonAction = { projectActivity.finish() },
                        )
                    } else if (state is ProjectViewSuccessState) {
                        (projectActivity.binding.c as RecyclerView).submitRenderables(state.renderables, null)
                    }
                }
            }
            1 -> {
                val event = value as AlsalorPurchaseEventParcelable
                val alsalorPackButtonView = target as PurchaseAlsalorPackButtonView
                // Only the discount state updates the button, so other purchase events leave it
                // unchanged.
                if (event is ShowAlsalorPackDiscountState) {
                    val pu = alsalorPackButtonView.binding
                    pu.parent.setText(event.currentPrice)
                    // Shows the old price through setStrikeThrough, next to the current price set
                    // just above.
                    pu.previousPrice.setStrikeThrough(event.oldPrice)
                    // Fills the discount percent into a format string and lowercases the whole
                    // result.
                    pu.description.text = alsalorPackButtonView.context.getString(
                        R.string.pack_discount_text,
                        event.discountPercent,
                    ).lowercase()
                }
            }
            2 -> {
                val event = value as ListEvent
                val wishListFragment = target as WishListFragment
                if (event is RemoveListFirstFailureEvent) {
                    // The failure snackbar offers a retry that refreshes the list whose id came
                    // with this event, so the retry targets the list that failed.
                    wishListFragment.snackBarManager.showSnackbar(
                        -31193136,
                        wishListFragment.binding.rootContent,
                        wishListFragment.getString(R.string.wishlist_generic_error),
                        5000,
                        snackBarActionText = wishListFragment.getString(R.string.retry),
                        snackBarAction = { wishListFragment.refreshAction(event.listId) },
                    )
                } else if (event == ListEventObject) {
                    // ListEventObject and ListEventObjectTwo are compared with ==, not is, so they
                    // match only when equal to those values.
                    wishListFragment.showErrorSnackbar(string = R.string.wishlist_generic_error)
                } else if (event == ListEventObjectTwo) {
                    wishListFragment.showInfoSnackbar(string = R.string.wishlist_item_deleted)
                }
            }
            3 -> {
                val singletonState = value as BaseSingletonState
                val editorEditText = target as EditorEditText
                // StartedState causes no change, and only the three states below change the
                // editor.
                if (singletonState != StartedState) {
                    val binding2 = editorEditText.binding
                    // Idle disables the second image while its animation runs and enables it again
                    // in the second callback. Both callbacks read editorEditText.binding again, so
                    // they act on the binding that exists when they run.
                    if (singletonState == IdleState) {
                        binding2?.secondImage?.startAnimationWithDefaults(
                            { editorEditText.binding?.secondImage?.isEnabled = false },
                            { editorEditText.binding?.secondImage?.isEnabled = true },
                        )
                    } else if (singletonState == FinishedState) {
                        // Finished and error states both move the container to the comment_box
                        // layout. Finished waits 250 ms and error waits 0 ms, so on error the swap
                        // starts at once.
                        binding2?.container?.animateLayoutTransition(
                            nextLayout = R.layout.comment_box,
                            delay = 250L,
                        )
                        editorEditText.binding?.secondImage?.apply {
                            setBackgroundResource(R.drawable.ic_check)
                            // The empty listener replaces any earlier one, such as the retry
                            // listener that the error branch sets, so tapping the check icon does
                            // nothing.
                            setOnClickListener { }
                        }
                    } else if (singletonState == ErrorState) {
                        binding2?.container?.animateLayoutTransition(
                            nextLayout = R.layout.comment_box,
                            delay = 0L,
                        )
                        binding2?.secondImage?.apply {
                            setBackgroundResource(R.drawable.ic_chevron_down)
                            // After an error, the chevron icon becomes the retry control and calls
                            // onRetryClicked on each tap.
                            setOnClickListener { editorEditText.onRetryClicked() }
                        }
                    }
                }
            }
            4 -> {
                val event = value as SearchResultsEventBase
                val searchCoursesByCategoryActivity = target as SearchCoursesByCategoryActivity
                // Both navigation events pass only the event's courseId to the matching navigator
                // extension.
                if (event is GoToMiveRo) {
                    // Events other than GoToMiveRo and GoToSelvoLia are ignored.
                    searchCoursesByCategoryActivity.navigator
                        .goToMiveRo(
                            id = event.courseId,
                        )
                } else if (event is GoToSelvoLia) {
                    searchCoursesByCategoryActivity.navigator
                        .goToSelvoLia(
                            id = event.courseId,
                        )
                }
            }
            5 -> {
                val obmeVexProgressViewState = value as ObmeVexProgressViewState
                val customPlayerView = target as CustomPlayerView
                // Every value of this kind is forwarded without filtering, so the player view gets
                // each progress update.
                customPlayerView.onBingeProgressChanged(uiModel = obmeVexProgressViewState)
            }
            6 -> {
                val signUpState = value as SignUpState
                val signInFragment = target as SignInFragment
                // Each sign-up state is logged under the fragment's log tag before its views are
                // updated. The progress view, submit button, helper text and secondary button are
                // all nullable and are skipped when absent.
                if (signUpState is SignUpLoadingState) {
                    Logger.d(signInFragment.logTag(), null, "SignUpLoadingState")
                    val progressView = signInFragment.progressView
                    if (progressView != null) {
                        // Loading asks the progress view to appear after 2000 ms and passes style
                        // 4 to the submit button. The error and success branches call
                        // showLoadedState on the progress view, and error passes style 1 to the
                        // button.
                        progressView.showAfterDelay(2000L)
                    }
                    val pBut = signInFragment.submitButton
                    if (pBut != null) {
                        pBut.applyStyle(4)
                    }
                } else if (signUpState is SignUpErrorState) {
                    Logger.d(signInFragment.logTag(), null, "SignUpErrorState")
                    val progressView = signInFragment.progressView
                    if (progressView != null) {
                        progressView.showLoadedState()
                    }
                    val pBut = signInFragment.submitButton
                    if (pBut != null) {
                        pBut.applyStyle(1)
                    }
                    val context = signInFragment.context

                    // The dialog has an empty title and an accept button that does nothing. It is
                    // skipped when the fragment has no context, because of the safe call.
                    context?.showAlertDialog(
                        title = "",
                        message = signUpState.message,
                        positiveButtonText = signInFragment.getString(R.string.accept),
                        positiveButtonAction = {},
                    )
                } else if (signUpState is SignUpSuccessState) {
                    Logger.d(signInFragment.logTag(), null, "SignUpSuccessState")
                    val progressView = signInFragment.progressView
                    if (progressView != null) {
                        progressView.showLoadedState()
                    }
                    val textView = signInFragment.helperText
                    if (textView != null) {
                        // Success clears the helper text before finishing.
                        textView.text = ""
                    }
                    // finishSignUp is passed as a lambda, so hideKeyboardAndRun decides when it
                    // runs.
                    signInFragment.hideKeyboardAndRun { signInFragment.finishSignUp() }
                } else if (signUpState is SignUpSuccessfullyValidatedState) {
                    Logger.d(signInFragment.logTag(), null, "SignUpSuccessfullyValidationState")
                    val textView = signInFragment.helperText
                    if (textView != null) {
                        textView.text = ""
                    }
                    // Registers the validated credentials
                    val viewModel = signInFragment.signUpViewModel
                    val email = signInFragment.email
                    val password = signInFragment.password
                    val params = RegisterWithEmailUseCase.Params(email, password)
                    // Builds the registration call from the view model's use case: the repository
                    // register result is mapped through SessionTokenMapper, subscribed on IO, and
                    // observed on the use case's schedulers.
                    val useCase = viewModel.registerWithEmailUseCase
                    val registration = RxUtils.observeOn(
                        RxUtils.subscribeOnIo(
                            useCase.repository.register(params.email, params.password).map(SessionTokenMapper),
                        ),
                        useCase.schedulers,
                    )
                    // onRegistered is attached through OnSuccessTask, and onSignUpCompleted is the
                    // subscriber's success callback. Errors go to ErrorLogger.ON_ERROR.
                    val disposable = OnSuccessTask(registration) { viewModel.onRegistered(it) }
                        .subscribe({ viewModel.onSignUpCompleted(it) }, ErrorLogger.ON_ERROR)
                    // The subscription is stored in the view model's disposables instead of being
                    // held here.
                    viewModel.disposables.add(disposable)
                } else if (signUpState is SignUpWrongValidationState) {
                    Logger.d(signInFragment.logTag(), null, "SignUpWrongValidationState")
                    val textView = signInFragment.helperText
                    if (textView != null) {
                        textView.setVisible()
                    }
                    val textView2 = signInFragment.helperText
                    if (textView2 != null) {
                        // A messageRes of 0 means no message, so the helper text is cleared rather
                        // than passing 0 to getString. For example, messageRes 0 gives empty text,
                        // and any other id shows that string.
                        textView2.text =
                            if (signUpState.messageRes != 0) textView2.context.getString(signUpState.messageRes) else ""
                    }
                    val secondaryButton = signInFragment.secondaryButton
                    if (secondaryButton != null) {
                        // Wrong validation passes style 4 to the secondary button, the same number
                        // the loading branch passes to the submit button.
                        secondaryButton.applyStyle(4)
                    }
                }
            }
            else -> {
                val discoverStateBase = value as DiscoverStateBase
                val discoverFragment = target as DiscoverFragment
                if (discoverStateBase is DiscoverLoadingState) {
                    // Any kind not listed above is treated as the discover screen, and a loading
                    // state calls reload(true) on its view model.
                    discoverFragment.viewModel.reload(true)
                } else if (discoverStateBase is DiscoverErrorState) {
                    // An error state resets the search bar's status to SearchInitialEvent and
                    // turns plus-only off. Nothing happens when the search bar has no view model.
                    val searchViewModel = discoverFragment.binding.searchBar.viewModel
                    if (searchViewModel != null) {
                        searchViewModel.searchStatus.setValue(SearchInitialEvent)
                        searchViewModel.setPlusOnly(false)
                    }
                }
            }
        }
    }
}
