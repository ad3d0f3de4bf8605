package items

/** A downloaded lesson row of the downloads list, imported here under this name. */
typealias Lesson = app.download.lessons.PeldeRoRow
