@file:OptIn(com.apollographql.apollo3.annotations.ApolloInternal::class)

package network

import com.apollographql.apollo3.api.parseJsonResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.json.MapJsonReader
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloParseException
import com.apollographql.apollo3.internal.DeferredJsonMerger
import app.io2.j
import com.apollographql.apollo3.api.json.readAny

/**
 * Adapts a flow of raw payloads into a flow of parsed responses; each upstream item produces
 * exactly one emitted response.
 */
class MultipleResponsesFlow(
  val upstream: kotlinx.coroutines.flow.Flow<j>,
  val merger: DeferredJsonMerger,
  val responseFactory: Operation<Operation.Data>,
  val fragments: CustomScalarAdapters,
) : kotlinx.coroutines.flow.Flow<ApolloResponse<Operation.Data>> {
  override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<ApolloResponse<Operation.Data>>) {
    upstream.collect(ResponseEmitter<Any?>(collector, merger, responseFactory, fragments))
  }

  class ResponseEmitter<T>(
    val collector: kotlinx.coroutines.flow.FlowCollector<ApolloResponse<Operation.Data>>,
    val merger: DeferredJsonMerger,
    val responseFactory: Operation<Operation.Data>,
    val fragments: CustomScalarAdapters,
  ) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
      // Upstream items are always expected to be j; any other type fails this cast before parsing
      // starts.
      val payload = value as j

      val response =
        try {
          val jsonMap = BufferedSourceJsonReader(payload).readAny() as Map<String, Any?>
          val chunkMap = merger.merge(jsonMap)
          val deferredFields = merger.mergedFragmentIds
          // The flag set on the built response is the inverse of merger.hasNext.
          val hasMore = !merger.hasNext
          val data = MapJsonReader(chunkMap)
          val response = responseFactory.parseJsonResponse(
            data,
            fragments.newBuilder().adapterContext(fragments.adapterContext.newBuilder().mergedDeferredFragmentIds(deferredFields).build()).build(),
          )
          response.newBuilder().apply { isLast(hasMore) }.build()
        } catch (e: Exception) {
          // Apollo exceptions pass through unchanged; any other failure while parsing or merging
          // is wrapped as ApolloParseException, keeping the original as its cause.
          throw e as? ApolloException
            ?: ApolloParseException(
              message = "Failed to parse GraphQL http network response",
              cause = e,
            )
        }

      collector.emit(response)
    }
  }
}
