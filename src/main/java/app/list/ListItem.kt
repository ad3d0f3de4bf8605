package app.list

import app.paging.Labeled

/** A list row identified by its item's id. */
interface ListItem : Labeled {
    fun itemId(): String

    override fun itemKey(): String = itemId()
}
