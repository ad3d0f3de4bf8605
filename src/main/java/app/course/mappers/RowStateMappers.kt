/*
 * Sets isFinished on every row tied to one unit, covering both MarkUnitFinishedRow and UnitRow so
 * the two stay in step. Other items are kept, and a null list gives an empty one.
 */
package app.course.mappers

import app.course.rows.MarkUnitFinishedRow
import app.lessons.list.UnitRow
import app.paging.Labeled

object RowStateMappers {

    // region Mapper
    val unitRowUpdater: (unitId: Int, isFinished: Boolean, currentItems: List<Labeled>?) -> List<Labeled> =
        object : (Int, Boolean, List<Labeled>?) -> List<Labeled> {
            override fun invoke(unitId: Int, isFinished: Boolean, currentItems: List<Labeled>?): List<Labeled> =
                currentItems
                    ?.map { item ->
                        when {
                            // Type and unitId are checked together, so a row of either type with
                            // another unitId falls to else.
                            item is MarkUnitFinishedRow && item.unitId == unitId ->
                                item.copy(isFinished = isFinished)
                            item is UnitRow && item.unitId == unitId ->
                                item.copy(isFinished = isFinished)
                            else -> item
                        }
                    }
                    .orEmpty()
        }
    // endregion
}
