package app.json

/** The list readers of [app.adapters.ListAdapters], under the name the course adapters import. */
typealias AdapterReading = app.adapters.ListAdapters
