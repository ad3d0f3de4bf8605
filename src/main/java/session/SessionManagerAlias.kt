package session

/** The session manager, as the Discover screen's view model takes it. */
typealias SessionManagerAlias = session.auth.SessionManager
