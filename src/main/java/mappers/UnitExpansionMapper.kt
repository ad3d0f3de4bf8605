package mappers

import app.lessons.list.LessonRow
import app.paging.Labeled

/** The course content rows with the description of lesson [unitId] expanded or collapsed; other rows are unchanged. */
fun UnitExpansionMapper(unitId: Int, isExpanded: Boolean, rows: List<Labeled>?): List<Labeled> =
    rows.orEmpty().map { row ->
        if (row is LessonRow && row.lessonId == unitId) row.copy(isTextExpanded = isExpanded) else row
    }
