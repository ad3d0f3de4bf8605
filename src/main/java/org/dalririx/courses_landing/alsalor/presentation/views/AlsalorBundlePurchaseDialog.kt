/*
 * Shows the outcome of a purchase in a full-screen dialog that back presses and outside touches
 * cannot close, and, when a course pack was passed in, turns into a bundle offer with its own
 * billing flow. The arguments supply the purchase, the optional pack, a status code and a required
 * navigation origin. onViewCreated hands the status and purchase to the purchase view model, whose
 * screen actions lead to validation success, validation failure, reset, cancel or purchase-click.
 * The host learns of outcomes through AlsalorListener and can attach a LoadingView as presenter.
 * The binding, listener and presenter are dropped in onDestroyView, while the billing subscription
 * lasts until onDestroy.
 */
package org.dalririx.courses_landing.alsalor.presentation.views

import ui.list.ItemAdapter
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import billing.BillingManager
import com.airbnb.lottie.LottieAnimationView
import common.runIf
import app.course.model.FullBriraVio
import databinding.UpsellingBundlePurchaseBinding
import disposal.safeDispose
import extensions.configureAdapter
import extensions.hide
import app.ui.hideKeyboard
import extensions.loadImage
import extensions.show
import factory.ListenerViewHolderFactory
import app.loading.LoadingView
import app.logging2.Logger2
import app.ixvenia.sorting.IxveNiaMappers
import app.content3.NavigationOrigin
import org.dalririx.buttons.PrimaryButton
import org.dalririx.components.dialogs.FullScreenDialog
import org.dalririx.purchase_button.presentation.view.PurchaseAlsalorPackButtonView
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.purchase.BriraVioPurchaseDomain
import app.purchase.CoursePurchaseDomain
import app.purchase.PurchaseInfo
import purchase2.PurchasePackButtonInfo
import app.purchase5.BasePurchaseViewModel
import app.purchase5.PurchaseViewModel
import routing.UpsellingRouter
import alsalor.rows.PurchaseClickListener
import io.reactivex.rxjava3.disposables.Disposable
import app.textview.TextViewListener
import alsalor.AlsalorBundleViewModel
import app.billing.state.AlsalorBundleSuccess
import app.course.item.LambdaAction

