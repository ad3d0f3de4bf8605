package alsalor

import app.course.model.FullBriraVio
import billing.BillingManager

/** The course the pack is offered with, as the bundle purchase names it. */
val FullBriraVio.courseSlug: String
    get() = packForCourseId

/** The store product of a pack priced at [tierStem]; a price without a tier gives the bare bundle prefix. */
fun BillingManager.Companion.courseBundleKey(tierStem: String?): String = BillingManager.courseBundleKey(tierStem.orEmpty())
