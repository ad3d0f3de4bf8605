package data

/** The pending-transaction store, under the name the purchase repository imports it by. */
typealias PendingTransactionDao<T> = PendingTransactionRepository<T>
