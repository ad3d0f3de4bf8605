package json

import app.operation.ResultProvider
import app.remote.dto.DiscoverResponse

/** The discover response read from a JSON source, under the name the discover module registers it by. */
typealias JsonSource = ResultProvider<DiscoverResponse>
