package app.projectviewer

/** A project's text block, under the name the project content mapper makes it by. */
typealias TextRow = ProjectViewerTextRow
