package app.adapters

/** The list editor's view model, which takes the result of saving a list, under the name the save callback uses. */
typealias ResultObserver = CreateListViewModel
