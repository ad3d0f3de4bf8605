package app.forum.selections

import P3.n_2
import P3.p_2
import P3.q_2
import P3.r_2
import P3.v_2
import P3.x_2

import app.graphql.BooleanScalarType
import app.graphql.PageInfoType
import app.graphql.StringScalarType
import app.graphql.TopicType
import app.graphql.TopicConnectionType
import app.graphql.TopicEdgeType
import app.support.SelectionFactory

import app.graphql2.PostQueryFields

/**
 * Compiled selections for the paged topics of a course.
 * Field builder members: c = alias, e = arguments, f = sub-selections.
 */
object CourseTopicsQuery {

  /**
   * Identical to PostsFeedQuery.pageInfoFields but kept as its own list. Keep both in step when
   * page info fields change.
   */
  val pageInfoFields: List<v_2> = listOf(
    p_2.a_2("endCursor", StringScalarType.type).a(),
    SelectionFactory.buildRequest("startCursor", StringScalarType.type),
    p_2.a_2("hasPreviousPage", r_2.b(BooleanScalarType.type)).a(),
    p_2.a_2("hasNextPage", r_2.b(BooleanScalarType.type)).a()
  )

  /**
   * The "Topic" entry here takes PostQueryFields.postListFields, unlike TopicTypenameQuery, so the
   * two typenameFields lists are not interchangeable.
   */
  val typenameFields: List<v_2> = listOf(
    p_2.a_2("__typename", r_2.b(StringScalarType.type)).a(),
    q_2.a_2("Topic", listOf("Topic"))
        .apply { b(PostQueryFields.postListFields) }
        .a()
  )

  val topicNodeFields: List<v_2> = listOf(
    p_2.a_2("node", TopicType.type)
      .apply { f = typenameFields }.a()
  )

  val topicEdgeFields: List<v_2> = listOf(
    p_2.a_2("pageInfo", r_2.b(PageInfoType.type))
        .apply { f = pageInfoFields }.a(),
    p_2.a_2("edges", r_2.a(TopicEdgeType.type))
        .apply { f = topicNodeFields }
        .a()
  )

  val courseTopicsQuery: List<v_2> = listOf(
    p_2.a_2("courseTopics", TopicConnectionType.type)
        .apply {
          c = "courseTopics"
          // All three arguments come from names, including "courseId". There is no fixed type
          // argument as in PostsFeedQuery.
          e = listOf(
            n_2.a_2("after", x_2("after")).a(),
            n_2.a_2("courseId", x_2("courseId")).a(),
            n_2.a_2("first", x_2("first")).a()
          )
          f = topicEdgeFields
        }
        .a()
  )
}
