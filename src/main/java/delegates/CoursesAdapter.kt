package delegates

import app.factory.FactoryWrapper
import app.paging.Labeled

/** The row factory of a course list, as the item adapter takes it. */
typealias CoursesAdapter = FactoryWrapper<Labeled>
