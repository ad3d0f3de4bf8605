package app.work

/** The helper that enqueues the app's one-off background work, under the name the Koin definitions use. */
typealias WorkerIdsStore = app.course.mapper3.WorkManagerHelper
