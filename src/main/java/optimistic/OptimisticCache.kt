package optimistic

import records.SyncEntry

/**
 * The optimistic updates laid over the normalized cache: for each record key, the journal of the record's versions,
 * one per optimistic mutation, the merged result of which is [RecordJournal.current].
 */
class OptimisticCache {

    val recordJournals: MutableMap<String, RecordJournal> = LinkedHashMap()

    /** A record's optimistic versions, oldest first, and their merge. */
    class RecordJournal(var current: SyncEntry) {
        val history: MutableList<SyncEntry> = mutableListOf(current)
    }

    /** What reverting one mutation did to a journal: the field keys it changed, and whether the journal is now empty. */
    class RevertResult(val changedKeys: Set<String>, val removeJournal: Boolean)
}
