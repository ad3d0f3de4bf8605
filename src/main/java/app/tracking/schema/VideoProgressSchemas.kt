/*
 * Apollo compiled selection sets for the mutation that saves a user's video progress, built
 * bottom-up: small leaf lists are nested with selections() inside larger ones until
 * VIDEO_PROGRESS_SAVE_FIELDS describes the whole response. The object's initializers run top to
 * bottom, so each list must stay declared after every list it nests. Field names and types here
 * have to match the server schema, since Apollo reads responses by these selections.
 */
package app.tracking.schema

import com.apollographql.apollo3.api.CompiledArgument.Builder as ArgumentBuilder
import com.apollographql.apollo3.api.CompiledField.Builder
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledVariable
import app.graphql.BooleanScalarType
import app.graphql.ErrorType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.SaveVideoItemUserProgressionPayloadType
import app.graphql.StringScalarType
import app.graphql.UserType
import app.graphql.VideoItemType
import app.graphql.VideoItemUserProgressionType

object VideoProgressSchemas {

    /**
     * Just the id, reused for the video item nested in the progression record.
     */
    val VIDEO_PROGRESS_SAVE_ID_FIELDS: List<CompiledSelection> =
        listOf(
            Builder("id", IdScalarType.type)
                .build()
        )

    /**
     * Selection for one error entry: a key and a non-null list of message strings.
     */
    val VIDEO_PROGRESS_SAVE_KEY_MESSAGES_FIELDS: List<CompiledSelection> =
        listOf(
            Builder("key", StringScalarType.type).build(),
            Builder(
                "messages",
                StringScalarType.type.list().notNull(),
            ).build()
        )

    /**
     * The user inside the progression record is selected by email only.
     */
    val VIDEO_PROGRESS_SAVE_EMAIL_FIELDS: List<CompiledSelection> =
        listOf(
            Builder("email", StringScalarType.type).build()
        )

    /**
     * Selection for the saved progression record, nesting the user's email, the video item's id
     * and the record's own errors as key and messages.
     */
    val VIDEO_PROGRESS_SAVE_PROGRESSION_FIELDS: List<CompiledSelection> =
        listOf(
            Builder("id", IdScalarType.type)
                .build(),

            Builder("user", UserType.type)
                .selections(VIDEO_PROGRESS_SAVE_EMAIL_FIELDS)
                .build(),

            Builder("isOffline", BooleanScalarType.type)
                .build(),

            Builder("platform", StringScalarType.type)
                .build(),

            Builder("videoItem", VideoItemType.type)
                .selections(VIDEO_PROGRESS_SAVE_ID_FIELDS)
                .build(),

            Builder("progress", IntScalarType.type)
                .build(),

            Builder(
                "errors",
                ErrorType.type.list().notNull(),
            )
                .selections(VIDEO_PROGRESS_SAVE_KEY_MESSAGES_FIELDS)
                .build()
        )

    /**
     * Selection for the mutation payload: the progression record plus a top-level non-null list of
     * error strings, unlike the structured errors inside the record.
     */
    val VIDEO_PROGRESS_QUERY_FIELDS: List<CompiledSelection> =
        listOf(
            Builder("videoItemUserProgression", VideoItemUserProgressionType.type)
                .selections(VIDEO_PROGRESS_SAVE_PROGRESSION_FIELDS)
                .build(),

            Builder("errors", StringScalarType.type.list().notNull())
                .build()
        )

    /** Mutation to save progress of current video item */
    val VIDEO_PROGRESS_SAVE_FIELDS: List<CompiledSelection> =
        listOf(
            Builder(
                "saveVideoItemUserProgression",
                SaveVideoItemUserProgressionPayloadType.type,
            )
                .arguments(
                    listOf(
                        ArgumentBuilder("eventType", CompiledVariable("eventType")).build(),
                        ArgumentBuilder("isOffline", CompiledVariable("offline")).build(),
                        ArgumentBuilder("platform", CompiledVariable("platform")).build(),
                        ArgumentBuilder("progress", CompiledVariable("progress")).build(),
                        ArgumentBuilder("trackedAt", CompiledVariable("trackedAt")).build(),
                        ArgumentBuilder("videoItemId", CompiledVariable("videoItemId")).build()
                    )
                )
                .selections(VIDEO_PROGRESS_QUERY_FIELDS)
                .build(),
        )

    /** The save-progress mutation's name for [VIDEO_PROGRESS_SAVE_FIELDS]. */
    val saveProgressFields: List<CompiledSelection> get() = VIDEO_PROGRESS_SAVE_FIELDS
}
