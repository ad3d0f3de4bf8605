/*
 * Gson model for a price response laid out as data, attributes and relationships. Gson reads each
 * field from the JSON key given in @SerializedName, so renaming a Kotlin property does not change
 * parsing. Every field is nullable and defaults to null, so a key missing from the JSON leaves
 * that field null.
 */
package app.packs

import com.google.gson.annotations.SerializedName

/**
 * Root object. Both the data list and each of its entries may be null, so callers must null-check
 * before reading.
 */
data class PriceData(
	@SerializedName("data")
	val data: List<Data?>? = null
) {

	data class Data(
		@SerializedName("attributes")
		val attributes: Attributes? = null,
		@SerializedName("id")
		val id: String? = null,
		@SerializedName("relationships")
		val relationships: Relationships? = null,
		@SerializedName("type")
		val type: String? = null
	) {

		/**
		 * Amounts are Doubles as received. The real and final figures each come as an amount in
		 * currency, a USD amount and a tier.
		 */
		data class Attributes(
			@SerializedName("currency")
			val currency: String? = null,
			@SerializedName("finalAmount")
			val finalAmount: Double? = null,
			@SerializedName("finalAmountInUsd")
			val finalAmountInUsd: Double? = null,
			@SerializedName("finalTier")
			val finalTier: FinalTier? = null,
			@SerializedName("realAmount")
			val realAmount: Double? = null,
			@SerializedName("realAmountInUsd")
			val realAmountInUsd: Double? = null,
			@SerializedName("realTier")
			val realTier: RealTier? = null
		) {

			/**
			 * FinalTier and RealTier have identical fields but are separate types, so one cannot
			 * be passed where the other is expected.
			 */
			data class FinalTier(
				@SerializedName("amount")
				val amount: Double? = null,
				@SerializedName("stem")
				val stem: String? = null
			)

			data class RealTier(
				@SerializedName("amount")
				val amount: Double? = null,
				@SerializedName("stem")
				val stem: String? = null
			)
		}

		/**
		 * Each relationship holds only an id and type reference, not the related object's
		 * attributes.
		 */
		data class Relationships(
			@SerializedName("product")
			val product: Product? = null,
			@SerializedName("promotionCode")
			val promotionCode: PromotionCode? = null,
			@SerializedName("promotionLabel")
			val promotionLabel: PromotionLabel? = null
		) {

			/**
			 * Product, PromotionCode and PromotionLabel each declare their own nested Data, which
			 * is distinct from the outer PriceData.Data despite the shared name.
			 */
			data class Product(
				@SerializedName("data")
				val data: Data? = null
			) {

				data class Data(
					@SerializedName("id")
					val id: String? = null,
					@SerializedName("type")
					val type: String? = null
				)
			}

			data class PromotionCode(
				@SerializedName("data")
				val data: Data? = null
			) {

				data class Data(
					@SerializedName("id")
					val id: String? = null,
					@SerializedName("type")
					val type: String? = null
				)
			}

			data class PromotionLabel(
				@SerializedName("data")
				val data: Data? = null
			) {

				data class Data(
					@SerializedName("id")
					val id: String? = null,
					@SerializedName("type")
					val type: String? = null
				)
			}
		}
	}
}
