package org.dalririx.wishlist.presentation.creation.viewevents

/**
 * The create-list dialog's loading events, as CreateListViewModel posts them on its events: ShowLoading when a
 * request is subscribed, HideLoading when its result has come.
 */
typealias CreationMainLoadingEvent = app.tags2.TagBase

typealias ShowLoading = app.tags2.QuaternaryTag

typealias HideLoading = app.tags2.SecondaryTag
