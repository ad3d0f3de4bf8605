package projects

/** The projects tab's view model, under the name the current-project combiner (CallbackDispatcher) reads it by. */
typealias ShareProjectViewModel = projects.list.UserProjectsViewModel
