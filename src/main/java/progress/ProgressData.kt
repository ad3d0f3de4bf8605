package progress

import steps.Step

/** How far the current [step] has been watched, from 0 to 1. */
data class ProgressData(val progress: Float, val step: Step?)
