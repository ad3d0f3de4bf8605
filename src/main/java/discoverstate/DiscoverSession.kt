package discoverstate

/** Who the discover screen is shown to, as the session check posts it. */
sealed class DiscoverSession

/** A signed-in user. */
object LoggedInSession : DiscoverSession()

/** A guest, who is offered the login sheet. */
object GuestSession : DiscoverSession()
