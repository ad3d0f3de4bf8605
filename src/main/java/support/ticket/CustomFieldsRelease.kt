/*
 * Gson model of app and device details sent as ticket custom fields. Each property is serialized
 * under a numeric key instead of its Kotlin name, so renaming a property leaves the JSON
 * unchanged, but changing a key changes the field it fills.
 */
package support.ticket

import com.google.gson.annotations.SerializedName

data class CustomFieldsRelease(
    @SerializedName("360005106498")
    val appVersion: String,
    @SerializedName("360005130897")
    val deviceModel: String,
    @SerializedName("360005106478")
    val deviceName: String,
    @SerializedName("360005106518")
    val systemName: String,
    @SerializedName("360005130877")
    val network: String,
    @SerializedName("360005106538")
    val language: String,
    @SerializedName("360005130857")
    val countryName: String
): CustomFields()
