package app.collection

/** androidx.collection's ArraySet (sorted hashes beside the values), under the name the shrunk build gave it. */
typealias HashedArraySet = androidx.collection.ArraySet<Any?>
