package app.adapters

import app.tags2.QuaternaryTag
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Shows the create-list dialog's loading state when its request starts. [kind] names the request
 * (0: the only one so far); every kind does the same.
 */
class EditListSubscribeCallback(private val viewModel: CreateListViewModel, private val kind: Int) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        viewModel.eventData.value = QuaternaryTag
    }
}
