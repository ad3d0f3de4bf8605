/*
 * Represents one GraphQL query for a user's course lists, paged by first and after, as an Apollo
 * Query. The three constructor values are the variables, which serializeVariables writes into the
 * request, while DOCUMENT and ID supply the query text and its identifier. The response is read
 * through the adapter from adapter() into nested holder classes that mirror the DOCUMENT
 * selection: Data holds CoursesLists, which holds a PageInfo and Edge items; each Edge has a Node
 * whose Courses holds CourseEdge items with CourseNode values and a Cover. Every holder implements
 * equality, hashing and toString over all its constructor fields, and all of those fields are
 * read-only vals.
 */
package app.courses5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.QueryType
import app.courses.adapters.CoursesListsFieldAdapter
import selections.CoursesListsPageQuery

/**
 * Holds the three query variables. All are non-nullable, matching the Int!, Int! and String!
 * declarations in DOCUMENT, so every request sends all three.
 */
public class GetUserCoursesListsQuery(
  public val userId: Int,
  public val first: Int,
  public val after: String,
) : Query<GetUserCoursesListsQuery.Data> {
  /**
   * Describes the root of the selection as a field named data of the query root type. Its
   * sub-selections come from CoursesListsPageQuery.coursesListsPageField rather than being built
   * in this class.
   */
  public override fun rootField(): CompiledField {
    val _field = CompiledField.Builder("data", QueryType.type)
      .selections(CoursesListsPageQuery.coursesListsPageField)
      .build()
    return _field
  }

  /**
   * Parsing of the response is delegated to CoursesListsFieldAdapter, wrapped by obj with false as
   * its flag; that adapter has to produce the Data tree defined below.
   */
  public override fun adapter(): Adapter<Data> = CoursesListsFieldAdapter.obj(false)

  /**
   * Returns the fixed ID constant from the companion, which is the same for every instance
   * whatever the variables.
   */
  public override fun id(): String = ID

  public override fun document(): String = DOCUMENT

  /**
   * Writes the variables as name and value pairs in the order userId, first, after. The names must
   * match the variable names declared in DOCUMENT. Only names and values are written here, so the
   * enclosing JSON object is opened and closed by the caller.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters, userId)
    writer.name("first")
    IntAdapter.toJson(writer, customScalarAdapters, first)
    writer.name("after")
    StringAdapter.toJson(writer, customScalarAdapters, after)
  }

  /**
   * Two queries are equal exactly when all three variables match; the identity check is only a
   * shortcut.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetUserCoursesListsQuery) return false
    return userId == other.userId 
    && first == other.first
    && after == other.after
  }

  /**
   * Worked example: with userId = 1 and first = 2, the steps give 1, then 1*31 + 2 = 33, then
   * 33*31 + after.hashCode() = 1023 plus the string's hash, because an Int hashes to its own
   * value.
   */
  public override fun hashCode(): Int {
    var result = 0
    result = result*31 + userId.hashCode()
    result = result*31 + first.hashCode()
    result = result*31 + after.hashCode()
    return result
  }

  /**
   * Operation name; it matches the name declared in DOCUMENT.
   */
  public override fun name(): String = "GetUserCoursesLists"

  /**
   * Prints every variable, including after, in the form ClassName(field=value, ...).
   */
  public override fun toString(): String = buildString {
      append("GetUserCoursesListsQuery(userId=")
      append(userId)
      append(", ")
      append("first=")
      append(first)
      append(", ")
      append("after=")
      append(after)
      append(")")
  }

  /**
   * Top-level connection. pageInfo is always present, while edges may be null and may contain null
   * entries; equality compares edges element by element through List equality.
   */
  public class CoursesLists(
    public val pageInfo: PageInfo,
    public val edges: List<Edge?>?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CoursesLists) return false
      return pageInfo == other.pageInfo 
      && edges == other.edges
    }

    public override fun hashCode(): Int {
      var result = 0
      result = result*31 + pageInfo.hashCode()
      // A null list contributes 0, which keeps hashing consistent with equals, where two null
      // lists compare equal.
      result = result*31 + (edges?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String = buildString {
        append("CoursesLists(")
        append("pageInfo=")
        append(pageInfo)
        append(", ")
        append("edges=")
        append(edges)
        append(")")
    }
  }

  /**
   * Holds the imgproxyUrl values selected under cover; the list itself may be null.
   */
  public class Cover(
    public val imgproxyUrl: List<String>?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Cover) return false
      return imgproxyUrl == other.imgproxyUrl
    }

    public override fun hashCode(): Int {
      var result = 0
      result = result*31 + (imgproxyUrl?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String = buildString {
        append("Cover(")
        append("imgproxyUrl=")
        append(imgproxyUrl)
        append(")")
    }
  }

  /**
   * Root result object. coursesLists is nullable, so callers have to handle a response that
   * carries no lists.
   */
  public class Data(
    public val coursesLists: CoursesLists?,
  ) : Query.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return coursesLists == other.coursesLists
    }

    public override fun hashCode(): Int {
      var result = 0
      result = result*31 + (coursesLists?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String = buildString {
        append("Data(")
        append("coursesLists=")
        append(coursesLists)
        append(")")
    }
  }

  /**
   * Edge of the outer coursesLists connection. CourseEdge is the edge of the nested courses connection.
   */
  public class Edge(
    public val node: Node?,
  ) {
    /**
     * Equality depends only on node, so two edges whose nodes are equal, or both null, are equal.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Edge) return false
      return node == other.node
    }

    public override fun hashCode(): Int {
      var result = 0
      result = result*31 + (node?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String = buildString {
        append("Edge(")
        append("node=")
        append(node)
        append(")")
    }
  }

  /**
   * Edge inside a Node's courses connection; its node is a CourseNode, not a Node.
   */
  public class CourseEdge(
    public val node: CourseNode?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CourseEdge) return false
      return node == other.node
    }

    public override fun hashCode(): Int {
      var result = 0
      result = result*31 + (node?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String = buildString {
        append("Edge1(")
        append("node=")
        append(node)
        append(")")
    }
  }

  /**
   * One course list with its id, title, public flag, course count and nested Courses connection;
   * every field may be null. The name public is backticked because it is a Kotlin keyword.
   */
  public class Node(
    public val id: String?,
    public val title: String?,
    public val `public`: Boolean?,
    public val coursesCount: Int?,
    public val courses: Courses?,
  ) {
    /** The field under the name the adapter writes it back by. */
    public val isPublic: Boolean? get() = `public`

    /**
     * Compares the backing public value only; isPublic is derived from it and needs no separate
     * check.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Node) return false
      return id == other.id 
      && title == other.title 
      && `public` == other.`public` 
      && coursesCount == other.coursesCount 
      && courses == other.courses
    }

    public override fun hashCode(): Int {
      var result = 0
      result = result*31 + (id?.hashCode() ?: 0)
      result = result*31 + (title?.hashCode() ?: 0)
      // A null flag contributes 0 here, just as the other nullable fields do.
      result = result*31 + (`public`?.hashCode() ?: 0)
      result = result*31 + (coursesCount?.hashCode() ?: 0)
      result = result*31 + (courses?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String = buildString {
        append("Node(")
        append("id=")
        append(id)
        append(", ")
        append("title=")
        append(title)
        append(", ")
        append("public=")
        append(`public`)
        append(", ")
        append("coursesCount=")
        append(coursesCount)
        append(", ")
        append("courses=")
        append(courses)
        append(")")
    }
  }

  /**
   * One course inside a list, with its cover, cover colour and whether the user has purchased it.
   * All fields are nullable, and cover is nested as a Cover object.
   */
  public class CourseNode(
    public val id: String?,
    public val title: String?,
    public val cover: Cover?,
    public val coverColor: String?,
    public val purchasedByUser: Boolean?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CourseNode) return false
      return id == other.id 
      && title == other.title 
      && cover == other.cover 
      && coverColor == other.coverColor 
      && purchasedByUser == other.purchasedByUser
    }

    public override fun hashCode(): Int {
      var result = 0
      result = result*31 + (id?.hashCode() ?: 0)
      result = result*31 + (title?.hashCode() ?: 0)
      result = result*31 + (cover?.hashCode() ?: 0)
      result = result*31 + (coverColor?.hashCode() ?: 0)
      result = result*31 + (purchasedByUser?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String = buildString {
        append("Node1(")
        append("id=")
        append(id)
        append(", ")
        append("title=")
        append(title)
        append(", ")
        append("cover=")
        append(cover)
        append(", ")
        append("coverColor=")
        append(coverColor)
        append(", ")
        append("purchasedByUser=")
        append(purchasedByUser)
        append(")")
    }
  }

  /**
   * Paging state for the outer connection. The cursors may be null, but both has-page flags are
   * always present. Under the cursor pattern the query's first and after arguments follow,
   * endCursor is the value to pass as after for the next page when hasNextPage is true.
   */
  public class PageInfo(
    public val endCursor: String?,
    public val startCursor: String?,
    public val hasPreviousPage: Boolean,
    public val hasNextPage: Boolean,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PageInfo) return false
      return endCursor == other.endCursor 
      && startCursor == other.startCursor 
      && hasPreviousPage == other.hasPreviousPage 
      && hasNextPage == other.hasNextPage
    }

    public override fun hashCode(): Int {
      var result = 0
      result = result*31 + (endCursor?.hashCode() ?: 0)
      result = result*31 + (startCursor?.hashCode() ?: 0)
      // The flags are non-null and hash directly; on the JVM true gives 1231 and false gives 1237.
      result = result*31 + hasPreviousPage.hashCode()
      result = result*31 + hasNextPage.hashCode()
      return result
    }

    public override fun toString(): String = buildString {
        append("PageInfo(")
        append("endCursor=")
        append(endCursor)
        append(", ")
        append("startCursor=")
        append(startCursor)
        append(", ")
        append("hasPreviousPage=")
        append(hasPreviousPage)
        append(", ")
        append("hasNextPage=")
        append(hasNextPage)
        append(")")
    }
  }

  public companion object {
    /**
     * A getter, so the string is rebuilt on each access. ${'$'} places a literal dollar sign in
     * the raw string, where a bare $ would start a Kotlin string template.
     */
    public val DOCUMENT: String
      get() = """query GetUserCoursesLists(${'$'}userId: Int!, ${'$'}first: Int!, ${'$'}after: String!) { coursesLists(userId: ${'$'}userId, first: ${'$'}first, after: ${'$'}after) { pageInfo { endCursor startCursor hasPreviousPage hasNextPage } edges { node { id title public coursesCount courses { edges { node { id title cover { imgproxyUrl } coverColor purchasedByUser } } } } } } }"""

    /**
     * Identifier returned by id(), kept as fixed text alongside DOCUMENT.
     */
    public const val ID: String =
      "99e4efb45de6909fadc1c41dfd9b8b00606a8f76bda672696809fec0a2ce6907"
  }

  /**
   * Nested connection of a Node. Only edges are selected for it, with no pageInfo or arguments, so
   * nested courses cannot be paged through this query.
   */
  public class Courses(
    public val edges: List<CourseEdge?>?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Courses) return false
      return edges == other.edges
    }

    public override fun hashCode(): Int {
      var result = 0
      result = result*31 + (edges?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String = buildString {
        append("Courses(")
        append("edges=")
        append(edges)
        append(")")
    }
  }
}
