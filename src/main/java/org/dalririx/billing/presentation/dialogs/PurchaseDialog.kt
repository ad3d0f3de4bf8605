/*
 * Shows the result of a purchase in a full-screen dialog. onViewCreated reads a status code and a
 * PurchaseData from the arguments, logs an analytics event and pushes a state into
 * PurchaseViewModel, whose events PurchaseStatusObserver watches. Validation results come back
 * through the PurchaseRepository.Listener callbacks. Those callbacks redraw the content as success
 * or error, notify resultCallbacks and log analytics. The binding exists only between onCreateView
 * and onDestroyView, so every view access goes through null-safe calls.
 */
package org.dalririx.billing.presentation.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import common.isMissing
import extensions.hide
import extensions.hideKeyboard
import extensions.show
import images.setImage
import listeners.RetryClickListener
import observers.PurchaseStatusObserver
import org.dalririx.R
import org.dalririx.billing.data.entities.PurchaseData
import org.dalririx.billing.presentation.databinding.PurchaseDialogBinding
import org.dalririx.buttons.PrimaryButton
import org.dalririx.components.dialogs.FullScreenDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import repository.PurchaseRepository
import states.AlreadyOwned
import states.ErrorState
import states.PendingState
import states.ProcessingState
import tracking.Analytics
import viewmodel.PurchaseViewModel

class PurchaseDialog : FullScreenDialog(), PurchaseRepository.Listener {
    private val purchaseRepository: PurchaseRepository by inject()
    private val viewModel: PurchaseViewModel by viewModel()
    private val analytics: Analytics by inject()
    /**
     * Set in onCreateView and cleared in onDestroyView; a callback arriving outside that window
     * leaves the views untouched.
     */
    private var binding: PurchaseDialogBinding? = null
    var listener: PurchaseListener? = null
    var resultCallbacks: PurchaseResultCallbacks? = null

