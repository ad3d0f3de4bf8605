package app.comments.adapters

/** The adapter of a project's comment connection, under the name the query's data adapter uses. */
typealias Connection = ConnectionAdapter
