package app.editor

typealias ScrollAction = runnables.ScrollAction
