package api

/** Names of Apollo's response data types, as the generated models import them. */
object Data {

    /** The data of a GraphQL fragment (the project models). */
    typealias CourseInfoData = com.apollographql.apollo3.api.Fragment.Data
}
