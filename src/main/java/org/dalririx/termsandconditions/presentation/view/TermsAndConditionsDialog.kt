/*
 * Shows the terms and conditions in a full-screen dialog, rendered as markdown with the injected
 * Markwon settings. The request chain fetches the current assets version, then the terms for that
 * version and the provider's language, and posts Loading, Success or Error into the view model's
 * terms LiveData. An observer bound to the view's lifecycle turns each state into a spinner change
 * or rendered text. The binding exists only from onCreateView to onDestroyView, so every view
 * access goes through it with safe calls.
 */
package org.dalririx.termsandconditions.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.markdown.di.MarkdownQualifiers
import io.noties.markwon.Markwon
import markdown.setMarkdownText
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.components.dialogs.FullScreenDialog
import org.dalririx.termsandconditions.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import rx.RxUtils
import termsbinding.TermsAndConditionsBinding
import viewmodel.DefaultState
import viewmodel.TermsDataState
import terms.presentation.TermsViewModel

class TermsAndConditionsDialog : FullScreenDialog() {

    var binding: TermsAndConditionsBinding? = null

    private val viewModel: TermsViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, and a new
        // observer receives the last posted state again.
        viewModel.terms.observe(viewLifecycleOwner) { data ->
            when (data) {
                is TermsDataState.Error -> markwonError()
                DefaultState -> Unit
                // Loading shows the spinner, and Success and Error each hide it before drawing
                // their text.
                TermsDataState.Loading -> showProgress()
                is TermsDataState.Success -> markwonTerms(data.terms)
            }
        }

        // Loads the current assets version first, then the terms for that version and language
        val isoLanguage = viewModel.languageProvider.getIsoLanguage()
        val repository = viewModel.repository
        val termsRequest = repository.service.getCurrentVersion()
            .flatMap { version ->
                repository.service.getTermsAndConditions(version.string(), isoLanguage).map { it.string() }
            }
        // The request runs on the repository's schedulers, and postValue lets the callbacks below
        // post from any thread.
        val disposable = RxUtils.applyDefaults(RxUtils.applySchedulers(termsRequest, repository.schedulers))
            .doOnSubscribe { viewModel.terms.postValue(TermsDataState.Loading) }
            // applyDefaults turns an error into an empty completion, which shows the error text.
            .doOnComplete { viewModel.terms.postValue(TermsDataState.Error) }
            .subscribe { content -> viewModel.terms.postValue(TermsDataState.Success(content)) }
        // The view model holds this subscription, so its lifetime follows the view model rather
        // than this dialog's view.
        viewModel.disposables.add(disposable)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.terms_and_conditions, container, false)
        binding = TermsAndConditionsBinding.bind(view)
        return view
    }

    private fun markwonTerms(content: String) {
        hideProgress()
        // Only the terms get vertical spacing enabled; the error text below does not.
        binding?.tvContent?.setMarkdownText(content, settings, isVerticalSpaceEnabled = true)
    }

    private fun markwonError() {
        hideProgress()
        binding?.tvContent?.setMarkdownText(getString(R.string.terms_error), settings)
    }

    val settings: Markwon by inject(MarkdownQualifiers.settings)

    override fun onDestroyView() {
        // Clearing the binding here means any state that arrives afterwards finds it null, and the
        // safe calls then do nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView has already set the binding by this point, so a null here means the view
        // was never bound.
        val binding = binding ?: throw NullBindingException
        binding.toolbar.setDrawableLeftOnClickListener {
            dismiss()
        }
    }

    private fun showProgress() = binding?.progress?.show()

    private fun hideProgress() = binding?.progress?.hide()
}
