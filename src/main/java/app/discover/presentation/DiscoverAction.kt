package app.discover.presentation

/** What happened on the discover screen, as the status bar reducer takes it, under the names the screen sends it by. */
object DiscoverAction {
    typealias BannerDismissed = StatusBarEvent.AlertHexCleared
    typealias SheetVisibility = StatusBarEvent.LoginViewVisibilityChanged
    typealias ScreenVisibility = StatusBarEvent.DiscoverVisibilityChanged
}
