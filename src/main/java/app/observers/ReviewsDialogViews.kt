package app.observers

import app.callbacks.AdCallbackHandler

/** The reviews dialog's list of reviews: the view its binding holds as target. */
internal val AdCallbackHandler.reviewsList: Any?
    get() = target
