/*
 * Gson model of a ticket: form id and subject, plus a nested comment, requester and custom fields,
 * each serialized under its snake_case key.
 */
package support.ticket

import com.google.gson.annotations.SerializedName

data class Ticket(
    @SerializedName("ticket_form_id")
    val ticketFormId: String,
    @SerializedName("subject")
    val subject: String,
    @SerializedName("comment")
    val comment: Comment,
    @SerializedName("requester")
    val requester: Requester,
    @SerializedName("custom_fields")
    val customFields: CustomFields
)
