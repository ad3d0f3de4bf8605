package app.graphql.response

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection

/** Sets the fragment's selections and returns the builder, for chaining. */
internal fun CompiledFragment.Builder.addSelections(selections: List<CompiledSelection>): CompiledFragment.Builder =
    selections(selections)

internal fun CompiledField.Builder.addSelections(selections: List<CompiledSelection>): CompiledField.Builder =
    selections(selections)
