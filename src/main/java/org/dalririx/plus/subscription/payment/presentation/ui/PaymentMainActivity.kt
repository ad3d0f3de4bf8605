/*
 * Runs the checkout screen. It reads a plan id and a navigation origin from its launch intent,
 * picks a screen from a parcelable Destination extra, and relays the view model's errors, purchase
 * results, title, loading state and navigation requests into the UI. A navigation request starts
 * this activity again with a new Destination, and onNewIntent turns that into a fragment swap or a
 * PayPal checkout. The injected CheckoutDispatcher holds this activity from onCreate until
 * onDestroy, and its tokenization results come back through the Callback methods, which clear
 * loading and pass a NonceResult to the view model.
 */
package org.dalririx.plus.subscription.payment.presentation.ui

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import app.payment.activity.PaymentStateHandler
import app.checkout.CheckoutDispatcher
import app.checkout.PaymentMethod as PaymentGateway
import com.braintreepayments.api.UserCanceledException
import databinding.ActivityPaymentBinding
import app.payment2.PaymentGatewayType
import kotlinx.parcelize.Parcelize
import nonce.PaymentNonce
import org.dalririx.base.presentation.activity.BaseActivity
import org.dalririx.base.presentation.fragment.BaseFragment
import org.dalririx.plus.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.content3.NavigationOrigin
import app.purchase9.LoadingViewState
import app.purchase9.NonceResult
import app.plus.checkout.PlusCheckoutViewModel

class PaymentMainActivity : BaseActivity(), PaymentGateway.Callback {

    private val viewModel: PlusCheckoutViewModel by viewModel()

    private val gateway: CheckoutDispatcher by inject()

    /**
     * If the extra is missing, this is an empty string, and that value still reaches setPlanId and
     * the YourPurchaseFragment arguments.
     */
    private val planId: String by lazy {
        intent.getStringExtra("PLAN_ID_EXTRA").orEmpty()
    }

    private val checkoutProduct: NavigationOrigin? by lazy {
        intent.getParcelableExtra<NavigationOrigin>("NAVIGATION_ORIGIN_EXTRA")
    }

    companion object {
        const val ZERO = 0
    }

    lateinit var binding: ActivityPaymentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dispatcher keeps this reference until onDestroy sets it back to null.
        gateway.activity = this

        binding = ActivityPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.errorMessage.observe(this) { message ->
            // A cleared message (null, see PlusCheckoutViewModel.clearCardInputError) shows nothing.
            if (message == null) return@observe
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
        // Each purchase result goes to PaymentStateHandler, which acts as the Observer.
        viewModel.purchaseResult.observe(this, Observer(PaymentStateHandler(this)))
        viewModel.title.observe(this) { title -> binding.toolbar.setupTitle(title) }
        viewModel.loadingState.observe(this) { state ->
            binding.progressView.isVisible = state.isLoading
        }
        // The destination is stored under the same key that loadDestination reads.
        viewModel.navigation.observe(this) { destination ->
            startActivity(
                    Intent(this, PaymentMainActivity::class.java)
                            .putExtra("DESTINATION_EXTRA", destination))
        }

        binding.toolbar.setDrawableLeftOnClickListener {
            supportFragmentManager.popBackStack()
        }

        // On a first launch without a DESTINATION_EXTRA, nothing is shown in the fragment
        // container.
        loadDestination()
        viewModel.trackEventBegin(checkoutProduct)
        viewModel.setPlanId(planId)
    }

    override fun onDestroy() {
        gateway.activity = null
        super.onDestroy()
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        // Replacing the intent lets loadDestination read the new extras through `intent`. The
        // lazily read planId and checkoutProduct keep their values from the first intent.
        this.setIntent(newIntent)
        loadDestination()
    }

    private fun loadDestination() {
        val nextDestination = intent.extras?.getParcelable<Destination?>(
                "DESTINATION_EXTRA")

        when (nextDestination) {
            YourPurchaseDestination -> {
                showFragment(YourPurchaseFragment().apply {
                    arguments = bundleOf("SELECTED_PLAN_ID_ARG" to this@PaymentMainActivity.planId)
                })
            }

            AddCardDestination -> {
                showFragment(AddCardFragment())
            }

            PayPalDestination -> {
                // The loading indicator stays on until the gateway calls onSuccess or onError.
                viewModel.setLoading(true, true)
                gateway.startPaypalCheckout(this)
            }

            null -> {}
        }
    }

    private fun showFragment(fragment: BaseFragment) {
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.fragment_container_view, fragment)
            // Each shown screen becomes one back stack entry, and onBackPressed relies on that
            // count.
            addToBackStack(null)
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only on the first one.
        gateway.startCheckout(this)
    }

    override fun onBackPressed() {
        // With two entries, the top one is popped. With one or zero entries, the activity
        // finishes, so back never leaves an empty container.
        val backStackEntryCount = (supportFragmentManager.backStackEntryCount).takeIf { it != 0 } ?: 0
        if (backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onSuccess(paymentMethodNonce: PaymentNonce) {
        viewModel.setLoading(false)
        viewModel.setNonceResult(NonceResult.Success(paymentMethodNonce))
    }

    override fun onError(exception: Exception?, paymentGatewayType: PaymentGatewayType) {
        viewModel.setLoading(false)
        // The log holds the gateway type name and the exception text, or "null" if there is no
        // exception.
        viewModel.logger.logWarning(
                "handleCheckoutTokenizationError :: ${paymentGatewayType.name} ::",
                exception.toString())
        // A cancellation by the user is not reported as a failed tokenization
        if (exception !is UserCanceledException) {
            // On a user cancellation, only loading is cleared, and the nonce result is left
            // unchanged.
            viewModel.setNonceResult(NonceResult.Empty)
        }
    }

    /**
     * Destinations are Parcelable so they can travel as intent extras. Because they are singleton
     * objects, the `when` in loadDestination matches them by equality.
     */
    sealed class Destination : Parcelable

    @Parcelize
    object PayPalDestination : Destination()

    @Parcelize
    object YourPurchaseDestination : Destination()

    @Parcelize
    object AddCardDestination : Destination()
}
