package collectionchecks

import app.collections.hasItems as hasAny

/** Whether the collection is there and holds at least one item. */
fun hasItems(items: Collection<*>?): Boolean = items.hasAny()
