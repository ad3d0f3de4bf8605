/*
 * Describes the GetEmailRecoverPassword mutation, which calls sendResetPasswordInstructions on the
 * server for a single email address. serializeVariables writes that address as the only variable.
 * SendResetPasswordDataAdapter turns the reply into Data, then SendResetPasswordInstructions, then
 * User2. id() and document() give the fixed operationId and the query text sent for this request.
 * Equality and hashing rest on the email alone.
 */
package app.graphql.auth

import app.graphql.MutationType
import app.graphql.adapter.SendResetPasswordDataAdapter
import auth.operations.PasswordResetOperations
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class GetEmailRecoverPasswordMutation(val email: String) : Mutation<GetEmailRecoverPasswordMutation.Data> {
    override fun id(): String = operationId
	
	override fun document(): String = "mutation GetEmailRecoverPassword(${'$'}email: String!) { sendResetPasswordInstructions(email: ${'$'}email) { user { email } errors } }"
	
	override fun name(): String = "GetEmailRecoverPassword"
	
	/**
	 * The key must match $email in document(), or the server receives no value for that required
	 * variable.
	 */
	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
		writer.name("email")
		StringAdapter.toJson(writer, customScalarAdapters, email)
		
	}
	
	/**
	 * The reply is read through SendResetPasswordDataAdapter, wrapped by obj(false) as an
	 * unbuffered object adapter.
	 */
	override fun adapter(): Adapter<Data> = SendResetPasswordDataAdapter.obj(false)
	
	/**
	 * The selections come from PasswordResetOperations.operation and are nested under a root field
	 * "data" of the mutation type.
	 */
	override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type).selections(PasswordResetOperations.operation).build()
	
	override fun toString(): String = "GetEmailRecoverPasswordMutation(email=$email)"
	
	/**
	 * Hashes only the email, which keeps it consistent with equals, since equals compares nothing
	 * else.
	 */
	override fun hashCode(): Int = email.hashCode()
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other?.javaClass != javaClass) return false
		
		other as GetEmailRecoverPasswordMutation
		
		if (email != other.email) return false
		
		return true
	}
	
	
	companion object {
		const val operationId: String = "3fbc846afa94b5739dc3679bfb4ed2ad3d6e8c546923c5e60d3af4f1edd3b6bd"
	}
	
	/**
	 * sendResetPasswordInstructions is null when the reply has no such object, and the hash is
	 * then 0.
	 */
	class Data(
			val sendResetPasswordInstructions: SendResetPasswordInstructions?,
	) : Mutation.Data {
		override fun toString(): String = "Data(sendResetPasswordInstructions=$sendResetPasswordInstructions)"
		
		override fun hashCode(): Int = sendResetPasswordInstructions?.hashCode() ?: 0
		
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other?.javaClass != javaClass) return false
			
			other as Data
			
			if (sendResetPasswordInstructions != other.sendResetPasswordInstructions) return false
			
			return true
		}
	}
	
	/**
	 * The reply can carry a user, an error list, both or neither. Both fields count in equals and
	 * hashCode, and null counts as 0.
	 */
	class SendResetPasswordInstructions(
			val user: User2?,
			val errors: List<String>?,
	) {
		override fun toString(): String = "SendResetPasswordInstructions(user=$user, errors=$errors)"
		
		override fun hashCode(): Int {
			var result = user?.hashCode() ?: 0
			result = 31 * result + (errors?.hashCode() ?: 0)
			return result
		}
		
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other?.javaClass != javaClass) return false
			
			other as SendResetPasswordInstructions
			
			if (user != other.user) return false
			if (errors != other.errors) return false
			
			return true
		}
	}
	
	/**
	 * This User2 holds only an email, because document() selects no __typename for this mutation.
	 */
	class User2(
			val email: String?,
	) {
		override fun toString(): String = "User(email=$email)"
		
		override fun hashCode(): Int = email?.hashCode() ?: 0
		
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other?.javaClass != javaClass) return false
			
			other as User2
			
			if (email != other.email) return false
			
			return true
		}
	}
}
