package app.viewstate2

import app.paging.Labeled

/**
 * The loaded state of a comment list, under the name the comment screens use.
 */
typealias SuccessViewState = Success

/**
 * The rows of a loaded comment list.
 */
val Success.renderables: List<Labeled>
    get() = getRenderables()
