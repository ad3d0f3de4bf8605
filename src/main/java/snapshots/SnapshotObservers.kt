package snapshots

/**
 * The observers told of applied snapshots. The list is replaced, never changed in place, under [lock], so a
 * reader holding it sees a stable list.
 */
object SnapshotObservers {
    val lock = Any()

    @JvmStatic
    var observers: List<Any?> = emptyList()
}
