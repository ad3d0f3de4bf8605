package app.graphql

import P3.N_2

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class CoursesListArgument(
    val id: N_2<String> = N_2.a_2.b,
    val title: N_2<String> = N_2.a_2.b,
    val `public`: N_2<Boolean> = N_2.a_2.b,
    val courseId: N_2<Int> = N_2.a_2.b
)
