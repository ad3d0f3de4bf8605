package work

/** WorkManager's token for one start of a work request, under this name. */
typealias WorkToken = androidx.work.impl.StartStopToken
