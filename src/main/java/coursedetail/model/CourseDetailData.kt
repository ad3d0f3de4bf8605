package coursedetail.model

import app.paging.Labeled

/** A course's detail as its rows: [value] in display order. */
data class CourseDetailData(val value: List<Labeled>)
