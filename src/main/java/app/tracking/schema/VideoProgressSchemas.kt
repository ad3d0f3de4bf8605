package app.tracking.schema

import P3.Argument.Builder as ArgumentBuilder
import P3.Field2.Builder
import P3.Selection
import P3.TypeWrappers
import P3.VariableRef
import app.graphql.BooleanScalarType
import app.graphql.ErrorType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.SaveVideoItemUserProgressionPayloadType
import app.graphql.StringScalarType
import app.graphql.UserType
import app.graphql.VideoItemType
import app.graphql.VideoItemUserProgressionType

/**
 * Selections are declared leaves first: object properties initialise top to bottom, so a list
 * referencing one declared below it would see null. The save mutation expects variables eventType,
 * offline, platform, progress, trackedAt and videoItemId; isOffline is bound from offline.
 */
object VideoProgressSchemas {

    val VIDEO_PROGRESS_SAVE_ID_FIELDS: List<Selection> =
        listOf(
            Builder("id", IdScalarType.type)
                .build()
        )

    val VIDEO_PROGRESS_SAVE_KEY_MESSAGES_FIELDS: List<Selection> =
        listOf(
            Builder("key", StringScalarType.type).build(),
            Builder(
                "messages",
                TypeWrappers.nonNull(TypeWrappers.list(StringScalarType.type)),
            ).build()
        )

    val VIDEO_PROGRESS_SAVE_EMAIL_FIELDS: List<Selection> =
        listOf(
            Builder("email", StringScalarType.type).build()
        )

    /**
     * Progression record: user reduced to email, videoItem to id, and errors as a non-null list of
     * ErrorType objects with key and messages.
     */
    val VIDEO_PROGRESS_SAVE_PROGRESSION_FIELDS: List<Selection> =
        listOf(
            Builder("id", IdScalarType.type)
                .build(),

            Builder("user", UserType.type)
                .setSelections(VIDEO_PROGRESS_SAVE_EMAIL_FIELDS)
                .build(),

            Builder("isOffline", BooleanScalarType.type)
                .build(),

            Builder("platform", StringScalarType.type)
                .build(),

            Builder("videoItem", VideoItemType.type)
                .setSelections(VIDEO_PROGRESS_SAVE_ID_FIELDS)
                .build(),

            Builder("progress", IntScalarType.type)
                .build(),

            Builder(
                "errors",
                TypeWrappers.nonNull(TypeWrappers.list(ErrorType.type)),
            )
                .setSelections(VIDEO_PROGRESS_SAVE_KEY_MESSAGES_FIELDS)
                .build()
        )

    /**
     * Payload of the save mutation: the saved progression plus a separate non-null list of string
     * errors.
     */
    val VIDEO_PROGRESS_QUERY_FIELDS: List<Selection> =
        listOf(
            Builder("videoItemUserProgression", VideoItemUserProgressionType.type)
                .setSelections(VIDEO_PROGRESS_SAVE_PROGRESSION_FIELDS)
                .build(),

            Builder("errors", TypeWrappers.nonNull(TypeWrappers.list(StringScalarType.type)))
                .build()
        )

    /** Mutation to save progress of current video item */
    val VIDEO_PROGRESS_SAVE_FIELDS: List<Selection> =
        listOf(
            Builder(
                "saveVideoItemUserProgression",
                SaveVideoItemUserProgressionPayloadType.type,
            )
                .setArguments(
                    listOf(
                        ArgumentBuilder("eventType", VariableRef("eventType")).build(),
                        ArgumentBuilder("isOffline", VariableRef("offline")).build(),
                        ArgumentBuilder("platform", VariableRef("platform")).build(),
                        ArgumentBuilder("progress", VariableRef("progress")).build(),
                        ArgumentBuilder("trackedAt", VariableRef("trackedAt")).build(),
                        ArgumentBuilder("videoItemId", VariableRef("videoItemId")).build()
                    )
                )
                .setSelections(VIDEO_PROGRESS_QUERY_FIELDS)
                .build(),
        )

}
