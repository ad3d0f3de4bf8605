/*
 * Defines the PostProgress GraphQL mutation for Apollo. The six constructor values are written out
 * as request variables, the companion constants supply the document text, id and name, and the
 * response is read through an external adapter into nested Data, SaveVideoItemUserProgression,
 * VideoItemUserProgression, User, VideoItem and Error objects. Every response property is
 * nullable, so callers must handle missing parts at each level. Each class writes out equals,
 * hashCode and toString by hand over all of its properties, so adding a property means updating
 * all three.
 */
package videoprogress

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.MutationType
import videoprogress.adapter.SaveVideoItemUserProgressionMutationAdapter
import app.tracking.schema.VideoProgressSchemas

/**
 * Every value is non-null, matching the Int!, String! and Boolean! variable types that
 * OPERATION_DOCUMENT declares.
 */
class PostProgressMutation(
    val videoItemId: Int,
    val progress: Int,
    val trackedAt: Int,
    val eventType: String,
    val platform: String,
    val offline: Boolean
) : Mutation<PostProgressMutation.Data> {
    /** The adapters' names for [VideoItem] and [User]. */
    typealias VideoItem2 = VideoItem
    typealias User2 = User

    /**
     * Delegates parsing of the response to SaveVideoItemUserProgressionMutationAdapter, wrapped as
     * an object adapter with buffering turned off.
     */
    override fun adapter(): Adapter<Data> =
        SaveVideoItemUserProgressionMutationAdapter.obj(false)

    /**
     * The id is tied to the exact text of OPERATION_DOCUMENT, so the two must be changed together.
     */
    override fun id(): String =
        OPERATION_ID

    override fun document(): String =
        OPERATION_DOCUMENT

    override fun name(): String =
        OPERATION_NAME

    /**
     * Writes the variables as name and value pairs in the order the document declares them.
     * Nothing here opens or closes the enclosing JSON object, so this must run inside one the
     * caller has already begun. The Kotlin property offline goes out as the variable offline,
     * which the document passes on to the isOffline argument.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("videoItemId")
        IntAdapter.toJson(writer, customScalarAdapters, videoItemId)
        writer.name("progress")
        IntAdapter.toJson(writer, customScalarAdapters, progress)
        writer.name("trackedAt")
        IntAdapter.toJson(writer, customScalarAdapters, trackedAt)
        writer.name("eventType")
        StringAdapter.toJson(writer, customScalarAdapters, eventType)
        writer.name("platform")
        StringAdapter.toJson(writer, customScalarAdapters, platform)
        writer.name("offline")
        BooleanAdapter.toJson(writer, customScalarAdapters, offline)
    }

    /**
     * Describes the selection tree under a root field named data of the mutation type, taking its
     * selections from VideoProgressSchemas.saveProgressFields; these should mirror the selection
     * set in OPERATION_DOCUMENT.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", MutationType.type).selections(
            VideoProgressSchemas.saveProgressFields
        ).build()

    /**
     * Holds the id selected under videoItem in the response.
     */
    class VideoItem(
        val id: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VideoItem) return false
            return id == other.id
        }

        // A null id hashes to 0 through Kotlin's nullable hashCode extension, and two VideoItems
        // with null ids are also equal.
        override fun hashCode(): Int =
            id.hashCode()

        override fun toString(): String =
            "VideoItem(id=" + id + ")"
    }

    /**
     * Holds the email selected under user in the response.
     */
    class User(
        val email: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is User) return false
            return email == other.email
        }

        override fun hashCode(): Int =
            email.hashCode()

        override fun toString(): String =
            "User(email=" + email + ")"
    }

    /**
     * Mirrors the videoItemUserProgression selection. Its errors are structured Error objects,
     * unlike the plain string list on SaveVideoItemUserProgression.
     */
    class VideoItemUserProgression(
        val id: String?,
        val user: User?,
        val isOffline: Boolean?,
        val platform: String?,
        val videoItem: VideoItem?,
        val progress: Int?,
        val errors: List<Error>?
    ) {
        /**
         * Compares all seven properties; nested user, videoItem and errors use their own equals,
         * so the comparison is structural all the way down.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VideoItemUserProgression) return false
            if (id != other.id) return false
            if (user != other.user) return false
            if (isOffline != other.isOffline) return false
            if (platform != other.platform) return false
            if (videoItem != other.videoItem) return false
            if (progress != other.progress) return false
            if (errors != other.errors) return false
            return true
        }

        /**
         * Folds the seven property hashes with multiplier 31 in declaration order, with null
         * contributing 0; for example, all properties null except progress = 5 gives 31*0+5 = 5
         * after progress and 31*5+0 = 155 after errors.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + user.hashCode()
            result = 31 * result + isOffline.hashCode()
            result = 31 * result + platform.hashCode()
            result = 31 * result + videoItem.hashCode()
            result = 31 * result + progress.hashCode()
            result = 31 * result + errors.hashCode()
            return result
        }

        override fun toString(): String =
            "VideoItemUserProgression(" +
                    "id=" + id + ", " +
                    "user=" + user + ", " +
                    "isOffline=" + isOffline + ", " +
                    "platform=" + platform + ", " +
                    "videoItem=" + videoItem + ", " +
                    "progress=" + progress + ", " +
                    "errors=" + errors +
                    ")"
    }

    /**
     * A key with its messages from the errors selection of videoItemUserProgression; either part
     * may be null.
     */
    class Error(
        val key: String?,
        val messages: List<String>?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false
            if (key != other.key) return false
            if (messages != other.messages) return false
            return true
        }

        /**
         * For example, key and messages both null give 31*0+0 = 0.
         */
        override fun hashCode(): Int {
            var result = key.hashCode()
            result = 31 * result + messages.hashCode()
            return result
        }

        override fun toString(): String =
            "Error(key=" + key + ", messages=" + messages + ")"
    }

    /**
     * Top-level mutation payload holding the saved progression and a list of error strings; either
     * may be absent.
     */
    class SaveVideoItemUserProgression(
        val videoItemUserProgression: VideoItemUserProgression?,
        val errors: List<String>?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SaveVideoItemUserProgression) return false
            if (videoItemUserProgression != other.videoItemUserProgression) return false
            if (errors != other.errors) return false
            return true
        }

        override fun hashCode(): Int {
            var result = videoItemUserProgression.hashCode()
            result = 31 * result + errors.hashCode()
            return result
        }

        override fun toString(): String =
            "SaveVideoItemUserProgression(" +
                    "videoItemUserProgression=" + videoItemUserProgression + ", " +
                    "errors=" + errors +
                    ")"
    }

    /**
     * Two mutations are equal when all six variables match, so separately built but identical
     * requests compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostProgressMutation) return false
        if (videoItemId != other.videoItemId) return false
        if (progress != other.progress) return false
        if (trackedAt != other.trackedAt) return false
        if (eventType != other.eventType) return false
        if (platform != other.platform) return false
        if (offline != other.offline) return false
        return true
    }

    override fun hashCode(): Int {
        var result = videoItemId.hashCode()
        result = 31 * result + progress.hashCode()
        result = 31 * result + trackedAt.hashCode()
        result = 31 * result + eventType.hashCode()
        result = 31 * result + platform.hashCode()
        result = 31 * result + offline.hashCode()
        return result
    }

    override fun toString(): String =
        "PostProgressMutation(" +
                "videoItemId=" + videoItemId + ", " +
                "progress=" + progress + ", " +
                "trackedAt=" + trackedAt + ", " +
                "eventType=" + eventType + ", " +
                "platform=" + platform + ", " +
                "offline=" + offline +
                ")"

    /**
     * Response root; saveVideoItemUserProgression is nullable, so it must be checked before the
     * progression is read.
     */
    class Data(
        val saveVideoItemUserProgression: SaveVideoItemUserProgression?
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            return saveVideoItemUserProgression == other.saveVideoItemUserProgression
        }

        override fun hashCode(): Int =
            saveVideoItemUserProgression.hashCode()

        override fun toString(): String =
            "Data(saveVideoItemUserProgression=" + saveVideoItemUserProgression + ")"
    }

    /**
     * Constants returned by id, document and name; OPERATION_NAME must match the operation name
     * written inside OPERATION_DOCUMENT.
     */
    companion object {
        /**
         * The dollar signs are escaped so that Kotlin keeps them as literal GraphQL variable
         * markers instead of string templates.
         */
        val OPERATION_DOCUMENT =
            "mutation PostProgress(\$videoItemId: Int!, \$progress: Int!, \$trackedAt: Int!, \$eventType: String!, \$platform: String!, \$offline: Boolean!) { saveVideoItemUserProgression(videoItemId: \$videoItemId, progress: \$progress, isOffline: \$offline, platform: \$platform, trackedAt: \$trackedAt, eventType: \$eventType) { videoItemUserProgression { id user { email } isOffline platform videoItem { id } progress errors { key messages } } errors } }"

        val OPERATION_ID =
            "c44028d17182739b3caf3971abe2f208a9d4833a49a1d26c2c73598a7e626fbb"

        /**
         * Matches the name after the mutation keyword in OPERATION_DOCUMENT.
         */
        val OPERATION_NAME =
            "PostProgress"
    }
}
