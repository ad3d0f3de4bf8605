package termsstate

/** The terms screen's states, under the names the terms callback gives them. */
typealias TermsLoadedState = viewmodel.TermsDataState.Success
typealias TermsErrorState = viewmodel.TermsDataState.Error
