/*
 * Lets the user enter a new credit card and save it as the account's payment method. The card
 * fields report validity as an Rx stream, which enables the save button and caches the result in
 * isCardValid. The tokenizing view model's loading state also drives the button, but it re-enables
 * the button only for a valid card. A save click sends the entered card data to
 * creditCardViewModel, and its event pops this screen off the back stack.
 */
package org.dalririx.plus.subscription.manage.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.payment.AdRequestCallback
import app.ui.setDebouncedClickListener
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.buttons.Button
import org.dalririx.plus.R
import org.dalririx.plus.subscription.payment.presentation.ui.customview.CardFieldsView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.subscription.upgrade.ReplacePaymentMethodViewModel
import app.subscription.upgrade.TokenizeCardViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * Replaces the credit card used as payment method of the account.
 */
class ReplaceCreditCardFragment : Fragment() {

    internal val creditCardViewModel: TokenizeCardViewModel by viewModel()
    private val viewModel: ReplacePaymentMethodViewModel by sharedViewModel()

    /** The replace-payment-method view model this screen shares with its activity. */
    val paymentMethodViewModel: ReplacePaymentMethodViewModel get() = viewModel
    /**
     * Disposed in onDestroyView, which ends the validity subscription together with the view.
     */
    private val disposables = CompositeDisposable()

    /**
     * The latest validity value, which the loading observer reads because LiveData cannot see the
     * Rx stream.
     */
    private var isCardValid = false

    private var binding: AdRequestCallback? = null
    /**
     * Throws outside the view lifecycle, between onDestroyView and the next onCreateView.
     */
    val requiredBinding: AdRequestCallback get() = binding ?: throw NullBindingException

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val itemView = inflater.inflate(R.layout.replace_card_layout, container, false)
        // Id of the first required view that is not found
        var missingId = R.id.card_fields_view
        // If the card fields are absent, the error names card_fields_view. If only the button is
        // absent, missingId has moved on, so the error names save_card_button.
        val cardFields = ViewBindings.findChildViewById<CardFieldsView>(itemView, R.id.card_fields_view)
        if (cardFields != null) {
            missingId = R.id.save_card_button
            val button = ViewBindings.findChildViewById<Button>(itemView, R.id.save_card_button)
            if (button != null) {
                // Assumes the layout's root is a ConstraintLayout and throws ClassCastException
                // otherwise.
                binding = AdRequestCallback(itemView as ConstraintLayout, cardFields, button)
                return requiredBinding.game
            }
        }
        // Turns the id into its resource name so the exception says which view is missing.
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        binding = null
        disposables.dispose()

        super.onDestroyView()
    }

    override fun onResume() {
        // Sets the shared toolbar title on every resume, because other screens using the same view
        // model change it.
        with(viewModel) {
            toolbarTitle.value = getString(R.string.replace_card_title)
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // startWithItem(false) keeps the button disabled until the fields first report. A stream
        // error becomes false and ends the stream, distinctUntilChanged skips repeated values, and
        // doOnNext caches each value before the button is updated.
        super.onViewCreated(view, savedInstanceState)

        (requiredBinding.listener as CardFieldsView).cardFieldsValidatorObservable
            .startWithItem(false).onErrorReturnItem(false).distinctUntilChanged()
            .doOnNext { isValid -> isCardValid = isValid }
            .subscribe(
                { isValid -> (requiredBinding.sink as Button).isEnabled = isValid },
                Functions.ON_ERROR_MISSING,
            )
            .also { disposables.add(it) }

        // Both validity and loading set isEnabled, so whichever changes last decides the button
        // state.
        // The end of loading enables it only for a valid card, though.
        with(creditCardViewModel) {
            // For example, when loading ends and the card is valid, the button is enabled. When
            // loading ends with an invalid card, it stays disabled.
            state.observe(viewLifecycleOwner) { isLoading ->
                (requiredBinding.sink as Button).isEnabled = !isLoading
                    && isCardValid
            }

            // Any event closes this screen by popping the back stack.
            event.observe(viewLifecycleOwner) {
                parentFragmentManager.popBackStack()
            }
        }

        with(requiredBinding.sink as Button) {
            // Passes 500L as the debounce interval for the save button's click handling.
            setDebouncedClickListener(500L) {
                // Reads the card data at click time and passes the activity that the data-building
                // call requires.
                creditCardViewModel.onSaveClicked((requiredBinding.listener as CardFieldsView).stripeComposeCardFundingData(requireActivity()))
            }
        }
    }

    companion object
}
