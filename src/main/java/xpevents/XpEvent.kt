package xpevents

/** What the experience-points display shows next. */
sealed class XpEvent

/** New experience points were earned: show them. */
object XpUpdate : XpEvent()

/** Nothing new was earned. */
object NoXpUpdate : XpEvent()
