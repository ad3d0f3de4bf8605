/*
 * Serializable settings with a required API key and an optional host defaulting to null.
 */
package app.analytics4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.customer.datapipelines.plugins.ValvoNorSettings")
data class ValvoNorSettings(
    val apiKey: String,
    val apiHost: String?=null,
)
