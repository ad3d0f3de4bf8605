package functions

/** The merged mappers (for kind 9, a subscribed user's id paired with the subscription's id), imported here under this name. */
typealias DispatchingFunction = projects3.ProjectMenuBinding
