/*
 * Describes the CreateUser GraphQL mutation for Apollo. The constructor takes an email and a
 * password, and serializeVariables writes them as the operation's variables. adapter() hands the
 * response JSON to CreateUserDataAdapter, which builds the nested Data, CreateUser and User2
 * objects. id() returns the fixed operationId from the companion object, and document() returns
 * the matching query text. Equality and hashing cover both arguments, so two mutations with the
 * same email and password compare equal.
 */
package app.graphql.auth

import app.graphql.MutationType
import app.graphql.adapter.CreateUserDataAdapter
import auth.operations.UserOperations
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class CreateUserMutation(val email: String, val password: String) : Mutation<CreateUserMutation.Data> {
    override fun id(): String = operationId
	
	override fun document(): String = "mutation CreateUser(${'$'}email: String!, ${'$'}password: String!) { createUser(email: ${'$'}email, password: ${'$'}password) { user { __typename email } errors } }"
	
	override fun name(): String = "CreateUser"
	
	/**
	 * Each key must match a $ variable in document(). The name is written before its value because
	 * JsonWriter expects a key ahead of each value.
	 */
	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
		writer.name("email")
		StringAdapter.toJson(writer, customScalarAdapters, email)
		
		writer.name("password")
		StringAdapter.toJson(writer, customScalarAdapters, password)
		
	}
	
	/**
	 * obj(false) wraps the data adapter as an object adapter that does not buffer the incoming
	 * fields.
	 */
	override fun adapter(): Adapter<Data> = CreateUserDataAdapter.obj(false)
	
	/**
	 * The root field is named "data" and typed as the mutation root, and its selections come from
	 * UserOperations.operation rather than from document().
	 */
	override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type).selections(UserOperations.operation).build()
	
	/**
	 * The password prints as ***, so logging the mutation does not show it.
	 */
	override fun toString(): String = "CreateUserMutation(email=$email, password=***)"
	
	/**
	 * Uses the usual 31 multiplier: with an email hash of 2 and a password hash of 5, the result
	 * is 31*2+5 = 67.
	 */
	override fun hashCode(): Int {
		var result = email.hashCode()
		result = 31 * result + password.hashCode()
		return result
	}
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// Classes are compared exactly, so null or any other class is never equal.
		if (other?.javaClass != javaClass) return false
		
		other as CreateUserMutation
		
		if (email != other.email) return false
		if (password != other.password) return false
		
		return true
	}
	
	
	companion object {
		const val operationId: String = "ae469aa90367a7065124edf2c6d8088ace707cf696f24c0818ecdfd415c5fc9b"
	}
	
	/**
	 * createUser is null when the response carries no createUser object.
	 */
	class Data(
			val createUser: CreateUser?,
	) : Mutation.Data {
		override fun toString(): String = "Data(createUser=$createUser)"
		
		override fun hashCode(): Int = createUser?.hashCode() ?: 0
		
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other?.javaClass != javaClass) return false
			
			other as Data
			
			if (createUser != other.createUser) return false
			
			return true
		}
	}
	
	/**
	 * user and errors may each be null. A null field adds 0 to the hash, so with user null and an
	 * errors hash of 4 the result is 31*0+4 = 4.
	 */
	class CreateUser(
			val user: User2?,
			val errors: List<String>?,
	) {
		override fun toString(): String = "CreateUser(user=$user, errors=$errors)"
		
		override fun hashCode(): Int {
			var result = user?.hashCode() ?: 0
			result = 31 * result + (errors?.hashCode() ?: 0)
			return result
		}
		
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other?.javaClass != javaClass) return false
			
			other as CreateUser
			
			if (user != other.user) return false
			if (errors != other.errors) return false
			
			return true
		}
	}
	
	/**
	 * __typename is non-null because document() always selects it, while email may be null.
	 */
	class User2(
			val __typename: String,
			val email: String?,
	) {
		override fun toString(): String = "User(__typename=$__typename, email=$email)"
		
		override fun hashCode(): Int {
			var result = __typename.hashCode()
			result = 31 * result + (email?.hashCode() ?: 0)
			return result
		}
		
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other?.javaClass != javaClass) return false
			
			other as User2
			
			if (__typename != other.__typename) return false
			if (email != other.email) return false
			
			return true
		}
	}
}
