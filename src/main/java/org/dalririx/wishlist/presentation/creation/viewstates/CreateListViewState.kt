package org.dalririx.wishlist.presentation.creation.viewstates

/**
 * The create-list dialog's states, as CreateListViewModel posts them: a valid name enables saving, an empty (or
 * unchanged) one disables it, a name too long is an error.
 */
typealias CreateListViewState = parcelable.CreateListState

typealias NameValid = parcelable.SaveEnabled

typealias NameEmpty = parcelable.SaveDisabled

typealias NameError = parcelable.NameTooLong

/**
 * The dialog's mode (its CREATE_LIST_TYPE argument) whose outcome goes to a save-to-list callback instead of a
 * list-name callback: an empty list made from the Lists tab. A list made with a course tells the add-to-list sheet
 * that opened the dialog, as its list-name callback, which hands the name on and closes.
 */
typealias SaveToListMode = parcelable.CreateNewList
