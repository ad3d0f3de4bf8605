package checkout.order

import app.purchase8.ApiError
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Completable
import json.JsonConfig
import retrofit2.HttpException

/**
 * Turns a failed payment transaction call into the backend's first JSON:API error (detail and
 * code, the HTTP status when the code is not a number). Other failures pass through unchanged.
 */
internal fun JsonConfig.parse(throwable: Throwable): Completable {
    val body = (throwable as? HttpException)?.response()?.errorBody()?.string()
        ?: return Completable.error(throwable)
    val error = runCatching {
        gson.fromJson(body, JsonObject::class.java).getAsJsonArray("errors")[0].asJsonObject
    }.getOrNull() ?: return Completable.error(throwable)
    val detail = error.get("detail")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
    val code = error.get("code")?.takeUnless { it.isJsonNull }?.asString?.toIntOrNull() ?: throwable.code()
    return Completable.error(ApiError(detail, code))
}
