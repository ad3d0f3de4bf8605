/*
 * Describes an Apollo GraphQL query that fetches one course's access fields by its numeric id. The
 * companion supplies the document text and operation name, and serializeVariables writes the id
 * variable. adapter decodes the response into Data, and rootField gives the compiled selection
 * tree. Apollo calls these methods when the query runs, and the class keeps only the id.
 */
package app.links

import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.obj
import adapter.CourseAdapter
import app.courses2.CoursesAccessInfoConnection
import app.graphql.QueryType
import app.selections.CourseAccessInfoSelections

/**
 * 获取课程访问信息查询
 * 根据课程ID获取该课程的用户访问权限信息
 *
 */
data class GetCourseAccessInfoQuery(
    val id: Int, // 课程ID
) : Query<GetCourseAccessInfoQuery.Data> {

    /**
     * DOCUMENT spreads two fragments, so each node under the course connection carries id,
     * userAccess and purchasedByUser.
     */
    companion object {
        // GraphQL 查询文档定义
        val DOCUMENT: String
            get() = "query getCourseAccessInfo(\$id: Int!) { course: courses(id: \$id) { __typename ...CoursesAccessInfoConnection } }  fragment CoursesAccessInfo on Course { id userAccess purchasedByUser }  fragment CoursesAccessInfoConnection on CourseConnection { nodes { __typename ...CoursesAccessInfo } }"

        // 查询操作名称
        const val QUERY_DOCUMENT_OPERATION_NAME = "getCourseAccessInfo"
    }

    // GraphQL 操作名称
    override fun name(): String = QUERY_DOCUMENT_OPERATION_NAME

    // GraphQL 查询文档
    override fun document(): String = DOCUMENT

    // 查询ID
    override fun id(): String =
        "c45768259e6aef1e8d2548c862f182f7b660fdf2f33d7d3bdad945f2ae0517de"

    // 序列化参数
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The JSON name "id" matches the $id variable in DOCUMENT, and the value is written as a
        // plain Int with no null case, as the variable is declared Int!.
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, id)
    }

    // 响应数据适配器
    override fun adapter(): ObjectAdapter<Data> =
        CourseAdapter.obj(false)

    // 根字段结构
    override fun rootField(): CompiledField {
        val builder = CompiledField.Builder("data", QueryType.type)
        builder.selections(CourseAccessInfoSelections.root)
        return builder.build()
    }

    /**
     * GraphQL 查询返回的数据结构
     */
    data class Data(
        val course: Course?,
    ) : Query.Data

    /**
     * The access fields sit inside coursesAccessInfoConnection rather than directly on Course.
     */
    data class Course(
        val __typename: String,
        val coursesAccessInfoConnection: CoursesAccessInfoConnection,
    ) {
        /** The GraphQL type name, under the name the adapters read. */
        val typename: String get() = __typename
    }


}
