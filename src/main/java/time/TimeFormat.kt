package time

import app.util.toMinutesSeconds as minutesAndSeconds

/** The duration in seconds as whole minutes and the seconds left over. */
fun Int.toMinutesSeconds(): Pair<Int, Int> = minutesAndSeconds()
