/*
 * Hosts the subscription-management screens and relays checkout results into the shared
 * ReplacePaymentMethodViewModel. A Destination extra in the launching or newest intent picks a
 * fragment to show, or starts PayPal checkout. onCreate binds the checkout dispatcher to this
 * activity and ties the progress view to the view model's loading message. The dispatcher reports
 * back through onSuccess or onError, which update the view model's result. The dispatcher's
 * activity reference is set in onCreate and cleared in onDestroy.
 */
package org.dalririx.plus.subscription.manage.presentation.ui

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.checkout.CheckoutDispatcher
import app.checkout.PaymentMethod
import com.braintreepayments.api.UserCanceledException
import databinding.ManageSubscriptionMainBinding
import kotlinx.parcelize.Parcelize
import payment.nonce.PaymentMethodNonce
import org.dalririx.base.presentation.activity.BaseActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.payment2.PaymentGatewayType
import app.subscription.state.LoadingViewState
import app.subscription.state.PaymentState
import app.subscription.upgrade.ReplacePaymentMethodViewModel
import app.subscription3.PaymentGatewayCallMapper
import app.subscription3.PaymentGatewaysDependencies as ReplacePaymentMethodUseCase
import utils.RxUtils
import io.reactivex.rxjava3.core.Single

class ManageSubscriptionMainActivity : BaseActivity(), PaymentMethod.Callback {

    private val viewModel: ReplacePaymentMethodViewModel by viewModel()

    private val checkoutDispatcher: CheckoutDispatcher by inject()

    /**
     * Parcelable objects, so a destination can be passed as an intent extra under
     * DESTINATION_EXTRA.
     */
    sealed class Destination : Parcelable {
        @Parcelize
        object UpgradeSubscription : Destination()
        @Parcelize
        object ShowManageSubscription : Destination()
        @Parcelize
        object ReplaceCreditCard : Destination()
        @Parcelize
        object PaymentMethods : Destination()
        @Parcelize
        object BraintreePaypal: Destination()
    }

    lateinit var binding: ManageSubscriptionMainBinding

    private fun showDestination() {
        // If the extra is absent, nothing is shown and no checkout starts.
        intent.extras?.getParcelable<Destination>(DESTINATION_EXTRA)?.let {
            when (it) {
                is Destination.UpgradeSubscription -> showFragment(UpgradeSubscriptionFragment())
                is Destination.ShowManageSubscription -> showFragment(ManageSubscriptionFragment())
                is Destination.ReplaceCreditCard -> showFragment(ReplaceCreditCardFragment())
                is Destination.PaymentMethods -> showFragment(PaymentMethodsFragment())
                is Destination.BraintreePaypal -> {
                    // Publishes a loading state before handing off to PayPal checkout; this
                    // destination shows no fragment.
                    viewModel.mutableMessage.value = LoadingViewState(true, true)
                    checkoutDispatcher.startPaypalCheckout(this)
                }
            }
        }
    }

    /**
     * Each call replaces the container's fragment and pushes a back-stack entry, so the first
     * destination shown is already one entry deep.
     */
    private fun showFragment(f: Fragment) = supportFragmentManager.commit {
        setReorderingAllowed(true)
        replace(R.id.fragment_container, f)
        addToBackStack(null)
    }

    override fun onBackPressed() {
        val backStackCount = supportFragmentManager.backStackEntryCount
        // With two entries, back returns to the earlier fragment; with one, the activity finishes
        // rather than popping to an empty container.
        if (backStackCount > SINGLE_FRAGMENT_ON_STACK) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkoutDispatcher.activity = this

        binding = ManageSubscriptionMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.message.observe(this) {
            binding.progressView.isVisible = it.isLoading
        }

        // Both successful and failed payments call postResult(false); other states are ignored.
        viewModel.result.observe(this) {
            when (it) {
                is PaymentState.PaymentSuccessful -> viewModel.postResult(false)
                is PaymentState.PaymentFailed -> viewModel.postResult(false)
                else -> Unit
            }
        }

        // The toolbar's left drawable closes the activity at once, whatever the back-stack depth.
        binding.toolbar.setDrawableLeftOnClickListener { finish() }

        showDestination()
    }

    override fun onDestroy() {
        checkoutDispatcher.activity = null
        super.onDestroy()
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        // Without setIntent, showDestination would read the old intent's extras and show the
        // earlier destination again.
        setIntent(newIntent)
        showDestination()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first.
        checkoutDispatcher.startCheckout(this)
    }

    override fun onSuccess(nonce: PaymentMethodNonce) {
        viewModel.postResult(false)
        // Replaces the current payment method with the received nonce
        val params = ReplacePaymentMethodUseCase.Params(nonce.provider, nonce.mediumType, nonce.nonce)
        val useCase = viewModel.replacePaymentMethodUseCase
        // Fetches a client token, then runs the gateway call mapper with the nonce parameters,
        // keeping only completion and discarding the Single's value.
        val request = useCase.repository.getClientToken().flatMapCompletable { user -> (PaymentGatewayCallMapper(useCase, params).apply(user) as Single<*>).ignoreElement() }
        // Errors go through handleErrors; only a completed request sets PaymentSuccessful. The
        // subscription is kept in the view model's disposables.
        val disposable = RxUtils.applySchedulers(RxUtils.handleErrors(request), useCase.schedulers)
            .subscribe { viewModel.mutableResult.value = PaymentState.PaymentSuccessful }
        viewModel.disposables.add(disposable)
    }

    override fun onError(cause: Exception?, paymentGatewayType: PaymentGatewayType) {
        viewModel.postResult(false)
        // A user cancellation is not reported as a failed payment.
        if(cause !is UserCanceledException) {
            viewModel.mutableResult.value = PaymentState.PaymentFailed
        }
    }

    companion object {
        const val DESTINATION_EXTRA = "DESTINATION_EXTRA"
        /**
         * Back-stack depth at which back finishes the activity instead of popping.
         */
        private const val SINGLE_FRAGMENT_ON_STACK = 1
    }

}
