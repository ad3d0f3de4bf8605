package results

/** The result code and data an activity started for a result returns. */
typealias ActivityOutcome = androidx.activity.result.ActivityResult
