package projectstate

/** The user's projects loaded, as rows, under the name the projects callback gives it. */
typealias ProjectsLoadedState = projects2.TelvoNiaSuccessState
