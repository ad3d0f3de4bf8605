/*
 * Shows a purchase's outcome in a full-screen dialog that cannot be cancelled at first.
 * onViewCreated passes the status code and purchase info from the arguments to the view model, and
 * a ScreenStateObserver watches its state. As a BillingManager.PurchaseCallback, the dialog gets
 * onPurchaseVerified or onPurchaseError, which restyle the bound views into a success or error
 * screen and point the single button at the listener. onDestroyView drops the view, listener and
 * loading references, and it removes this transaction's entry from the billing manager's pending
 * callbacks.
 */
package org.dalririx.payments.billing.presentation.dialogs

import app.logging2.Logger2
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import billing.BillingManager
import com.airbnb.lottie.LottieAnimationView
import compat.getNavigationOrigin
import databinding.FragmentPurchaseBinding
import app.loading.LoadingView
import app.content3.NavigationOrigin
import org.dalririx.buttons.PrimaryButton
import org.dalririx.components.dialogs.FullScreenDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.purchase.BriraVioPurchaseDomain
import app.purchase.CoursePurchaseDomain
import app.purchase.PurchaseInfo
import app.screens.ScreenStateObserver
import listeners.setGone
import app.ui.setImageResourceSafe
import listeners.setImmersiveMode
import listeners.setVisible
import app.purchase5.PurchaseViewModel

class PurchaseDialog : FullScreenDialog(), BillingManager.PurchaseCallback {

    /**
     * Implementers must supply the first four callbacks; the rest have defaults. In this class
     * only onSupportRequested, onOpenUrl and onCloseRequested are ever invoked.
     */
    interface PurchaseDialogListener {
        fun onSupportRequested()
        fun onRetryRequested()
        fun onOpenUrl(url: String)
        fun onCloseRequested()

        // The course landing's purchase events: each ignores its event unless overridden.
        fun onPurchaseStarted() = Unit

        fun onPurchaseSuccess(accessToken: String) = Unit

        fun onPurchaseFailed() = Unit

        fun onPurchaseCancelled() = Unit

        fun onPurchaseDetailsRequested() = Unit

        /** The dialog closed itself from its button: the same as a close request. */
        fun onPurchaseDialogDismissed() = onCloseRequested()
    }

    /**
     * Set only when onCreateView succeeds and cleared in onDestroyView. Every use is a safe call,
     * so a billing callback that arrives after the view is gone changes nothing.
     */
    var binding: FragmentPurchaseBinding? = null
    var listener: PurchaseDialogListener? = null
    /**
     * Never assigned here: the owner must set it. Otherwise the loading calls in the callbacks do
     * nothing.
     */
    var loadingView: LoadingView? = null

