package terms.presentation

import androidx.lifecycle.MutableLiveData
import app.locale.LocaleProvider
import domain.config.AppConfigRepository
import viewmodel.TermsDataState
import termsdomain.TermsUseCase
import viewmodel.BaseViewModel

class TermsViewModel(
    private val locale: LocaleProvider,
    private val getTermsAndConditions: TermsUseCase
) : BaseViewModel() {
    /**
     * Both names refer to one object, so the view can also write the terms state.
     */
    private val _terms = MutableLiveData<TermsDataState>()
    val terms: MutableLiveData<TermsDataState> = _terms

    /** Gives the language the terms are asked in. */
    val languageProvider: LocaleProvider get() = locale

    /** Where the terms come from: the configuration repository. */
    val repository: AppConfigRepository get() = getTermsAndConditions.termsAndConditionsRepository

    /** Same object as terms, under the name the terms callback sets it by. */
    val state: MutableLiveData<TermsDataState> get() = _terms

    /** Same object as terms, under the name the loading callback sets it by. */
    val viewState: MutableLiveData<TermsDataState> get() = _terms
}
