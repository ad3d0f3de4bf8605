package app.categories

import app.paging.Labeled

/** The rows a category landing shows in either state: the placeholder while loading, the carousels once loaded. */
val ElveMexStateBase.renderables: List<Labeled>
    get() = when (this) {
        is ElveMexLoadingState -> renderables
        is ElveMexSuccessState -> renderables
    }
