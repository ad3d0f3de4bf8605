/*
 * Describes an Apollo GraphQL query that fetches a topic's id, isPractice and locked fields by its
 * numeric id, through the TopicLinkInfo fragment. The constructor property id is sent under the
 * variable name topicId. adapter decodes the reply into Data, whose Topic wraps the fragment data
 * together with its __typename.
 */
package app.links

import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.obj
import adapter.TopicWrapperAdapter
import app.courses2.TopicLinkInfo
import app.graphql.QueryType
import app.selections.TopicLinkInfoSelections

/**
 * 获取课题链接信息查询
 * 根据课题ID获取课题的链接信息
 *
 */
data class GetTopicLinkInfoQuery(val id: Int) : Query<GetTopicLinkInfoQuery.Data> {

    /**
     * Unlike the course and post queries, this query keeps its id string in the companion as a
     * constant instead of inline in id().
     */
    companion object {
        // GraphQL 查询文档定义
        val DOCUMENT: String
            get() = "query getTopicLinkInfo(\$topicId: Int!) { topic: topic(id: \$topicId) { __typename ...TopicLinkInfo } }  fragment TopicLinkInfo on Topic { id isPractice locked }"

        // 查询 ID
        const val QUERY_DOCUMENT_ID =
            "9213885eeaacb685d0c1145cb67fcdc32b3d9de2981392cfaf83b8727dd0c32b"

        // 查询操作名称
        const val QUERY_DOCUMENT_OPERATION_NAME = "getTopicLinkInfo"
    }

    // GraphQL 操作名称
    override fun name(): String = QUERY_DOCUMENT_OPERATION_NAME

    // GraphQL 查询文档
    override fun document(): String = DOCUMENT

    // 查询 ID
    override fun id(): String = QUERY_DOCUMENT_ID

    // 序列化参数
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // 写入 topicId 参数
        writer.name("topicId")
        // The constructor field id is sent under topicId because DOCUMENT declares $topicId;
        // writing it under id would leave that required variable unset.
        IntAdapter.toJson(writer, customScalarAdapters, id)
    }

    // 响应数据适配器
    override fun adapter(): ObjectAdapter<Data> = TopicWrapperAdapter.obj(false)

    // 根字段结构
    override fun rootField(): CompiledField {
        val builder = CompiledField.Builder("data", QueryType.type)
        builder.selections(TopicLinkInfoSelections.root)
        return builder.build()
    }

    /**
     * GraphQL 查询返回的数据结构
     */
    data class Data(
        val topic: Topic?,
    ) : Query.Data

    /**
     * The fragment fields live in topicLinkInfo, so locked and isPractice are read through it and
     * not from Topic itself.
     */
    data class Topic(
        val __typename: String,
        val topicLinkInfo: TopicLinkInfo,
    ) {
        /** The GraphQL type name, under the name the adapters read. */
        val typename: String get() = __typename
    }
}
