package viewmodel

import app.domain.usecase.ItemLoader
import reset.ResetAction

/** View model of the learning progress: [reset] clears it, [itemLoader] loads an item's progress. */
class ProgressViewModel(val reset: ResetAction, val itemLoader: ItemLoader) : BaseViewModel() {
    /** What follows the step being watched, and how far it has been watched (see Bq.CallbackDispatcher kind 3). */
    val stepState = androidx.lifecycle.MutableLiveData<stepstates.StepState>()
    val progressState = androidx.lifecycle.MutableLiveData<stepstates.ProgressChanged>()
}
