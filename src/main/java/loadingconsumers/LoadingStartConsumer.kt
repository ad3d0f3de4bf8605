package loadingconsumers

import app.courses.downloads.SelvoLiaViewModel
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/** Marks the start of a load; [kind] 14 is the course player's course data, which shows as loading. */
class LoadingStartConsumer(private val viewModel: SelvoLiaViewModel, private val kind: Int) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        viewModel.onCourseLoading()
    }
}
