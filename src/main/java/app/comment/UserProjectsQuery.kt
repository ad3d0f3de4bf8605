/*
 * Describes an Apollo query for one page of a user's projects, with the user id, page size and
 * cursor as its variables. Apollo reads the text from document(), the variables from
 * serializeVariables() and the parser from adapter(). The parsed reply is a tree of nested
 * classes: Data holds Projects, which holds PageInfo and a list of Edge, each wrapping an optional
 * Node with its typename and Project. Every class compares and hashes by its fields.
 */
package app.comment

import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.comments.adapters.UserProjectsQueryDataAdapter
import app.data.adapter2.Project
import app.graphql.QueryType
import app.selections.UserProjectsQuerySelections

class UserProjectsQuery(
  val userId: Int,
  val first: Int,
  val after: String
) : Query<UserProjectsQuery.Data> {
  override fun name(): String = "UserProjects"

  /**
   * Every instance returns the same id, whatever its variables are.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = UserProjectsQuery.QUERY_DOCUMENT

  /**
   * obj(false) wraps the generated adapter as an object adapter, without buffering the JSON first.
   */
  override fun adapter(): ObjectAdapter<Data> = UserProjectsQueryDataAdapter.obj(false)

  /**
   * The root is a field named data, typed as the query type, with this query's generated
   * selections as its children.
   */
  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", QueryType.type)
    builder.selections(UserProjectsQuerySelections.root)
    return builder.build()
  }

  /**
   * Writes only name and value pairs, so the writer must already be inside an open object. For
   * userId 5, first 20 and after c1 it emits userId 5, first 20 and after "c1", in that order.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("userId")
    val intAdapter = IntAdapter
    intAdapter.toJson(writer, customScalarAdapters, userId)
    writer.name("first")
    intAdapter.toJson(writer, customScalarAdapters, first)
    writer.name("after")
    StringAdapter.toJson(writer, customScalarAdapters, after)
  }

  override fun equals(other: Any?): Boolean {
    when {
      this === other -> return true
      other !is UserProjectsQuery -> return false
    }
    if (userId != other.userId) return false
    if (first != other.first) return false
    if (after != other.after) return false
    return true
  }

  /**
   * For userId 1, first 2 and an after string that hashes to 3, the result is (31*1 + 2)*31 + 3 =
   * 1026.
   */
  override fun hashCode(): Int {
    var result = userId.hashCode()
    result = 31 * result + first.hashCode()
    result = 31 * result + after.hashCode()
    return result
  }

  override fun toString(): String = "UserProjectsQuery(userId=$userId, first=$first, after=$after)"

  class Data(
    val projects: UserProjectsQuery.Projects?
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      when {
        this === other -> return true
        other !is UserProjectsQuery.Data -> return false
      }
      if (projects != other.projects) return false
      return true
    }

    override fun hashCode(): Int {
      var result = projects?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = "Data(projects=$projects)"
  }

  class PageInfo(
    val endCursor: String?,
    val hasNextPage: Boolean
  ) {
    override fun equals(other: Any?): Boolean {
      when {
        this === other -> return true
        other !is UserProjectsQuery.PageInfo -> return false
      }
      if (endCursor != other.endCursor) return false
      if (hasNextPage != other.hasNextPage) return false
      return true
    }

    /**
     * A null endCursor counts as 0, so a null cursor with hasNextPage true gives 31*0 + 1231 =
     * 1231.
     */
    override fun hashCode(): Int {
      var result = endCursor?.hashCode() ?: 0
      result = 31 * result + hasNextPage.hashCode()
      return result
    }

    override fun toString(): String = "PageInfo(endCursor=$endCursor, hasNextPage=$hasNextPage)"
  }

  class Projects(
    val pageInfo: UserProjectsQuery.PageInfo,
    val edges: List<UserProjectsQuery.Edge>?
  ) {
    /**
     * The overload takes a list with nullable elements. A list typed with non-null edges still
     * goes to the constructor, and a null list stays null. For [e1, null, e2] the stored edges are
     * [e1, e2].
     */
    companion object {
      /** A page as its adapter reads it: null edges in the list are left out. */
      operator fun invoke(pageInfo: UserProjectsQuery.PageInfo, edges: List<UserProjectsQuery.Edge?>?) =
        Projects(pageInfo, edges?.filterNotNull())
    }

    override fun equals(other: Any?): Boolean {
      when {
        this === other -> return true
        other !is UserProjectsQuery.Projects -> return false
      }
      if (pageInfo != other.pageInfo) return false
      if (edges != other.edges) return false
      return true
    }

    override fun hashCode(): Int {
      var result = pageInfo.hashCode()
      result = 31 * result + (edges?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Projects(pageInfo=$pageInfo, edges=$edges)"
  }

  class Edge(
    val node: UserProjectsQuery.Node?
  ) {
    override fun equals(other: Any?): Boolean {
      when {
        this === other -> return true
        other !is UserProjectsQuery.Edge -> return false
      }
      if (node != other.node) return false
      return true
    }

    override fun hashCode(): Int {
      var result = node?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = "Edge(node=$node)"
  }

  /**
   * __typename is selected next to the project fragment, and the fragment's fields fill project.
   */
  class Node(
    val __typename: String,
    val project: Project
  ) {
    override fun equals(other: Any?): Boolean {
      when {
        this === other -> return true
        other !is UserProjectsQuery.Node -> return false
      }
      if (__typename != other.__typename) return false
      if (project != other.project) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + project.hashCode()
      return result
    }

    override fun toString(): String = "Node(__typename=$__typename, project=$project)"
  }

  companion object {
    val OPERATION_ID: String =
        "7401d349651179d7b41973daf9cfa74d5ba0807510a19ae5ba869181e629c81d"

    /**
     * All three variables are non-null, and their names must match the ones written by
     * serializeVariables. The project fragment spread on each node supplies the fields that are
     * read into Project.
     */
    val QUERY_DOCUMENT: String = "query UserProjects(\$userId: Int!, \$first: Int!, \$after: String!) { projects: projects(userId: \$userId, first: \$first, after: \$after) { pageInfo { endCursor hasNextPage } edges { node { __typename ...project } } } }  fragment project on Project { id name createdAt course { id title mainCategory { id } areas { id } } cover { imgproxyUrl } public sharedVisibility madeAt featured url }"
  }
}
