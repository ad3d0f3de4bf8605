package app.files

/** The order FileWalker visits a directory and its contents in: Kotlin's FileWalkDirection. */
typealias WalkDirection = FileWalkDirection