class AlsalorBundlePurchaseDialog : FullScreenDialog(), TextViewListener,
    BillingManager.PurchaseCallback {
    /**
     * Set by the host on listener. The purchase view model's reset and cancel actions, the pack
     * choice and the success button are reported to it, and disconnectManager is called just
     * before the dialog binds its own billing client in the bundle flow.
     */
    interface AlsalorListener {
        fun onCancel()
        fun onPackSelected(packId: String)
        fun onReset()
        fun disconnectManager()

        /** The dialog was closed while the purchase is pending: the purchase button starts over. */
        fun onPurchaseDialogClosed() = onReset()
    }

    /** The purchase screens' navigation for this dialog's activity, which a close is reported to. */
    val viewModel: app.purchase.callbacks.PurchaseCallbacks by lazy {
        // Resolved on first access, which must happen while the dialog is attached, since
        // requireActivity throws otherwise.
        requireActivity().get<app.purchase.callbacks.PurchaseCallbacks> { parametersOf(requireActivity()) }
    }

    val purchaseDomain: PurchaseInfo? by lazy {
        // Null when there are no arguments or no such entry. A value of another type throws
        // ClassCastException on first access.
        arguments?.get("PURCHASE_DOMAIN") as PurchaseInfo?
    }

    private val fullBriraVio: FullBriraVio? by lazy {
        arguments?.get("FULL_COURSE_PACK") as FullBriraVio?
    }

    private val purchaseStatus: Int by lazy {
        // -1 only when the dialog has no arguments at all. With arguments but no PURCHASE_STATUS
        // key, Bundle.getInt yields 0, the same as INITIAL_STATE.
        arguments?.getInt("PURCHASE_STATUS") ?: -1
    }

    @Suppress("DEPRECATION")
    val navigationOrigin: NavigationOrigin by lazy {
        // Required: missing arguments, a missing entry or, below API 33, a value of another type
        // all end in the RuntimeException on first access. API 33 and up use the typed lookup, and
        // older versions use the deprecated untyped one with a safe cast.
        arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                bundle.getSerializable("NAVIGATION_ORIGIN", NavigationOrigin::class.java)
            else
                bundle.getSerializable("NAVIGATION_ORIGIN") as? NavigationOrigin
        } ?: throw RuntimeException("navigation origin is null")
    }

    /**
     * Non-null only between onCreateView and onDestroyView, which is why every use goes through a
     * null-safe call.
     */
    var binding: UpsellingBundlePurchaseBinding? = null
    var presenter: LoadingView? = null
    /**
     * The subscription to the billing client's bind, made in the bundle flow and disposed in
     * onDestroy, not with the view.
     */
    private var disposable: Disposable? = null

    val billingClient: BillingManager by inject()

    private val purchaseViewModel: PurchaseViewModel by viewModel()
    private val packViewModel: AlsalorBundleViewModel by viewModel()

    val logger: Logger2 by inject()

    /** The bundle's view model, which the upsell purchase's answer is handed to. */
    val alsalorViewModel: AlsalorBundleViewModel get() = packViewModel

    // Resolved from the activity's scope, with the activity as parameter
    val router: UpsellingRouter by lazy {
        requireActivity().get<UpsellingRouter> { parametersOf(requireActivity()) }
    }
    var listener: AlsalorListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this off, only the dialog's own buttons and the pack view model's screen action
        // close it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each required child is looked up by resource id, and a missing one throws a
        // NullPointerException naming the resource. The root must be a ConstraintLayout, or the
        // cast below throws.
        val root = inflater.inflate(2131558892, container, false)
        val viewBuy = ViewBindings.findChildViewById<PurchaseAlsalorPackButtonView>(root, 2131362950)
            ?: throw missingView(root, 2131362950)
        val btnClose = ViewBindings.findChildViewById<PrimaryButton>(root, 2131362956)
            ?: throw missingView(root, 2131362956)
        val statusMessage = ViewBindings.findChildViewById<TextView>(root, 2131362957)
            ?: throw missingView(root, 2131362957)
        val statusImage = ViewBindings.findChildViewById<ImageView>(root, 2131362958)
            ?: throw missingView(root, 2131362958)
        val statusSubtitle = ViewBindings.findChildViewById<TextView>(root, 2131362959)
            ?: throw missingView(root, 2131362959)
        val animationView = ViewBindings.findChildViewById<LottieAnimationView>(root, 2131362961)
            ?: throw missingView(root, 2131362961)
        val alsalorList = ViewBindings.findChildViewById<RecyclerView>(root, 2131363014)
            ?: throw missingView(root, 2131363014)
        val packActivityRoot = ViewBindings.findChildViewById<ConstraintLayout>(root, 2131363364)
            ?: throw missingView(root, 2131363364)
        val progressBar = ViewBindings.findChildViewById<ConstraintLayout>(root, 2131363517)
            ?: throw missingView(root, 2131363517)
        binding = UpsellingBundlePurchaseBinding(
            root as ConstraintLayout,
            viewBuy,
            btnClose,
            statusMessage,
            statusImage,
            statusSubtitle,
            animationView,
            alsalorList,
            packActivityRoot,
            progressBar
        )
        return root
    }

    private fun missingView(root: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    override fun onDestroy() {
        disposable?.safeDispose()
        disposable = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The adapter is detached while the list can still be reached through the binding, which
        // is cleared next.
        binding?.alsalorList?.adapter = null
        binding = null
        listener = null
        presenter = null
        // Resets the store retry counter, so a later purchase does not
        // inherit its retry count.
        billingClient.retryCount = 0
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        requireActivity().hideKeyboard()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view's lifecycle, so actions stop arriving once the view is destroyed.
        // Each of the five states maps to one dialog method or listener call.
        purchaseViewModel.screenAction.observe(viewLifecycleOwner, Observer {
            when (it) {
                is BasePurchaseViewModel.FlowPurchaseState.OnValidationSuccess -> onValidationSuccess(
                    it.purchaseDomain
                )
                is BasePurchaseViewModel.FlowPurchaseState.OnValidationFailed -> onValidationFailed(
                    it.purchaseDomain
                )
                is BasePurchaseViewModel.FlowPurchaseState.OnReset -> listener?.onReset()
                is BasePurchaseViewModel.FlowPurchaseState.OnCancel -> listener?.onCancel()
                is BasePurchaseViewModel.FlowPurchaseState.OnPurchaseClicked -> onPurchaseClicked()
            }
        })
        // Runs after the observer is attached, so the state set here is handled by the when above.
        purchaseViewModel.setPurchaseState(purchaseStatus, purchaseDomain)
    }

    /**
     * Shows a status with the [titleRes] headline and [messageRes] line; the button says close and
     * runs [onClose], or dismisses the dialog when there is none.
     */
    fun showStatusMessage(titleRes: Int, messageRes: Int, onClose: ((View) -> Unit)? = null) {
        // Does nothing once the view is gone. When onClose is null, or the click carries no view,
        // the button dismisses the dialog instead.
        val statusBinding = binding ?: return
        statusBinding.title.text = getString(titleRes)
        statusBinding.subtitle.text = getString(messageRes)
        statusBinding.subtitle.visibility = View.VISIBLE
        statusBinding.footer.visibility = View.GONE
        statusBinding.button.setupText(getString(2131886632))
        statusBinding.button.visibility = View.VISIBLE
        statusBinding.button.setOnClickListener { view: View? -> if (onClose != null && view != null) onClose(view) else dismiss() }
    }

    /** A store error for the watched purchases is shown as a failed validation. */
    override fun onPurchaseError(purchaseDomain: PurchaseInfo) = onValidationFailed(purchaseDomain)

    /** A verified purchase is shown as a successful validation. */
    override fun onPurchaseVerified(purchaseDomain: PurchaseInfo) = onValidationSuccess(purchaseDomain)

    override fun onPurchaseClicked() {
        // Reports the item id of the purchase from the arguments, falling back to an empty id when
        // there is none.
        listener?.onPackSelected(purchaseDomain?.itemId.orEmpty())
    }

    override fun onValidationFailed(purchaseDomain: PurchaseInfo) {
        // Logs the failure under the transaction id, then shows the error status through the
        // companion helper, whose button always dismisses.
        logger.logTicketStatus(purchaseDomain.transactionId.orEmpty(), "FAILED", "onValidationFailed")
        showStatusMessage(
            this,
            2131886170,
            2131886169
        )
        presenter?.hideLoading()
        presenter?.onPurchaseFailed()
    }

    /**
     * Without a course pack the dialog shows a plain success state. With one, it switches to the
     * alsalor list and its own billing flow.
     */
    override fun onValidationSuccess(purchaseDomain: PurchaseInfo) {
        presenter?.onPurchaseValidated()
        // The purchase state is reset before either branch, so the success of this purchase is not
        // handled again.
        purchaseViewModel.resetState(purchaseDomain)
        val pack = fullBriraVio
        if (pack == null) {
            val itemId = purchaseDomain.itemId.orEmpty()

            // Success state without a pack: the status views are restyled, the subtitle and
            // animation are hidden, and the close button is shown.
            binding?.statusImage?.loadImage(2131231445)
            binding?.statusMessage?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    2131100382
                )
            )
            binding?.statusMessage?.text = getString(2131886165)
            binding?.statusSubtitle?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    2131100382
                )
            )
            binding?.statusSubtitle?.hide()
            binding?.root?.setBackgroundResource(2131231687)
            binding?.btnClose?.applyStyle(9)
            binding?.btnClose?.show()
            binding?.animationView?.hide()
            // Skipped when the dialog has no window yet.
            dialog?.window?.statusBarColor =
                ContextCompat.getColor(requireContext(), 2131100360)

            // The branch follows the type of the purchase from the arguments, while itemId comes
            // from the validated purchase passed in. Example: for a CoursePurchaseDomain argument,
            // the button reports that validated item id, and for a type that is neither, it just
            // dismisses.
            val currentPurchaseDomain = this.purchaseDomain
            if (currentPurchaseDomain is BriraVioPurchaseDomain) {
                binding?.btnClose?.setupText(getString(2131886171))
                binding?.btnClose?.setOnClickListener {
                    listener?.onReset()
                }
            } else if (currentPurchaseDomain is CoursePurchaseDomain) {
                binding?.btnClose?.setupText(getString(2131886163))
                binding?.btnClose?.setOnClickListener {
                    listener?.onPackSelected(itemId)
                }
            } else {
                binding?.btnClose?.setupText(getString(2131886632))
                binding?.btnClose?.setOnClickListener {
                    dismiss()
                }
            }
        } else {
            logger.logDebug(
                "AlsalorBundlePurchaseDialog",
                "Alsalor bundle started from purchaseDomain with id" + this.purchaseDomain?.itemId
            )

            // Reads the same lazy value as pack, so this block runs whenever the outer else does.
            val nextMobileAddedPack = fullBriraVio
            if (nextMobileAddedPack != null) {
                // When the pack view model asks for the animation, the list, status text and
                // button are hidden in its favour.
                packViewModel.showFancyAnimation.observe(
                    viewLifecycleOwner,
                    Observer {
                        binding?.alsalorList?.hide()
                        binding?.statusMessage?.hide()
                        binding?.btnClose?.hide()
                        binding?.animationView?.show()
                    }
                )

                packViewModel.screenAction.observe(
                    viewLifecycleOwner,
                    Observer {
                        dismiss()
                    }
                )

                logger.logDebug(
                    "AlsalorBundlePurchaseDialog",
                    "Disconnecting billingClient from previous screen and switching to alsalor billing client"
                )

                // The previous manager is disconnected before this dialog binds the billing
                // client, so that purchase callbacks come to this dialog.
                listener?.disconnectManager()
                // Purchases are watched whether the bind succeeds or fails, so this dialog's
                // onPurchaseError and onPurchaseVerified still receive results.
                disposable = billingClient.bindBillingProcessor().subscribe(
                    { billingClient.watchPurchases(this@AlsalorBundlePurchaseDialog) },
                    { billingClient.watchPurchases(this@AlsalorBundlePurchaseDialog) }
                )

                // A connection is started only when the client reports it is not ready.
                runIf({ billingClient.connect() }, !billingClient.isReady)

                binding?.alsalorList?.run {
                    layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    // The adapter starts empty, and its rows are filled through the bundle state
                    // observer below. Clicks are routed through a PurchaseClickListener built on
                    // this dialog.
                    val adapter = ItemAdapter(
                        mutableListOf(),
                        ListenerViewHolderFactory(
                            PurchaseClickListener(this@AlsalorBundlePurchaseDialog)
                        )
                    )
                    configureAdapter(adapter)
                    this.adapter = adapter
                }

                binding?.viewBuy?.bind(viewLifecycleOwner, this)

                // The buy button is given the pack's id, discount, final price, currency, summed
                // course retail price and final retail price. A missing tierStem becomes empty.
                binding?.viewBuy?.setPurchasePackInfo(
                    PurchasePackButtonInfo(
                        nextMobileAddedPack.id,
                        nextMobileAddedPack.discountPercentage,
                        nextMobileAddedPack.packPrice.finalTierPrice.tierStem.orEmpty(),
                        nextMobileAddedPack.packPrice.realTierPrice.currencyCode,
                        nextMobileAddedPack.coursesPricesSum.retailPrice,
                        nextMobileAddedPack.packPrice.finalTierPrice.retailPrice,
                    )
                )

                // The list shows the pack view model's rows.
                packViewModel.bundleState.observe(viewLifecycleOwner, Observer { LambdaAction(this, 7).invoke(it) })

                // Set only after the observers above are registered, so the mapped bundle reaches
                // the list right away.
                packViewModel.mutableState.value = AlsalorBundleSuccess(
                    IxveNiaMappers.mapPostPurchaseDomainToAlsalorIxveNia(
                        this.purchaseDomain,
                        fullBriraVio
                    )
                )

                // The progress bar gives way to the content only once the list, buy button and
                // state are set up.
                binding?.progressBar?.hide()
                binding?.packActivityRoot?.show()
            }
        }
        // Runs for both branches: the token of the validated purchase is stored and the success is
        // logged under its transaction id.
        purchaseViewModel.setTransactionToken(purchaseDomain.transactionToken.orEmpty())
        logger.logTicketStatus(purchaseDomain.transactionId.orEmpty(), "OK", "onValidationSuccess")
    }

    companion object {
        /**
         * Equals what Bundle.getInt returns for an absent PURCHASE_STATUS key.
         */
        const val INITIAL_STATE = 0

        /**
         * Error-state counterpart of the instance showStatusMessage. The close button always
         * dismisses and takes style 1, and the subtitle is always shown. textViewProcessor runs
         * after the subtitle text is set, so it can restyle that text.
         */
        private fun showStatusMessage(
            dialog: AlsalorBundlePurchaseDialog,
            @StringRes messageId: Int,
            @StringRes subtitleId: Int,
            buttonTextId: Int = 2131886172,
            textViewProcessor: TextView.() -> Unit = {}
        ) {
            dialog.binding?.statusImage?.loadImage(2131231444)
            dialog.binding?.statusMessage?.text = dialog.getString(messageId)

            dialog.binding?.statusSubtitle?.run {
                text = dialog.getString(subtitleId)
                show()
                textViewProcessor(this)
            }

            dialog.binding?.btnClose?.also {
                it.setupText(dialog.getString(buttonTextId))
                it.applyStyle(1)
                it.setOnClickListener { dialog.dismiss() }
                it.show()
            }
            dialog.binding?.animationView?.hide()
        }
    }
}
