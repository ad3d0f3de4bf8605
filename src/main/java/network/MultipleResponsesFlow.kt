/*
 * Turns each upstream item into a parsed GraphQL response and passes it to the downstream
 * collector. Each collect wraps the collector in a ResponseEmitter, which parses the item to a
 * map, runs it through merger and builds a response from the result. The same merger instance
 * serves every collect and every item.
 */
package network

import C9.c_2
import P3.M_2
import P3.y_2
import T3.b_2
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloParseException
import f4.d_2
import app.io2.j
import app.util4.I_2

class MultipleResponsesFlow(
  val upstream: wb.e_2<j>,
  val merger: d_2,
  val responseFactory: M_2,
  val fragments: y_2,
) : wb.e_2<P3.f_2<Any?>> {
  override suspend fun collect(collector: wb.f_2<P3.f_2<Any?>>) {
    upstream.collect(ResponseEmitter<Any?>(collector, merger, responseFactory, fragments))
  }

  class ResponseEmitter<T>(
    val collector: wb.f_2<P3.f_2<Any?>>,
    val merger: d_2,
    val responseFactory: M_2,
    val fragments: y_2,
  ) : wb.f_2<Any?> {
    override suspend fun emit(value: Any?) {
      val payload = value as j

      val response =
        try {
          val jsonMap = I_2.q(b_2(payload)) as Map<String, Any?>
          val chunkMap = merger.b(jsonMap)
          // merger.d and merger.e are read only after merger.b has taken this chunk, so they
          // reflect the state after that call.
          val deferredFields = merger.d
          val hasMore = !merger.e
          val data = T3.f_2(chunkMap)
          val response = c_2.q(
            responseFactory,
            data,
            A9.e_2.B(fragments, deferredFields),
          )
          response.b().apply { g = hasMore }.b()
        } catch (e: Exception) {
          // An ApolloException passes through unchanged; any other failure is wrapped in
          // ApolloParseException with the original as its cause.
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
