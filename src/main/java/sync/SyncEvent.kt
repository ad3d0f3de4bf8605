package sync

import app.network.headers.BaseHeaders
import app.network.headers.DefaultHeaders

/** A message on a sync channel, such as "PLUS_SUBSCRIPTION_CHANGES_CHANNEL". */
typealias SyncEvent = BaseHeaders

/** The message that tells a change, as the Discover screen reads it too. */
typealias SyncEventChanged = DefaultHeaders
