package app.graphql.response

import com.apollographql.apollo3.api.CompiledSelection

/** Fields of the BasicVideoItemFragment on VideoItem: the same selection as VideoFields. */
internal object VideoItemFragmentFields {
    val videoItemFields: List<CompiledSelection> = VideoFields.selections
}
