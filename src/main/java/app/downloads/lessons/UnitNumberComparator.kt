/*
 * Orders values by casting both to Int and comparing them in ascending order.
 */
package app.downloads.lessons

class UnitNumberComparator<Int> : Comparator<Int> {

    override fun compare(o1: Int, o2: Int): kotlin.Int =
        compareValues(o1 as kotlin.Int, o2 as kotlin.Int)

}
