package downloads3

/**
 * The mapper that the lesson download view models are built with, handed on to the selection actions
 * (app.downloads.lessons.SelectionActions.selectedOptions) that turn the selected rows into download params.
 */
class DownloadMapper
