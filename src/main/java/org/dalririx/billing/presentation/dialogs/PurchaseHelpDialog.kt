/*
 * A full-screen dialog where the user writes and sends a purchase help request. onCreateView
 * inflates the layout, and onViewCreated looks up every required child view in turn, builds the
 * binding from them, and then wires the screen to PurchaseHelpViewModel. The view model's
 * viewState toggles the send button, and its requestState closes the dialog. The button passes the
 * typed text to onSendRequest. Form data and the user email are then loaded and handed to
 * onFormDataLoaded. The binding exists only between onViewCreated and onDestroyView, which is why
 * every later access goes through safe calls.
 */
package org.dalririx.billing.presentation.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.google.android.material.datepicker.c_2
import dm.s_2
import mappers.FormDataMapper
import org.dalririx.R
import org.dalririx.buttons.PrimaryButton
import org.dalririx.components.dialogs.FullScreenDialog
import org.dalririx.progress.ProgressView
import org.dalririx.toolbar.ToolbarCustom
import org.koin.androidx.viewmodel.ext.android.viewModel
import purchasehelp.PurchaseHelpViewModel
import rx.applyScheduler
import rx.toSingle

class PurchaseHelpDialog : FullScreenDialog() {
    /**
     * Null until every required view is found in onViewCreated, and null again after
     * onDestroyView, so clicks or updates that arrive outside that window do nothing.
     */
    private var binding: c_2? = null
    private val viewModel: PurchaseHelpViewModel by viewModel()

    /**
     * A single observer is created on first use. A true (loading) value disables the PrimaryButton
     * held by the binding, and false enables it again.
     */
    private val stateObserver by lazy {
        Observer<Boolean> { isLoading ->
            (binding?.c as PrimaryButton?)?.isEnabled = !isLoading
        }
    }

    /**
     * Only a true value acts, closing the dialog; false leaves it open.
     */
    private val retryObserver by lazy {
        Observer<Boolean> { isSent ->
            if (isSent) dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The result of super is ignored; the dialog's own layout is inflated with attachToParent
        // false, because the framework adds the returned view itself.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            R.layout.purchase_help_dialog,
            container,
            false
        )
    }

    override fun onDestroyView() {
        // Dropping the binding before super releases the view references as the view is torn down.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Id reported when a required view is missing
        var missingId = R.id.button_send
        // missingId is moved forward before each lookup, so the exception names the first absent
        // view; if button_send is found but edit_text_request is not, the message names
        // edit_text_request.
        val buttonSend = e.a_2.b(view, R.id.button_send) as PrimaryButton?
        if (buttonSend != null) {
            missingId = R.id.edit_text_request
            val editTextRequest = e.a_2.b(view, R.id.edit_text_request) as EditText?
            if (editTextRequest != null) {
                missingId = R.id.image_logo
                val imageLogo = e.a_2.b(view, R.id.image_logo) as ImageView?
                if (imageLogo != null) {
                    missingId = R.id.progress_view
                    val progressView = e.a_2.b(view, R.id.progress_view) as ProgressView?
                    if (progressView != null) {
                        missingId = R.id.scrollView
                        val scrollView = e.a_2.b(view, R.id.scrollView) as ScrollView?
                        if (scrollView != null) {
                            missingId = R.id.title
                            val title = e.a_2.b(view, R.id.title) as TextView?
                            if (title != null) {
                                missingId = R.id.toolbar
                                val toolbar = e.a_2.b(view, R.id.toolbar) as ToolbarCustom?
                                if (toolbar != null) {
                                    // The root view must be a ConstraintLayout, or this cast
                                    // throws ClassCastException.
                                    binding = c_2(
                                        view as ConstraintLayout,
                                        buttonSend,
                                        editTextRequest,
                                        imageLogo,
                                        progressView,
                                        scrollView,
                                        title,
                                        toolbar
                                    )

                                    // Both observers are tied to viewLifecycleOwner, so they
                                    // detach when the view is destroyed and are registered afresh
                                    // on the next onViewCreated.
                                    viewModel.viewState.observe(viewLifecycleOwner) { stateObserver.onChanged(it) }
                                    viewModel.requestState.observe(viewLifecycleOwner) { retryObserver.onChanged(it) }

                                    (binding?.i as ToolbarCustom?)?.setDrawableLeftOnClickListener { dismiss() }
                                    (binding?.c as PrimaryButton?)?.setOnClickListener {
                                        // The text is read when the button is clicked, not when
                                        // the listener is set up.
                                        viewModel.onSendRequest((binding?.d as EditText?)?.text.toString())
                                    }

                                    val helpViewModel = viewModel
                                    // The email and the form data (requested with false, mapped by
                                    // FormDataMapper and run on the use case's scheduler) are both
                                    // passed into the lambda, which forwards them to
                                    // onFormDataLoaded.
                                    val userEmail = helpViewModel.purchaseHelpUseCase.getUserEmail()
                                    val purchaseHelpUseCase = helpViewModel.purchaseHelpUseCase
                                    // The subscription is registered with the view model, so its
                                    // lifetime follows the view model rather than this view.
                                    helpViewModel.addDisposable(
                                        s_2.z(
                                            userEmail,
                                            purchaseHelpUseCase.repository.getFormData(false)
                                                .n(FormDataMapper)
                                                .applyScheduler(purchaseHelpUseCase.scheduler)
                                                .toSingle()
                                        ) { email, formData ->
                                            helpViewModel.onFormDataLoaded(email, formData)
                                        }.u({ }, { })
                                    )
                                    // Success path; returning here skips the exception below.
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
