package lobbyviewmodel

import androidx.lifecycle.ViewModel

/** The lobby before a live class starts: the time left until the stream's start. */
class LiveLobbyViewModel(private val clock: () -> Long = System::currentTimeMillis) : ViewModel() {

    /** Milliseconds until [startsAt] (epoch ms), never below zero. */
    fun millisUntilStart(startsAt: Long): Long = (startsAt - clock()).coerceAtLeast(0L)
}
