package mappers

import app.lessons.list.UnitRow
import app.paging.Labeled

/** The course content rows with the header of unit [unitId] expanded or collapsed; other rows are unchanged. */
fun UnitExpansionMapper(unitId: Int, isExpanded: Boolean, rows: List<Labeled>?): List<Labeled> =
    rows.orEmpty().map { row ->
        if (row is UnitRow && row.unitId == unitId) row.copy(isExpanded = isExpanded) else row
    }
