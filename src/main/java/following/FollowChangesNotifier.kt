package following

/** The follow-change notifier, imported here under this package. */
typealias FollowChangesNotifier = follow.FollowChangesNotifier
