package app.misc

/**
 * A service of the player view's Koin scope: one instance per CustomPlayerView, dropped with that
 * scope. Nothing reads a member of it.
 */
class MiscService
