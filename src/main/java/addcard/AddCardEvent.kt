package addcard

import com.braintreepayments.api.CardNonce

/** What the add-card screen of the Plus checkout reports to its host. */
sealed class AddCardEvent {

    /** The card is being tokenized ([isLoading]) or is done. */
    data class LoadingChanged(val isLoading: Boolean) : AddCardEvent()

    /** The card was tokenized: [card] pays for the plan. */
    data class CardAdded(val card: CardNonce) : AddCardEvent()
}
