package syncevents

/** A change announced on a sync channel, as the subscription listeners test for it (see DiscoverViewModel). */
typealias SyncChangeEvent = app.network.headers.DefaultHeaders
