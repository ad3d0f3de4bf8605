package transactions

import app.purchase11.PendingTransactionMapper

/** The pending transactions stored on the device, turned into purchases with [mapper]. */
class PendingTransactionLocalSource(val mapper: PendingTransactionMapper)
