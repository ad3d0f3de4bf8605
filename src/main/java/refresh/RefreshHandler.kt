package refresh

/** Loads its content again from [source] when asked to refresh. */
class RefreshHandler(val source: Source) {
    fun interface Source {
        fun load(): Any
    }
}
