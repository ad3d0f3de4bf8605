package discover

import app.discover.presentation.StatusBarEvent

/** What the session check tells the discover screen's status bar reducer, under the names it sends it by. */
object DiscoverEvent {
    typealias UserLoggedIn = StatusBarEvent.UserLoggedChanged
    typealias Loading = StatusBarEvent.Loading
}
