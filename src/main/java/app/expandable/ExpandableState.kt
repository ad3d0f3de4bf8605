package app.expandable

import androidx.compose.runtime.MutableState

/** Whether an expandable block is open: [expanded] holds a Boolean that a tap flips. */
class ExpandableState(val expanded: MutableState<Any?>)
