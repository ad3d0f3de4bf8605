package mapping

fun <D, R> O3.b_2.mapPagingData(
    query: P3.I_2<D>,
    mapper: (Any) -> R
): Da.o_2<R> {
    val pager = O3.a_2(this, query)
    val builder = D1.a_2.D(pager)
    return builder.f { apolloResponse ->
        mapper(apolloResponse)
    }
}

fun <D, R> O3.b_2.mapSortedPagingData(
    fetchPolicy: V3.g_2,
    query: P3.P_2<D>,
    mapper: (Any) -> R
): Da.o_2<R> {
    val pager = O3.a_2(this, query)

    // The choice depends on the declaration order of the policy constants, so reordering them
    // changes the interceptor.
    val interceptor: e4.a_2 = when (fetchPolicy.ordinal) {
        0 -> V3.j.c
        1 -> V3.j.a
        2 -> V3.j.d
        3 -> V3.j.b
        4 -> V3.j.e
        else -> throw NoWhenBranchMatchedException()
    }
    val newInterceptor = V3.h_2(interceptor)
    // Reassigns pager.c before the builder below is created from the pager.
    pager.c = pager.c.c(newInterceptor)

    val builder = D1.a_2.D(pager)
    return builder.f { apolloResponse ->
        mapper(apolloResponse)
    }
}
