/*
 * Dispatches a form click by an integer code: onClick casts navigationHandler to the type the code
 * requires and acts on it. Actions cover closing the image picker, calling a plain view lambda,
 * toggling password visibility, sending a confirmation mail through the view model, reporting a
 * course item's id and category id, declining a rating prompt and, for any other code, signalling
 * a user-actions listener. Handler and code must agree, or the cast throws ClassCastException on
 * click.
 */
package app.ui.clicklisteners

import io.reactivex.rxjava3.core.Single
import android.text.method.PasswordTransformationMethod
import android.view.View
import callbacks.DispatchingAction
import app.callbacks.DispatchingCallback
import courses.mycourses.MyCourseViewHolder
import org.dalririx.R
import org.dalririx.community.dialog.ImagePickerDialog
import org.dalririx.proactiveratings.dialog.WhatDoYouThinkDialog
import org.dalririx.signInUp.presentation.customViews.CustomEditTextPassword
import org.dalririx.signInUp.presentation.views.ConfirmationMailFragment
import app.projectviewer.UserActionsViewHolder
import rx.RxUtils
import usecases.ConfirmationMailUseCase
import app.util.unboxOrZero
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * Click listener whose action is chosen by [navigationType] and runs on [navigationHandler].
 */
class FormActionClickListener(
    @JvmField val navigationHandler: Any,
    @JvmField val navigationType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (navigationType) {
            0 -> {
                (navigationHandler as ImagePickerDialog).apply {
                    editorDialog?.apply {
                        // Detach and tear down the image picker
                        val picker = imagePickerDialog
                        picker?.editorDialog = null
                        picker?.onDestroyView()
                        imagePickerDialog = null
                    }
                }
            }
            1 -> {
                (navigationHandler as (View?) -> Unit).invoke(v)
            }
            2 -> {
                (navigationHandler as CustomEditTextPassword).apply {
                    // Without the Lottie toggle view nothing changes, not even the visibility
                    // flag.
                    if (this.toggleAnimation != null) {
                        this.passwordVisible = !this.passwordVisible
                        // After the flip, visible means plain text: a null transformation method
                        // shows the characters and PasswordTransformationMethod masks them again;
                        // e.g. false becomes true, the closed-eye animation loads and the text is
                        // shown.
                        if (this.passwordVisible) {
                            this.toggleAnimation?.setAnimation(R.raw.eye_closed_lottie)
                            this.passwordInput?.transformationMethod = null
                        } else {
                            this.toggleAnimation?.setAnimation(R.raw.eye_opened_lottie)
                            this.passwordInput?.transformationMethod = PasswordTransformationMethod()
                        }
                        this.toggleAnimation?.playAnimation()
                    }
                }
            }
            3 -> {
                (navigationHandler as ConfirmationMailFragment).apply {
                    // No mail is sent while email is null.
                    email?.let {
                        // Sends the confirmation mail and keeps the subscription in the view model
                        val viewModel = mailViewModel
                        val params = ConfirmationMailUseCase.Params(it)
                        val useCase = viewModel.confirmationMailUseCase
                        // The repository call is wrapped and put on the use case's scheduler;
                        // subscription and success are both reported back to the view model
                        // through dispatch codes 20 and 13.
                        val disposable = RxUtils.applySchedulers(
                                RxUtils.wrap(useCase.repository.sendConfirmationMail(params.email)),
                                useCase.scheduler
                            ).doOnSubscribe(
                            DispatchingCallback(viewModel, 20)
                        ).subscribe(DispatchingAction(viewModel, 13), Functions.ON_ERROR_MISSING)
                        // Kept in the view model's disposables so the request can be disposed
                        // along with its other subscriptions.
                        viewModel.disposables.add(disposable)
                    }
                }
            }
            4 -> {
                (navigationHandler as MyCourseViewHolder).run {
                    item?.apply {
                        // Leaves quietly when the holder has no bound item or the item has no
                        // action listener.
                        val actionListener = actionListener ?: return@apply
                        // The category id goes through unboxOrZero before being passed with the
                        // item id.
                        actionListener.onRangeChanged(id, categoryId.unboxOrZero())
                    }
                }
            }
            5 -> {
                (navigationHandler as WhatDoYouThinkDialog).apply {
                    // The listener hears the refusal before the dialog is dismissed; with no
                    // listener only the dismissal happens.
                    listener?.onNo()
                    dismissDialogByTag(WhatDoYouThinkDialog::class.java.simpleName)
                }
            }
            else -> {
                (navigationHandler as UserActionsViewHolder).apply {
                    // Every code other than 0 to 5 ends here, so an unknown code needs a
                    // UserActionsViewHolder handler.
                    listener.onTimeElapsed()
                }
            }
        }
    }
}
