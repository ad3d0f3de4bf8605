package list

/** Holds the rows a list screen shows; [items] can be emptied at once. */
class ItemListController {

    val items = Items()

    /** The rows, in order. */
    class Items : ArrayList<Any?>() {
        /** Drops every row. */
        fun removeAll() = clear()
    }
}