    val paymentsService: BillingManager by inject()
    private val viewModel: PurchaseViewModel by viewModel()
    private val analyticsTracker: Logger2 by inject()
    /**
     * Read once on first access. It is null when the fragment has no arguments.
     */
    private val purchaseDomain: PurchaseInfo? by lazy {
        arguments?.get("PURCHASE_DOMAIN") as PurchaseInfo?
    }
    /**
     * Gives -1 only when there are no arguments at all. A bundle without the key yields getInt's
     * default of 0.
     */
    private val purchaseStatus: Int by lazy {
        arguments?.getInt("PURCHASE_STATUS") ?: -1
    }
    /**
     * Throws on first access if the arguments are missing or hold no NavigationOrigin. API 33 and
     * later read it through the compat helper; older versions read it by a plain getSerializable
     * cast.
     */
    val navigationOrigin: NavigationOrigin by lazy {
        arguments?.let {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                getNavigationOrigin(it)
            else
                it.getSerializable("NAVIGATION_ORIGIN") as? NavigationOrigin)
        } ?: throw RuntimeException("navigation origin is null")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stops back presses and outside taps from closing the dialog while the result is pending;
        // showErrorState turns this back on.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_purchase, container, false)
        // Tracks the view being looked up so a missing one can be reported by name
        var missingId = R.id.button
        val button = ViewBindings.findChildViewById<PrimaryButton>(view, R.id.button)
        if (button != null) {
            missingId = R.id.title
            val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
            if (title != null) {
                missingId = R.id.icon
                val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon)
                if (icon != null) {
                    missingId = R.id.message
                    val message = ViewBindings.findChildViewById<TextView>(view, R.id.message)
                    if (message != null) {
                        missingId = R.id.animation
                        val animation = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.animation)
                        if (animation != null) {
                            // The inflated root must be a ConstraintLayout, or this cast throws.
                            val layout = view as ConstraintLayout
                            binding = FragmentPurchaseBinding(layout, button, title, icon, message, animation)
                            return layout
                        }
                    }
                }
            }
        }
        // Only reached when some lookup returned null, so missingId names the first view that is
        // missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        binding = null
        listener = null
        loadingView = null
        // The pending-callback key is the transaction id, and an empty string is used when the
        // purchase info or its id is null.
        paymentsService.pendingCallbacks.remove(purchaseDomain?.transactionId ?: "")
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // requireActivity throws if the dialog is dismissed after detaching.
        val activity = requireActivity()
        setImmersiveMode(activity = activity)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.state.observe(viewLifecycleOwner, ScreenStateObserver(this, 0))
        // Uses the lazily read status and purchase info, so missing arguments reach the view model
        // as -1 and null.
        viewModel.handleResultCode(purchaseStatus, purchaseDomain)
    }

    override fun onPurchaseVerified(purchaseDomain: PurchaseInfo) {
        loadingView?.showLoading()
        viewModel.savePurchasedCourses(purchaseDomain)
        // Captured before the branch so the course button's click opens this item. A null itemId
        // becomes an empty string.
        val cId = purchaseDomain.itemId ?: ""
        binding?.icon?.setImageResourceSafe(R.drawable.ic_success)
        binding?.title?.setTextColor(ContextCompat.getColor(requireContext(), R.color.i_font_2))
        binding?.title?.setText(getString(R.string.payments_success_title))
        binding?.message?.setTextColor(ContextCompat.getColor(requireContext(), R.color.i_font_2))
        binding?.message?.setGone()
        binding?.root?.setBackgroundResource(R.drawable.success_background)
        binding?.button?.applyStyle(9)
        binding?.button?.setVisible()
        binding?.animation?.setGone()
        dialog?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.i_success)
        // Branches on the purchase info from the arguments, not on the verified parameter. The
        // button text and action therefore follow how the dialog was opened.
        when (this.purchaseDomain) {
            is BriraVioPurchaseDomain -> {
                binding?.button?.setupText(getString(R.string.payments_course_pack_btn))
                binding?.button?.setOnClickListener {
                    listener?.onCloseRequested()
                }
            }
            is CoursePurchaseDomain -> {
                binding?.button?.setupText(getString(R.string.payments_success_btn))
                binding?.button?.setOnClickListener {
                    listener?.onOpenUrl(cId)
                    listener?.onCloseRequested()
                }
            }
            else -> {
                binding?.button?.setupText(getString(R.string.payments_success_error_btn))
                binding?.button?.setOnClickListener {
                    listener?.onCloseRequested()
                }
            }
        }
        // The pending removal here uses the transaction token, whereas onDestroyView uses the
        // transaction id.
        viewModel.removePending(purchaseDomain.transactionToken ?: "")
        analyticsTracker.logTicketStatus(purchaseDomain.transactionId ?: "", "OK", "onValidationSuccess")
    }

    override fun onPurchaseError(purchaseDomain: PurchaseInfo) {
        // Logged before the screen changes, so the failure is recorded even when the binding is
        // already gone.
        analyticsTracker.logTicketStatus(purchaseDomain.transactionId ?: "", "FAILED", "onValidationFailed")
        showErrorState(
            action = ::goToSupport,
            buttonTextRes = R.string.payments_default_error_btn,
            titleRes = R.string.payments_default_error_title,
            messageRes = R.string.payments_default_error_msg
        )
        // retry is called before hideLoading, so the loading view is reset and then hidden.
        loadingView?.retry()
        loadingView?.hideLoading()
    }

    private fun goToSupport() {
        listener?.onSupportRequested()
    }

    /**
     * Makes the dialog cancelable and shows the message that is otherwise hidden on success. The
     * button runs action first and then dismisses, so the listener is called before onDestroyView
     * clears it.
     */
    private fun showErrorState(
        action: () -> Unit = {},
        buttonTextRes: Int = R.string.generic_error_btn,
        titleRes: Int,
        messageRes: Int,
        onMessageShown: (TextView) -> Unit = {}
    ) {
        isCancelable = true
        binding?.icon?.setImageResourceSafe(R.drawable.ic_error)
        binding?.title?.setText(getString(titleRes))
        binding?.message?.let {
            it.setText(getString(messageRes))
            it.setVisible()
            // Runs after the text is set and the view is visible, so the callback sees the final
            // message.
            onMessageShown(it)
        }
        binding?.button?.let {
            it.setupText(getString(buttonTextRes))
            it.applyStyle(1)
            it.setOnClickListener {
                action()
                dismiss()
            }
            it.setVisible()
        }
        binding?.animation?.setGone()
    }

    /**
     * The static entry point always passes the generic button text, because it never forwards
     * buttonTextRes.
     */
    companion object {
        const val DEFAULT_STATE = 0

        /**
         * [showErrorState] of [dialog] in the static form the purchase state observer calls: a null
         * [action] or [onMessageShown] does nothing, and the button keeps its generic text.
         * [defaults] marks the arguments the caller left at their defaults.
         */
        @JvmStatic
        fun showErrorState(
            dialog: PurchaseDialog,
            action: (() -> Any?)?,
            titleRes: Int,
            messageRes: Int,
            onMessageShown: ((TextView) -> Unit)?,
            @Suppress("UNUSED_PARAMETER") defaults: Int,
        ) = dialog.showErrorState(
            action = { action?.invoke() },
            titleRes = titleRes,
            messageRes = messageRes,
            onMessageShown = onMessageShown ?: {},
        )
    }
}
