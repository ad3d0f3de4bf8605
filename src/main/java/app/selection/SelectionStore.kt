package app.selection

/** The items picked so far, in the order they were picked; clearing [items] drops the selection. */
class SelectionStore {
    val items: MutableSet<Any?> = linkedSetOf()
}
