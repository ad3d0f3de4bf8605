package app.player.viewmodel

/** A result of any value, for the consumers that ignore what they get. */
typealias AnyResult = app.content3.Result<*>
