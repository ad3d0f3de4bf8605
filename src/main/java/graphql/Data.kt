package graphql

/** Names of Apollo's response data types, as the generated models import them. */
object Data {

    /** The data of a GraphQL fragment (the course info and tracking info models). */
    typealias CourseInfoData = com.apollographql.apollo3.api.Fragment.Data
}
