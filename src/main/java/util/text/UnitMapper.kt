package util.text

import ua.i_2

/**
 * A function that takes any value and returns [Unit].
 */
val UnitMapper =
    i_2<Any, Unit> { }
