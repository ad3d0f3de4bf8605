package collection

import records.Record

/**
 * Collects normalized-cache records as entries of their cache key and fields, in the order they
 * come; a record without fields gives no entry.
 */
class Collector {
    val entries: MutableList<Pair<String, Map<String, Any?>>> = mutableListOf()

    /** The entry of [record]: its key with its fields, or null when it holds no field. */
    fun toEntry(record: Record): Pair<String, Map<String, Any?>>? =
        if (record.fields.isEmpty()) null else record.key to record.fields
}
