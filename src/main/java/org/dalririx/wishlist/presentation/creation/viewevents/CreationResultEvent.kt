package org.dalririx.wishlist.presentation.creation.viewevents

/**
 * The create-list dialog's results, as CreateListViewModel posts them on its results: ListCreated on success,
 * ListCreationFailed on a failure and ListCreationAborted on the failure that follows it.
 */
typealias CreationResultEvent = app.tags2.Tag

typealias ListCreated = app.tags2.QuinaryTag

typealias ListCreationFailed = app.tags2.PrimaryTag

typealias ListCreationAborted = app.tags2.TertiaryTag
