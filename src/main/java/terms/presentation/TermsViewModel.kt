package terms.presentation

import androidx.lifecycle.MutableLiveData
import app.locale.LocaleProvider
import terms3.TermsState
import termsdomain.TermsUseCase
import viewmodel.BaseViewModel

class TermsViewModel(
    private val locale: LocaleProvider,
    private val getTermsAndConditions: TermsUseCase
) : BaseViewModel() {
    /**
     * Both names refer to one object, so the view can also write the terms state.
     */
    private val _terms = MutableLiveData<TermsState>()
    val terms: MutableLiveData<TermsState> = _terms
}
