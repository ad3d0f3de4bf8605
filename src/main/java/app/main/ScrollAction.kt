package app.main

typealias ScrollAction = runnables.ScrollAction
