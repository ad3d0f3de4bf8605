package mycoursestabs

/** Asks the My courses / Downloads screen to show one of its two tabs. */
sealed class DownloadsTabEvent

/** Show the first tab (My courses). */
object SelectFirstTab : DownloadsTabEvent()

/** Show the second tab (Downloads). */
object SelectSecondTab : DownloadsTabEvent()
