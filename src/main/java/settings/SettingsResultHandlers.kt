package settings

import app.following.state.SettingsErrorViewState
import follow.viewmodel.SettingsViewModel
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

/** Takes a result whose value the settings screen doesn't need. */
val IgnoreResult: Consumer<Any?> = Functions.emptyConsumer()

/** A failed settings load or save: the settings screen shows the error's message (empty without one). */
class SettingsErrorHandler(private val viewModel: SettingsViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.errorState.setValue(SettingsErrorViewState(error.message.orEmpty()))
    }
}
