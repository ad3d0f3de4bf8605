package source

/** The source of the course content stream, imported here under this package. */
typealias ContentSource = app.courses.api.ContentSource
