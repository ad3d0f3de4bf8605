package coursedetailrows

import app.viewholder.SectionRow

/** The course detail's title row (title, badges and view mode), under the name the detail callback builds it by. */
object TitleRow {
    typealias Item = SectionRow.DataRow
}
