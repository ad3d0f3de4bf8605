/*
 * Gson reads and writes these as "finished" and "not_finished".
 */
package app.progress

import com.google.gson.annotations.SerializedName

enum class CompletionStatus {
    @SerializedName("finished") FINISHED,

    @SerializedName("not_finished") NOT_FINISHED
}
