package app.viewstate

/** A message the downloads screen is asked to show: the pause and resume events of its downloads. */
typealias MessageEvent = BaseEvent2
