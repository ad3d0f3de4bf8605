package app.callbacks

import follow.viewmodel.SettingsViewModel
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Combines two results for [target]; [kind] tells what [target] is and what runs: 7 hands the settings screen the
 * subscription plan that was loaded together with the profile (its plan events).
 */
class PairCombiner(private val target: Any, private val kind: Int) : BiFunction<Any, Any, Any> {

    override fun apply(first: Any, second: Any): Any {
        when (kind) {
            // The pair is zipped off the main thread, so the plan is posted.
            7 -> (target as SettingsViewModel).planChangeEventsSource.postValue(second)
            else -> throw IllegalArgumentException("Unknown combiner $kind")
        }
        return Unit
    }
}
