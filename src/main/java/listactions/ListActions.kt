package listactions

import app.course4.ListAction

/** The edit action of a wishlist's action sheet. */
val EditListAction: ListAction get() = ListAction.EDIT_LIST

/** The delete action of a wishlist's action sheet. */
val DeleteListAction: ListAction get() = ListAction.DELETE_LIST
