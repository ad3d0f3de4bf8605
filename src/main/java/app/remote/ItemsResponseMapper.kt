package app.remote

import app.courses.certificates.GetCoursesWithCertificatesQuery
import data.mapper.MapperHolder
import P3.f_2

class ItemsResponseMapper : Function1<f_2<GetCoursesWithCertificatesQuery.Data>, List<Any>> {

    companion object {
        val mapper = ItemsResponseMapper()
    }

    override fun invoke(response: f_2<GetCoursesWithCertificatesQuery.Data>): List<Any> {
        // If this holds, it throws with the first entry of d; a null or empty d gives the message
        // "null".
        if (response.a()) {
            throw RuntimeException(response.d?.firstOrNull().toString())
        }

        return MapperHolder.invoke(response.c?.courses?.edges)
    }

}
