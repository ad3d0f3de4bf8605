package results

/** Receives the result of an activity started for a result. */
typealias ResultCallback<O> = androidx.activity.result.ActivityResultCallback<O>
