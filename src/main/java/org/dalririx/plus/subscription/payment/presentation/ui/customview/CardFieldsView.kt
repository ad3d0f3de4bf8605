/*
 * Builds a card-entry form: it inflates a layout into this view, checks that every required child
 * view exists and keeps the three text inputs in a binding, then attaches key and text listeners
 * to those inputs during construction. Callers read the typed values back as plain strings. A
 * validator from Koin is built lazily from the same three inputs the first time
 * cardFieldsValidatorObservable is read. The binding is declared before the init block, so it is
 * already built when the listeners are attached to its inputs.
 */
package org.dalririx.plus.subscription.payment.presentation.ui.customview

import app.course.handlers.CardBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.fragment.app.FragmentActivity
import app.ui.toggleSoftKeyboard
import usecases.CardTokenizationUseCase
import cardfields.CardFieldsCompanion
import cardfields.CardNumberFormatWatcher
import cardfields.DeleteKeyListener
import cardfields.DigitsOnlyWatcher
import cardfields.ExpiryDateWatcher
import kotlin.jvm.internal.Ref
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CardFieldsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_INT
) : ConstraintLayout(context, attrs, defStyle), KoinComponent {

    /**
     * Nine children are required, but only the three EditText inputs go into CardBinding; the
     * image and layout children only have to exist.
     */
    val binding: CardBinding = run {
        // The layout is inflated with this view as its root, so its children become children of
        // this view and the lookups below search inside it.
        LayoutInflater.from(context).inflate(2131558895, this)
        // Each required child is checked in order; the first missing id is reported.
        var missingId = 2131361800
        val cvvInput = ViewBindings.findChildViewById<EditText>(this, missingId)
        if (cvvInput != null) {
            missingId = 2131361801
            if (ViewBindings.findChildViewById<ImageView>(this, missingId) != null) {
                missingId = 2131361802
                if (ViewBindings.findChildViewById<ConstraintLayout>(this, missingId) != null) {
                    missingId = 2131362006
                    val expirationInput = ViewBindings.findChildViewById<EditText>(this, missingId)
                    if (expirationInput != null) {
                        missingId = 2131362007
                        if (ViewBindings.findChildViewById<ImageView>(this, missingId) != null) {
                            missingId = 2131362008
                            if (ViewBindings.findChildViewById<ConstraintLayout>(this, missingId) != null) {
                                missingId = 2131362010
                                val numberInput = ViewBindings.findChildViewById<EditText>(this, missingId)
                                if (numberInput != null) {
                                    missingId = 2131362011
                                    if (ViewBindings.findChildViewById<ConstraintLayout>(this, missingId) != null) {
                                        missingId = 2131362217
                                        if (ViewBindings.findChildViewById<ImageView>(this, missingId) != null) {
                                            return@run CardBinding(this, cvvInput, expirationInput, numberInput)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returns null, and missingId then holds that lookup's
        // id, which getResourceName turns into a readable name.
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    /**
     * Koin resolves this only on first use, which is when validatorObservable is first built.
     */
    private val cardFieldsValidator: CardFieldsCompanion by inject()

    /**
     * The validator is created once, on the first read of cardFieldsValidatorObservable, and the
     * same instance is returned after that; it takes the inputs in the order cvv, number,
     * expiration.
     */
    private val validatorObservable by lazy {
        cardFieldsValidator.validator(
            binding.cvv,
            binding.cardNumber,
            binding.cardExpiration
        )
    }

    init {

        // Shared between the key listener and the expiration date watcher.
        val deleting = Ref.BooleanRef()

        binding.run {

            // The same BooleanRef goes to both listeners, so a value written by one is seen by the
            // other.
            cardExpiration.setOnKeyListener(DeleteKeyListener(deleting))
            cardExpiration.addTextChangedListener(ExpiryDateWatcher(deleting, this@CardFieldsView))
            cardNumber.addTextChangedListener(CardNumberFormatWatcher())
            cvv.addTextChangedListener(DigitsOnlyWatcher())
        }
    }

    /**
     * Each getter reads the field's current text on every call; an empty field gives an empty
     * string.
     */
    val cardExpirationDate get() = binding.cardExpiration.text.toString()

    val cardNumber get() = binding.cardNumber.text.toString()

    val cvv get() = binding.cvv.text.toString()

    val cardFieldsValidatorObservable get() = validatorObservable

    /**
     * The card as typed, in the form the tokenization takes it. The keyboard on [screen] is hidden
     * as the card is handed on.
     */
    fun stripeComposeCardFundingData(screen: FragmentActivity): CardTokenizationUseCase.Companion.Params {
        // The keyboard is hidden before the values are read.
        screen.toggleSoftKeyboard(false)
        // Params takes the values as number, expiration, cvv, which is not the order the validator
        // uses.
        return CardTokenizationUseCase.Companion.Params(cardNumber, cardExpirationDate, cvv)
    }

    companion object {

        const val DEFAULT_INT = 0
    }
}
