package org.dalririx.plus.subscription.payment.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.plus.checkout.PlusCheckoutViewModel
import app.plus.checkout.TokenizeCardViewModel
import databinding.AddCardBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.base.presentation.fragment.BaseFragment
import org.dalririx.buttons.Button
import org.dalririx.plus.R
import org.dalririx.plus.subscription.payment.presentation.ui.customview.CardFieldsView
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.setDebouncedClickListener
import app.purchase8.MediumType
import app.purchase9.BuySubscription
import app.purchase9.PurchaseState
import app.purchase9.SubscriptionStatus

class AddCardFragment : BaseFragment() {

    var binding: AddCardBinding? = null
    private val getBinding get() = binding ?: throw NullBindingException

    /** The form's views once created (throws after onDestroyView). */
    val requiredBinding: AddCardBinding get() = getBinding

    private val cardViewModel by activityViewModel<PlusCheckoutViewModel>()
    val checkoutViewModel by viewModel<TokenizeCardViewModel>()

    /** The checkout's view model, shared with the activity, as the card state handler reads it. */
    val viewModel: PlusCheckoutViewModel get() = cardViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_add_card, container, false)
        // id is updated before each lookup so the error below names the view that was missing.
        var id = R.id.button
        val button = ViewBindings.findChildViewById<Button>(view, id)
        if (button != null) {
            id = R.id.card_fields
            val cardFields = ViewBindings.findChildViewById<CardFieldsView>(view, id)
            if (cardFields != null) {
                binding = AddCardBinding(view as ConstraintLayout, button, cardFields)
                return getBinding.root
            }
        }
        // Reports the first required child view that is missing from the layout
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // After this, getBinding throws NullBindingException, so no view access may follow.
        binding = null
        // clear() rather than dispose() leaves the container usable when the view is created
        // again.
        disposables.clear()
        super.onDestroyView()
    }

    private val disposables = CompositeDisposable()

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starting with false keeps the button disabled until the fields report valid;
        // distinctUntilChanged skips repeated states.
        getBinding.cardFields.cardFieldsValidatorObservable
            .startWithItem(false)
            .defaultIfEmpty(false)
            .distinctUntilChanged()
            .subscribe { enabled ->
                getBinding.button.isEnabled = enabled

                // The card input error is cleared only when the fields turn valid, never when they
                // turn invalid.
                if (enabled)
                    cardViewModel.clearCardInputError()
            }
            .let(disposables::add)

        checkoutViewModel.state.observe(viewLifecycleOwner, { state -> checkoutViewState(state) })
        checkoutViewModel.events.observe(viewLifecycleOwner, { viewEvent -> handle(viewEvent) })
        // A card that could not be tokenized: the checkout shows its error message.
        checkoutViewModel.failures.observe(viewLifecycleOwner) { cardViewModel.errorMessage.value = getString(R.string.unknown_error) }

        // The 4000 ms debounce keeps quick repeated taps from starting more than one tokenize
        // request.
        getBinding.button.setDebouncedClickListener(4000) {
            hostScreen()?.let { screen ->
                getBinding.cardFields.stripeComposeCardFundingData(screen)
                    .let(checkoutViewModel::tokenizeCard)
            }
        }
    }

    /** The screen hosting this fragment, while it is attached. */
    private fun hostScreen() = activity

    /** The tokenization state drives the checkout's loading indicator. */
    private fun checkoutViewState(state: SubscriptionStatus) {
        cardViewModel.setLoading(state is SubscriptionStatus.Loading)
    }

    /** A card token starts the payment of the order with the card as its medium. */
    private fun handle(viewEvent: PurchaseState) {
        if (viewEvent is BuySubscription)
            cardViewModel.submitPayment(null, viewEvent.paymentMethodNonce, MediumType.CREDIT_CARD)
    }

    /** Pays the order once a card is added: the checkout's view model. */
    val navigator: PlusCheckoutViewModel get() = cardViewModel

    companion object
}
