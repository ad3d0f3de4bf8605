package app.graphql.response

import com.apollographql.apollo3.api.CompiledSelection

/** Fields of the VideoItemFragment on VideoItem (its stream's m3u8Url too): the same selection as VideoItemDetailSelections. */
internal object VideoItemFragmentFields {
    val videoItemFields: List<CompiledSelection> = VideoItemDetailSelections.selections
}
