package viewmodel

/** View model of the statistics screen; it needs no collaborators. */
class StatisticsViewModel : BaseViewModel()
