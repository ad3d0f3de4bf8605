package app.callbacks

import app.adapters.CreateListViewModel
import app.tags2.QuaternaryTag
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Shows the create-list dialog's loading state when its request (a new list holding a course,
 * [kind] 1) starts; every kind does the same.
 */
class SubscribeHandler(private val viewModel: CreateListViewModel, private val kind: Int) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        viewModel.eventData.value = QuaternaryTag
    }
}
