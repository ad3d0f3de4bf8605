package org.dalririx.wishlist.presentation.creation.viewstates

/**
 * The create-list dialog's states, as CreateListViewModel posts them: a valid name enables saving, an empty (or
 * unchanged) one disables it, a name too long is an error.
 */
typealias CreateListViewState = parcelable.CreateListState

typealias NameValid = parcelable.SaveEnabled

typealias NameEmpty = parcelable.SaveDisabled

typealias NameError = parcelable.NameTooLong

/** The dialog's mode when it creates a list to save a course into (its CREATE_LIST_TYPE argument). */
typealias SaveToListMode = parcelable.CreateListWithCourse
