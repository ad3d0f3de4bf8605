package legal

/** The terms are being loaded, under the name the terms callback gives it. */
typealias LoadingViewState = viewmodel.TermsDataState.Loading
