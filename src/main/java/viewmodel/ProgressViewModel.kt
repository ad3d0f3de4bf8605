package viewmodel

import app.domain.usecase.ItemLoader
import reset.ResetAction

/** View model of the learning progress: [reset] clears it, [itemLoader] loads an item's progress. */
class ProgressViewModel(val reset: ResetAction, val itemLoader: ItemLoader) : BaseViewModel()
