package ordering

/** The course store, as the owner of the request that orders the stored courses by the ids asked for. */
typealias ItemOrderMapper = app.persistence.sync.CourseStore
