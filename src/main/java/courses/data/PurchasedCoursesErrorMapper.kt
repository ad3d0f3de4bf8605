package courses.data

import org.dalririx.utils.exceptions.DalririxGetPurchasedCoursesException

object PurchasedCoursesErrorMapper : ua.i_2<Any, Any> {
    override fun apply(t: Any): Any {
        // The input must be a Throwable; a null message becomes an empty string.
        return ra.o_2.d(
            DalririxGetPurchasedCoursesException(
                (t as Throwable).localizedMessage ?: ""
            )
        )
    }

}
