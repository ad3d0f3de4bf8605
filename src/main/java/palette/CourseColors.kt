/*
 * Turns five colour resources into colour int values for a given Context, keeping the array's
 * order. colorMapper exposes this as a function and resolves the colours again on every call.
 */
package palette

import android.content.Context

object CourseColors {
    private val colorResIds = intArrayOf(
        R.color.purple_100,
        R.color.teal_100,
        R.color.orange_100,
        R.color.coral_100,
        R.color.yellow_100
    )

    private object ContextColorMapper : (Context) -> List<Int> {
        override fun invoke(context: Context) = List(
            size = colorResIds.size,
            init = { i -> context.getColor(colorResIds[i]) }
        ).toList()
    }

    val colorMapper : (Context) -> List<Int> = ContextColorMapper

    /** The same colours, in order, as the int array a gradient takes. */
    fun gradientColors(context: Context): IntArray = colorMapper(context).toIntArray()
}
