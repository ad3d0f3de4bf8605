package app.links

import P3.K_2
import P3.P_2
import P3.p_2
import P3.y_2
import T3.e_2
import adapter.TopicWrapperAdapter
import app.courses2.TopicLinkInfo
import app.graphql.QueryType
import app.selections.TopicLinkInfoSelections

/**
 * 获取课题链接信息查询
 * 根据课题ID获取课题的链接信息
 *
 */
data class GetTopicLinkInfoQuery(val id: Int) : P_2<GetTopicLinkInfoQuery.Data> {

    /**
     * Unlike the other queries here, the query ID is kept as a constant.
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
    override fun d(): String = DOCUMENT

    // 查询 ID
    override fun c(): String = QUERY_DOCUMENT_ID

    // 序列化参数
    override fun e(writer: e_2, customScalarAdapters: y_2) {
        // 写入 topicId 参数
        writer.V0("topicId")
        // The property is named id, but it is written under topicId because DOCUMENT declares
        // $topicId.
        P3.c_2.b.b(writer, customScalarAdapters, id)
    }

    // 响应数据适配器
    override fun b(): K_2<Data> = P3.c_2.b(TopicWrapperAdapter, false)

    // 根字段结构
    override fun a(): p_2 {
        // The selections come from TopicLinkInfoSelections under the root "data" field.
        val builder = p_2.a_2("data", QueryType.type)
        builder.b(TopicLinkInfoSelections.root)
        return builder.a()
    }

    /**
     * GraphQL 查询返回的数据结构
     */
    data class Data(
        val topic: Topic?,
    ) : P_2.a_2

    /**
     * topicLinkInfo carries the TopicLinkInfo fragment fields id, isPractice and locked.
     * __typename is needed to resolve the fragment.
     */
    data class Topic(
        val __typename: String,
        val topicLinkInfo: TopicLinkInfo,
    )
}
