package mappers

import app.lessons.list.UnitRow
import app.paging.Labeled

/** The course content rows with the header of unit [unitId] marked finished or not; other rows are unchanged. */
fun UnitCompletionMapper(unitId: Int, completed: Boolean, rows: List<Labeled>?): List<Labeled> =
    rows.orEmpty().map { row ->
        if (row is UnitRow && row.unitId == unitId) row.copy(isFinished = completed) else row
    }
