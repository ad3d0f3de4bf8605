package mappers

/** The experiments mapper, imported here under this name. */
typealias ExperimentMapper = app.user.ExperimentMapper
