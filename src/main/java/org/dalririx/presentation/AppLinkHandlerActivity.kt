/*
 * Validates the launching intent's link and lets the deep-link view model act on the result: its
 * state is observed through a ViewActionHandler, results reach a ResultHandler and errors go to
 * ErrorIgnoringConsumer.
 */
package org.dalririx.presentation

import android.os.Bundle
import handlers.ResultHandler
import app.observers.ViewActionHandler
import org.dalririx.base.presentation.activity.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodel4.DeepLinkViewModel
import app.viewmodel4.ErrorIgnoringConsumer

class AppLinkHandlerActivity : BaseActivity() {

    private val viewModel by viewModel<DeepLinkViewModel>()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        viewModel.stateObservable.observe(this, ViewActionHandler(this@AppLinkHandlerActivity, 18))
        // A missing data URI becomes an empty string, so validate always gets a value.
        val dataString = intent.dataString.orEmpty()
        val deepLinkViewModel = viewModel
        val disposable = deepLinkViewModel.deepLinkHandler.validate(dataString)
            .subscribe(ResultHandler(9, deepLinkViewModel, dataString, false), ErrorIgnoringConsumer)
        deepLinkViewModel.disposables.add(disposable)
    }
}
