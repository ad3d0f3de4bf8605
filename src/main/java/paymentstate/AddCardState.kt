package paymentstate

/** What the add-card screen shows while a card is being added. */
sealed class AddCardState {

    /** The card could not be added: the user is told, and the form is usable again. */
    object CardError : AddCardState()

    /** The card is being added. */
    object Loading : AddCardState()

    /** The card fields are complete ([enabled]) or not, and the add button follows. */
    data class ButtonEnabled(val enabled: Boolean) : AddCardState()
}
