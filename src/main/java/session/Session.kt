package session

/** The session manager, as the profile screen takes it. */
typealias Session = session.auth.SessionManager
