/*
 * Describes the ResendEmail mutation, which asks the server to run resendConfirmationInstructions
 * for one email address. The email is the only variable written by serializeVariables.
 * ResendConfirmationDataAdapter decodes the reply into Data, then ResendConfirmationInstructions,
 * then ResendConfirmationUser. The companion operationId is what id() returns, alongside the query
 * text from document(). Two instances are equal exactly when their emails are equal.
 */
package app.graphql.auth

import app.graphql.MutationType
import app.graphql.adapter.ResendConfirmationDataAdapter
import auth.operations.ResendConfirmationOperations
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class ResendEmailMutation(val email: String) : Mutation<ResendEmailMutation.Data> {
    override fun id(): String = operationId
	
	override fun document(): String = "mutation ResendEmail(${'$'}email: String!) { resendConfirmationInstructions(email: ${'$'}email) { user { email } errors } }"
	
	override fun name(): String = "ResendEmail"
	
	/**
	 * Writes the single key "email", which must match $email in document().
	 */
	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
		writer.name("email")
		StringAdapter.toJson(writer, customScalarAdapters, email)
		
	}
	
	/**
	 * obj(false) wraps ResendConfirmationDataAdapter as an object adapter without buffering, and
	 * that adapter produces the Data below.
	 */
	override fun adapter(): Adapter<Data> = ResendConfirmationDataAdapter.obj(false)
	
	/**
	 * The root field "data" takes its selections from ResendConfirmationOperations.operation on
	 * the mutation type.
	 */
	override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type).selections(ResendConfirmationOperations.operation).build()
	
	override fun toString(): String = "ResendEmailMutation(email=$email)"
	
	/**
	 * Uses the email's hash alone, matching equals, which compares only the email.
	 */
	override fun hashCode(): Int = email.hashCode()
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other?.javaClass != javaClass) return false
		
		other as ResendEmailMutation
		
		if (email != other.email) return false
		
		return true
	}
	
	
	companion object {
		const val operationId: String = "25f532285b125a806c329e54e24873e991209c20963b52721794f1a2b7fbd719"
	}
	
	/**
	 * The nested result may be null, in which case hashCode gives 0.
	 */
	class Data(
			val resendConfirmationInstructions: ResendConfirmationInstructions?,
	) : Mutation.Data {
		override fun toString(): String = "Data(resendConfirmationInstructions=$resendConfirmationInstructions)"
		
		override fun hashCode(): Int = resendConfirmationInstructions?.hashCode() ?: 0
		
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other?.javaClass != javaClass) return false
			
			other as Data
			
			if (resendConfirmationInstructions != other.resendConfirmationInstructions) return false
			
			return true
		}
	}
	
	/**
	 * user and errors are both nullable and are both used in equals. In hashCode, user hash 3 and
	 * errors hash 1 combine to 31*3+1 = 94.
	 */
	class ResendConfirmationInstructions(
			val user: ResendConfirmationUser?,
			val errors: List<String>?,
	) {
		override fun toString(): String = "ResendConfirmationInstructions(user=$user, errors=$errors)"
		
		override fun hashCode(): Int {
			var result = user?.hashCode() ?: 0
			result = 31 * result + (errors?.hashCode() ?: 0)
			return result
		}
		
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other?.javaClass != javaClass) return false
			
			other as ResendConfirmationInstructions
			
			if (user != other.user) return false
			if (errors != other.errors) return false
			
			return true
		}
	}
	
	/**
	 * Holds only the email that document() selects. Its toString prints the name "User".
	 */
	class ResendConfirmationUser(
			val email: String?,
	) {
		override fun toString(): String = "User(email=$email)"
		
		override fun hashCode(): Int = email?.hashCode() ?: 0
		
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other?.javaClass != javaClass) return false
			
			other as ResendConfirmationUser
			
			if (email != other.email) return false
			
			return true
		}
	}
}
