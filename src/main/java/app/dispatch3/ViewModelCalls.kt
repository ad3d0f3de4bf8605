package app.dispatch3

import androidx.lifecycle.ViewModel

/**
 * A screen's view model, read the way the callbacks written against lazily held view models read
 * it: the screens here hold the view model itself (by viewModel()), so its value is the model.
 */
internal inline val <T : ViewModel> T.value: T
    get() = this
