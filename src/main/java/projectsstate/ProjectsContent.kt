package projectsstate

/** The projects tab's loaded rows, under the name the current-project combiner posts them by. */
typealias ProjectsContent = projects2.TelvoNiaSuccessState
