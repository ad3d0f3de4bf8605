package viewmodel

/** States of the terms and conditions screen. */
sealed class TermsDataState {

    /** The terms could not be loaded. */
    object Error : TermsDataState()

    /** The terms are being loaded. */
    object Loading : TermsDataState()

    /** The terms, as markdown. */
    data class Success(val terms: String) : TermsDataState()
}

/** Nothing asked for yet. */
object DefaultState : TermsDataState()