    /**
     * resultCallbacks hears of the success before the UI changes. requireContext requires the
     * dialog to still be attached when this arrives.
     */
    override fun onValidationSuccess(data: PurchaseData) {
        resultCallbacks?.onSuccess(data)
        showSuccessContent(data.orderId.toString())
        setBackgroundAndShowButton(data.code)
        binding?.purchaseLoading?.hide()
        dialog?.window?.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.secondary)
        // A null token is stored as an empty string.
        viewModel.setToken(data.token ?: "")
        analytics.trackEvent(
            orderId = data.orderId ?: "",
            purchaseStatus = "OK",
            stateDetails = "onValidationSuccess"
        )
    }

    /**
     * The error screen offers a contact-support button; pressing it dismisses the dialog and then
     * calls goToSupport. Callbacks fire in order: onErrorShown, then onFailure.
     */
    override fun onValidationFailed(data: PurchaseData) {
        analytics.trackEvent(
            stateDetails = "onValidationFailed",
            purchaseStatus = "FAILED",
            orderId = data.orderId ?: ""
        )
        showErrorState(
            onConfirm = ::goToSupport,
            buttonText = R.string.billing_purchase_contact_support,
            title = R.string.billing_dialog_validation_title,
            text = R.string.billing_dialog_validation_text
        )
        resultCallbacks?.onErrorShown()
        resultCallbacks?.onFailure(data)
    }

    /**
     * With the defaults the button only dismisses, because onConfirm does nothing. On a click,
     * dismiss runs before onConfirm.
     */
    fun showErrorState(
        onConfirm: () -> Unit = {},
        @StringRes buttonText: Int = R.string.permission_dialog_accept,
        @StringRes title: Int = R.string.billing_dialog_error_title,
        @StringRes text: Int = R.string.billing_dialog_error_text
    ) {
        showErrorContent(title, text, buttonText)
        binding?.purchaseDialogButton?.setVariant(1)
        binding?.purchaseDialogButton?.setOnClickListener {
            dismiss()
            onConfirm.invoke()
        }
        binding?.purchaseDialogButton?.show()
        binding?.purchaseLoading?.hide()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog fragment attaches the returned root view
        // itself.
        return PurchaseDialogBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        // listener and binding are cleared, but resultCallbacks is kept.
        binding = null
        listener = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The keyboard is hidden before the base dismissal runs; requireActivity requires an
        // attached activity.
        requireActivity().hideKeyboard()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer stops receiving events when the view is
        // destroyed.
        viewModel.events.observe(viewLifecycleOwner, PurchaseStatusObserver(this))
        // Both arguments must be present: a null cast to the non-null Int or PurchaseData throws.
        val status = arguments?.get("PURCHASE_STATUS") as Int
        val data = arguments?.get("PURCHASE_DATA") as PurchaseData
        // 0: purchased, 7: item already owned, -2: pending, -1: error
        when (status) {
            // Any status other than the four handled values leaves the state unchanged. For a
            // purchase, full validation runs only when every field is filled and code is non-zero.
            // Example: token and orderId set but validationKey empty falls through to
            // processPurchase with data.attempts. Without token or orderId the state becomes
            // ErrorState.
            0 -> {
                viewModel.analytics.trackEvent(
                    purchaseStatus = "PURCHASED",
                    orderId = data.orderId.toString(),
                    stateDetails = "Initializing purchase process..."
                )
                viewModel.storePurchase(data)
                viewModel.state.value = ProcessingState
                // Validate right away only when every field needed for validation is present
                if (!data.validationKey.isNullOrEmpty() && data.code != 0 &&
                    !data.sku.isNullOrEmpty() && !isMissing(data.validationData) &&
                    !data.token.isNullOrBlank() && !data.orderId.isNullOrEmpty()
                ) {
                    viewModel.validate(data)
                } else if (data.token != null && data.orderId != null) {
                    // The non-null assertions rest on the null check in the condition just above.
                    viewModel.processPurchase(data.sku, data.token!!, data.orderId!!, data.attempts)
                } else {
                    viewModel.state.value = ErrorState
                }
            }
            7 -> {
                // The already-owned path stores nothing and logs an empty orderId.
                viewModel.analytics.trackEvent(
                    orderId = "",
                    purchaseStatus = "ITEM_ALREADY_OWNED"
                )
                viewModel.state.value = AlreadyOwned
            }
            -2 -> {
                viewModel.analytics.trackEvent(
                    purchaseStatus = "PENDING",
                    orderId = data.orderId.toString()
                )
                // Pending purchases are stored like completed ones, but no validation starts.
                viewModel.storePurchase(data)
                viewModel.state.value = PendingState
            }
            -1 -> {
                viewModel.analytics.trackEvent(
                    purchaseStatus = "ERROR",
                    orderId = data.orderId.toString()
                )
                // The error path also stores the purchase before showing ErrorState.
                viewModel.storePurchase(data)
                viewModel.state.value = ErrorState
            }
        }
    }

    private fun goToSupport() {
        // Does nothing when listener is unset or was cleared in onDestroyView.
        listener?.onSupportRequested()
    }

    private fun setupListeners(code: Int) {
        // Replaces any click listener set earlier, for example the one from showErrorState.
        binding?.purchaseDialogButton?.setOnClickListener(RetryClickListener(this, code))
    }

    interface PurchaseListener {
        fun onSupportRequested()
        fun onRetryRequested(code: Int)
    }

    /**
     * On validation failure, onErrorShown is called before onFailure.
     */
    interface PurchaseResultCallbacks {
        fun onSuccess(purchase: PurchaseData)
        fun onFailure(purchase: PurchaseData)
        fun onErrorShown()
    }

    private fun showSuccessContent(orderId: String) {
        binding?.purchaseDialogImage?.setImage(R.drawable.ic_purchase_success)
        binding?.purchaseDialogFirstLine?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding?.purchaseDialogFirstLine?.text = getString(R.string.billing_dialog_success_title)
        binding?.purchaseDialogSecondLine?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        // The order id is filled into the success text's format argument.
        binding?.purchaseDialogSecondLine?.text = getString(R.string.billing_dialog_success_text, orderId)
        binding?.purchaseDialogSecondLine?.show()
        // Only the button text changes here; setBackgroundAndShowButton sets its variant and click
        // behaviour.
        binding?.purchaseDialogButton?.setupButton()
    }

    private fun showErrorContent(
        @StringRes title: Int = R.string.billing_dialog_error_title,
        @StringRes text: Int = R.string.billing_dialog_error_text,
        @StringRes buttonText: Int = R.string.permission_dialog_accept
    ) {
        // Sets image, texts and button label only; colours and background are not touched.
        binding?.purchaseDialogImage?.setImage(R.drawable.ic_purchase_error)
        binding?.purchaseDialogFirstLine?.text = getString(title)
        binding?.purchaseDialogSecondLine?.text = getString(text)
        binding?.purchaseDialogSecondLine?.show()
        binding?.purchaseDialogButton?.setupText(getString(buttonText))
    }

    private fun setBackgroundAndShowButton(code: Int) {
        val backgroundId = R.drawable.success_purchase_background
        binding?.root?.setBackgroundResource(backgroundId)
        // Variant 9 is paired with a RetryClickListener that carries the purchase code.
        binding?.purchaseDialogButton?.setVariant(9)
        setupListeners(code)
        binding?.purchaseDialogButton?.show()
    }

    /**
     * Declared inside the dialog so getString resolves against this fragment.
     */
    private fun PrimaryButton.setupButton() {
        this.setupText(getString(R.string.billing_dialog_success_button_text))
    }
}
