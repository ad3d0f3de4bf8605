package util.text

import io.reactivex.rxjava3.functions.Function

/**
 * A function that takes any value and returns [Unit].
 */
val UnitMapper =
    Function<Any, Unit> { }
