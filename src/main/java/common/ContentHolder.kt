package common

/** Holds the entry that is being read, if any; the list being built takes its content. */
class ContentHolder(private val entry: Entry? = null) {

    /** One read entry and its content. */
    class Entry(val content: Any?)

    /** The entry being read now, or null when there is none. */
    fun currentEntry(): Entry? = entry
}
