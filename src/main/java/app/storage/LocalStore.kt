package app.storage

import data.PendingTransactionRepository
import org.dalririx.persistence.persistence.entities.PendingTransactionRealm

/** The local store of pending transactions (Realm), under the name the purchase wiring asks Koin for. */
typealias LocalStore = PendingTransactionRepository<PendingTransactionRealm>
