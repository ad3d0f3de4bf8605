/*
 * Shows the outcome of a credits pack purchase in a full-screen dialog that starts non-cancelable.
 * The fragment arguments supply the purchase, a status code and a navigation origin; onViewCreated
 * starts observing the view model's state and hands it that status and purchase. As a billing
 * purchase callback, a verified purchase turns the views into a success screen whose button
 * dismisses the dialog and calls listener.onContinue, while a failed one turns them into an error
 * screen through showError. onDestroyView drops the views and listeners and removes the pending
 * callback entry stored under the purchase's transaction id.
 */
package org.dalririx.payments.credits.ui.dialogs

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.content3.NavigationOrigin
import app.dispatch2.ScreenActionHandler
import app.dispatch3.ScreenObserver
import app.loading.LoadingView
import app.logging2.Logger2
import app.payments.plus.EmptyAction
import app.payments.plus.NoOpTextViewConsumer
import app.purchase.CreditsPackPurchaseDomain
import app.purchase.PurchaseInfo
import app.purchase5.PurchaseViewModel
import app.ui.handlers.DispatchLambda
import app.ui.gone
import app.ui.setImageResourceSafe
import app.ui.setImmersiveMode
import extensions.visible
import billing.BillingManager
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.internal.ads.is_2
import org.dalririx.buttons.PrimaryButton
import org.dalririx.components.dialogs.FullScreenDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PurchaseCreditsDialog : FullScreenDialog(), BillingManager.PurchaseCallback {

  // Views of the dialog: a = button, b = title, c = icon, d = message, e = animation.
  var binding: is_2? = null

  var listener: PurchaseCreditsListener? = null
  var flowListener: LoadingView? = null

  val checkoutManager: BillingManager by inject()
  private val analytics: Logger2 by inject()
  private val viewModel: PurchaseViewModel by viewModel()

  /**
   * Read once on first access; it is null when there are no arguments or no entry, and a value of
   * another type makes the cast throw.
   */
  private val purchaseDomain: PurchaseInfo? by lazy { arguments?.get("PURCHASE_DOMAIN") as PurchaseInfo? }
  /**
   * The -1 appears only when arguments is null; a bundle without the key makes getInt return 0.
   */
  private val purchaseStatus: Int by lazy { arguments?.getInt("PURCHASE_STATUS") ?: -1 }
  /**
   * This is required: the first access throws when the arguments are missing or hold no
   * NavigationOrigin. Only onPurchaseVerified reads it, so a bad argument shows up only there.
   */
  private val origin: NavigationOrigin by lazy {
    arguments?.let {
      val origin =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
          it.getSerializable("NAVIGATION_ORIGIN", NavigationOrigin::class.java)
        else
          @Suppress("DEPRECATION")
          it.getSerializable("NAVIGATION_ORIGIN") as? NavigationOrigin
      // Returns from the lazy initializer with the value, so the throw below is reached only on a
      // null.
      origin?.let { return@lazy origin }
    }
    throw RuntimeException("navigation origin is null")
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Back presses and outside taps are ignored until showError sets this back to true.
    isCancelable = false
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = inflater.inflate(2131558677, container, false)
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    var missingId = 2131362956
    val button = ViewBindings.findChildViewById<PrimaryButton>(view, 2131362956)
    if (button != null) {
      missingId = 2131362957
      val title = ViewBindings.findChildViewById<TextView>(view, 2131362957)
      if (title != null) {
        missingId = 2131362958
        val icon = ViewBindings.findChildViewById<ImageView>(view, 2131362958)
        if (icon != null) {
          missingId = 2131362959
          val message = ViewBindings.findChildViewById<TextView>(view, 2131362959)
          if (message != null) {
            missingId = 2131362961
            val animation = ViewBindings.findChildViewById<LottieAnimationView>(view, 2131362961)
            if (animation != null) {
              // The layout root must be a ConstraintLayout, or this cast throws.
              val layout = view as ConstraintLayout
              binding = is_2(layout, button, title, icon, message, animation)
              return layout
            }
          }
        }
      }
    }
    // missingId was updated just before each lookup, so it names the first view that came back
    // null. For example, when the title lookup fails, it holds the title's id.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onDestroyView() {
    // After this, callbacks that arrive late find binding null and skip every view update through
    // the safe calls.
    binding = null
    listener = null
    flowListener = null

    // When there is no purchase or transaction id, the key used is the empty string.
    checkoutManager.pendingCallbacks.remove(purchaseDomain?.transactionId ?: "")

    super.onDestroyView()
  }

  override fun onDismiss(dialog: DialogInterface) {
    requireActivity().setImmersiveMode()

    super.onDismiss(dialog)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The observer is tied to the view lifecycle, so updates stop once the view is destroyed.
    viewModel.state.observe(
        viewLifecycleOwner,
        ScreenObserver(this, 6),
    )

    viewModel.handleResultCode(purchaseStatus, purchaseDomain)
  }

  override fun onPurchaseError(purchaseDomain: PurchaseInfo) {
    analytics.logTicketStatus(purchaseDomain.transactionId ?: "", "FAILED", "onValidationFailed")

    showError(this, R.string.error_title_common, R.string.error_message_payment_validation)
    flowListener?.retry()
    flowListener?.hideLoading()
  }

  override fun onPurchaseVerified(purchaseDomain: PurchaseInfo) {
    flowListener?.showLoading()
    viewModel.savePurchasedCourses(purchaseDomain)
    // A verified purchase must be a credits pack; any other PurchaseInfo makes this cast throw.
    val creditsPackDomain = purchaseDomain as CreditsPackPurchaseDomain

    (binding?.c as ImageView?)?.setImageResourceSafe(R.drawable.ic_confirmation_gold)

    // A quantity of 1 picks the singular string and any other quantity, zero included, picks the
    // plural one. For example, 3 gives the plural title formatted with 3.
    val dialogTitle = when (creditsPackDomain.quantity) {
      1 -> getString(R.string.purchase_credits_x_title_single, creditsPackDomain.quantity)
      else -> getString(R.string.purchase_credits_x_title_plural, creditsPackDomain.quantity)
    }

    (binding?.b as TextView?)?.text = dialogTitle

    // Only COURSE_LANDING shows a message; for any other origin the message view is hidden.
    if (origin == NavigationOrigin.COURSE_LANDING) {
      val dialogMessage = when (creditsPackDomain.quantity) {
        1 -> getString(R.string.championship_purchase_credits_x_message, creditsPackDomain.quantity)
        else -> getString(R.string.championship_purchase_credits_x_message_plural, creditsPackDomain.quantity)
      }
      (binding?.d as TextView?)?.text = dialogMessage
    } else {
      (binding?.d as TextView?)?.gone()
    }

    (binding?.e as LottieAnimationView?)?.gone()
    (binding?.a as PrimaryButton?)?.applyStyle(2)
    (binding?.a as PrimaryButton?)?.visible()
    (binding?.a as PrimaryButton?)?.setupText(
        text = when (origin) {
          // DISCOVER gets its own button label, and every other origin gets the same default
          // label.
          NavigationOrigin.DISCOVER -> getString(R.string.very_well)
          else -> getString(R.string.championship_purchase_done)
        },
    )
    (binding?.a as PrimaryButton?)?.setOnClickListener {
      dismiss()
      listener?.onContinue()
    }

    // The pending entry is removed by transaction token, while the log below uses the transaction
    // id.
    viewModel.removePending(purchaseDomain.transactionToken ?: "")
    analytics.logTicketStatus(purchaseDomain.transactionId ?: "", "OK", "onValidationSuccess")
  }

  companion object {
    const val DEFAULT_STATUS = 0

    @JvmStatic
    fun showError(dialog: PurchaseCreditsDialog, titleRes: Int, messageRes: Int, block: (TextView) -> Unit = NoOpTextViewConsumer.EMPTY) {
      dialog.isCancelable = true

      (dialog.binding?.c as ImageView?)?.setImageResourceSafe(R.drawable.ic_error)
      (dialog.binding?.b as TextView?)?.text = dialog.getString(titleRes)
      (dialog.binding?.d as TextView?)?.let {
        it.text = dialog.getString(messageRes)
        it.visible()
        block(it)
      }
      (dialog.binding?.a as PrimaryButton?)?.apply {
        setupText(
            text = dialog.getString(R.string.got_it),
        )
        applyStyle(1)
        setOnClickListener { DispatchLambda(dialog, 6, EmptyAction.EMPTY)(it) }
        visible()
      }
      (dialog.binding?.e as LottieAnimationView?)?.gone()
    }
  }

  /** The listener under the name the credit screens implement it by. */
  typealias Listener = PurchaseCreditsListener

  /**
   * CancelClickAction calls onRetryRequested, and the success button calls onContinue after
   * dismissing.
   */
  interface PurchaseCreditsListener {
    fun onRetryRequested()
    fun onContinue()

    /** The credit packs sheet was closed; ignored unless overridden. */
    fun onCreditPacksDismissed() = Unit
  }
}
