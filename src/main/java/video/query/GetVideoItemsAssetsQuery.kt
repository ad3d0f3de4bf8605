/*
 * Defines an Apollo GraphQL query that fetches, for a list of video item ids, each item's
 * audioAssets, videoAssets and vtts, and nests the immutable response types. name, id and document
 * describe the request; serializeVariables writes the ids, and adapter returns VideoItemsAdapter
 * wrapped by obj to parse the reply into Data. Data nests VideoItems, Edge, Node and the three
 * asset classes in that order. Each of these response classes compares and hashes by all of its
 * fields, nullable ones included.
 */
package video.query

import app.graphql.QueryType
import app.graphql.assets.AssetFields
import app.misc.GeneralHelper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import response.adapters.VideoItemsAdapter

class GetVideoItemsAssetsQuery(
    val videoItemIds: List<Int?>
) : Query<GetVideoItemsAssetsQuery.Data> {

    override fun name(): String = "GetVideoItemsAssets"
    /**
     * A fixed operation id that Apollo can send for persisted queries in place of the document
     * text.
     */
    override fun id(): String =
        "b022cb9db13734ea0ca21282d6d300f44d1212dc1db6c0f7663aef0aac2a91fc"
    /**
     * ${'$'} emits a literal dollar sign, so Kotlin does not treat $videoItemIds as a string
     * template; the variable is declared [Int!]!, a required list of non-null ints.
     */
    override fun document(): String =
            "query GetVideoItemsAssets(${'$'}videoItemIds: [Int!]!) { videoItems(id: ${'$'}videoItemIds) { edges { node { id " +
                    "audioAssets { id language downloadUrl name original } videoAssets { id url width height contentType } " +
                    "vtts { locale url name } } } } }"

    /**
     * obj(false) wraps the adapter as an unbuffered object adapter, so Data is read field by field
     * as the JSON streams in.
     */
    override fun adapter(): Adapter<Data> =
        VideoItemsAdapter.obj(false)

    /**
     * Writes the one variable. Nulls are dropped before encoding to match [Int!]!, so [3, null, 7]
     * is sent as [3, 7] and an all-null list is sent as [].
     */
    override fun serializeVariables(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        jsonWriter.name("videoItemIds")
        ListAdapter(IntAdapter).toJson(jsonWriter, customScalarAdapters, videoItemIds.filterNotNull())
    }

    /**
     * Builds the compiled selection tree rooted at the query type from AssetFields.root, which
     * Apollo's normalized cache walks.
     */
    override fun rootField(): CompiledField
        {
            return CompiledField.Builder("data", QueryType.type).selections(AssetFields.root).build()
        }

    /**
     * Two queries are equal when their id lists match element by element, order and nulls
     * included, so [1, 2] and [2, 1] are different queries.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetVideoItemsAssetsQuery) return false
        if (videoItemIds != other.videoItemIds) return false
        return true
    }

    override fun hashCode(): Int {
        return videoItemIds.hashCode()
    }

    override fun toString(): String {
        return GeneralHelper.appendListAndString(
            StringBuilder("GetVideoItemsAssetsQuery(videoItemIds="),
            videoItemIds, ")")
    }

    companion object COMPANION

    /**
     * One edge of the connection; a null node compares equal only to another null node and hashes
     * to 0.
     */
    class Edge(val node: GetVideoItemsAssetsQuery.Node?) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Edge) return false
            if (node != other.node) return false
            return true
        }

        override fun hashCode(): Int {
            return node?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Edge(node=$node)"
        }

    }

    /**
     * One audio asset of a video item. Every field is nullable and is compared as is; toString
     * prints the name AudioAsset.
     */
    class AudioAsset2(
        val id: String?,
        val language: String?,
        val downloadUrl: String?,
        val name: String?,
        val original: Boolean?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AudioAsset2) return false
            if (id != other.id) return false
            if (language != other.language) return false
            if (downloadUrl != other.downloadUrl) return false
            if (name != other.name) return false
            if (original != other.original) return false
            return true
        }

        /**
         * The usual 31-multiplier fold in declaration order, with 0 for each null; with only id
         * set to "a" (hash 97), the result is 97·31⁴ = 89,581,537.
         */
        override fun hashCode(): Int {
            var result = if (id != null) id.hashCode() else 0
            result = 31 * result + (if (language != null) language.hashCode() else 0)
            result = 31 * result + (if (downloadUrl != null) downloadUrl.hashCode() else 0)
            result = 31 * result + (if (name != null) name.hashCode() else 0)
            result = 31 * result + (if (original != null) original.hashCode() else 0)
            return result
        }

        override fun toString(): String {
            return "AudioAsset(id=$id, language=$language, downloadUrl=$downloadUrl, name=$name, " +
                    "original=$original)"
        }

    }

    /**
     * One video rendition with its url, width, height and content type; toString prints the name
     * VideoAsset.
     */
    class VideoAsset2(
        val id: String?,
        val url: String?,
        val width: Int?,
        val height: Int?,
        val contentType: String?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VideoAsset2) return false
            if (id != other.id) return false
            if (url != other.url) return false
            if (width != other.width) return false
            if (height != other.height) return false
            if (contentType != other.contentType) return false
            return true
        }

        /**
         * width and height add their int value directly, so a null width hashes the same as a
         * width of 0, even though equals tells the two apart.
         */
        override fun hashCode(): Int {
            var result = if (id != null) id.hashCode() else 0
            result = 31 * result + (if (url != null) url.hashCode() else 0)
            result = 31 * result + (width ?: 0)
            result = 31 * result + (height ?: 0)
            result = 31 * result + (if (contentType != null) contentType.hashCode() else 0)
            return result
        }

        override fun toString(): String {
            return "VideoAsset(id=$id, url=$url, width=$width, height=$height, contentType=$contentType)"
        }

    }

    /**
     * One entry of the vtts list, with locale, url and name, all nullable.
     */
    class Vtt(
        val locale: String?,
        val url: String?,
        val name: String?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Vtt) return false
            if (locale != other.locale) return false
            if (url != other.url) return false
            if (name != other.name) return false
            return true
        }

        override fun hashCode(): Int {
            var result = if (locale != null) locale.hashCode() else 0
            result = 31 * result + (if (url != null) url.hashCode() else 0)
            result = 31 * result + (if (name != null) name.hashCode() else 0)
            return result
        }

        override fun toString(): String {
            return "Vtt(locale=$locale, url=$url, name=$name)"
        }

    }

    /**
     * A video item's id with its three asset lists; each list and each of its elements may be
     * null, and lists compare element by element in order.
     */
    class Node(
        val id: String?,
        val audioAssets: List<GetVideoItemsAssetsQuery.AudioAsset2?>?,
        val videoAssets: List<GetVideoItemsAssetsQuery.VideoAsset2?>?,
        val vtts: List<GetVideoItemsAssetsQuery.Vtt?>?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Node) return false
            if (id != other.id) return false
            if (audioAssets != other.audioAssets) return false
            if (videoAssets != other.videoAssets) return false
            if (vtts != other.vtts) return false
            return true
        }

        /**
         * A null list adds 0, while an empty list adds 1 (the hash of an empty List), so null and
         * empty hash differently and are also unequal.
         */
        override fun hashCode(): Int {
            var result = if (id != null) id.hashCode() else 0
            result = 31 * result + (if (audioAssets != null) audioAssets.hashCode() else 0)
            result = 31 * result + (if (videoAssets != null) videoAssets.hashCode() else 0)
            result = 31 * result + (if (vtts != null) vtts.hashCode() else 0)
            return result
        }

        override fun toString(): String {
            return "Node(id=$id, audioAssets=$audioAssets, videoAssets=$videoAssets, vtts=$vtts)"
        }

    }

    /**
     * Connection wrapper whose edges list may be null or may hold null edges.
     */
    class VideoItems(val edges: List<GetVideoItemsAssetsQuery.Edge?>?) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VideoItems) return false
            if (edges != other.edges) return false
            return true
        }

        override fun hashCode(): Int {
            return edges?.hashCode() ?: 0
        }

        override fun toString(): String {
            return GeneralHelper.appendListAndString(
                StringBuilder("VideoItems(edges="),
                edges, ")")
        }

    }

    /**
     * Root of the parsed response produced by adapter(); equality descends through every nested
     * level down to the asset fields.
     */
    class Data(val videoItems: GetVideoItemsAssetsQuery.VideoItems?) : Query.Data {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (videoItems != other.videoItems) return false
            return true
        }

        override fun hashCode(): Int {
            return videoItems?.hashCode() ?: 0
        }

        override fun toString(): String {
            // Kotlin's Any?.toString turns a null videoItems into "null", so this never throws.
            return "Data(videoItems=" + videoItems.toString() + ")"
        }

    }
}
