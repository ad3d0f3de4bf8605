/*
 * Describes one GraphQL query that fetches pricing for a course, using a course id, a country code
 * and a platform string. The query class returns its operation id, text and name from companion
 * constants. It writes its three variables as JSON and gives response parsing to
 * ProductCourseAdapter, wrapped by obj(false). That adapter yields Data, which holds an optional
 * Course2, whose optional list of Node entries carry prices, a credit count and four tier objects.
 * All classes define value equality over every field, with hash codes built from the same fields
 * in the same order.
 */
package app.course3

import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.QueryType
import app.graphql.courses.PricingFields
import app.graphql3.ProductCourseAdapter

/**
 * The three constructor values are the query variables, and they are also the only state that
 * equals and hashCode look at.
 */
class GetCoursePriceQuery(
  val id: Int,
  val countryCode: String,
  val platform: String,
) : Query<GetCoursePriceQuery.Data> {
  /**
   * Returns the stored OPERATION_ID rather than computing one from the document, so editing
   * OPERATION_DOCUMENT leaves the id as it was unless that constant is changed too.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Data must have the shape that ProductCourseAdapter produces, because that adapter, not the
   * nested classes here, reads the response JSON.
   */
  override fun adapter(): ObjectAdapter<Data> = ProductCourseAdapter.obj(false)

  /**
   * The root field takes its selections from PricingFields.priceCourseFields, not from
   * OPERATION_DOCUMENT, so a field added to the query text must also be added to those selections
   * to keep the two in step.
   */
  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", QueryType.type)
    builder.selections(PricingFields.priceCourseFields)
    return builder.build()
  }

  /**
   * Writes only name/value pairs and no braces, so the caller must already have opened a JSON
   * object; each name must match a variable declared in OPERATION_DOCUMENT ($id, $countryCode,
   * $platform).
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.run {
      // Each name() call must be followed by exactly one value write before the next name, or the
      // JSON writer is left in the wrong state.
      name("id")
      IntAdapter.toJson(writer, customScalarAdapters, id)
      name("countryCode")
      StringAdapter.toJson(writer, customScalarAdapters, countryCode)
      name("platform")
      StringAdapter.toJson(writer, customScalarAdapters, platform)
    }
  }

  override fun toString(): String = "GetCoursePriceQuery(id=$id, countryCode=$countryCode, platform=$platform)"

  /**
   * Starts from the Int id and folds in each string hash with factor 31; for id 7 the result is 31
   * * (31 * 7 + countryCode.hashCode()) + platform.hashCode(), and overflow wraps silently in Int
   * arithmetic.
   */
  override fun hashCode(): Int {
    var __result = id
    __result = 31 * __result + countryCode.hashCode()
    __result = 31 * __result + platform.hashCode()
    return __result
  }

  /**
   * Compares the same three fields that hashCode uses, so queries that are equal always hash
   * alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetCoursePriceQuery) return false
    if (id != other.id) return false
    if (countryCode != other.countryCode) return false
    if (platform != other.platform) return false
    return true
  }

  /**
   * One course entry in the response; every field is nullable, so a missing value in the response
   * stays null here rather than taking a default.
   */
  class Node(
    val nodeId: String?,
    val realPrice: Double?,
    val finalPriceInApp: Double?,
    val proProgramCreditsToRedeem: Int?,
    val realTier: RealTier?,
    val baseTier: BaseTier?,
    val realTierForUsa: RealTierForUsa?,
    val baseTierForUsa: BaseTierForUsa?,
  ) {
    /**
     * nodeId holds the response field selected as id, so toString prints it under the name id.
     */
    override fun toString(): String = "Node(id=$nodeId, realPrice=$realPrice, finalPriceInApp=$finalPriceInApp, proProgramCreditsToRedeem=$proProgramCreditsToRedeem, realTier=$realTier, baseTier=$baseTier, realTierForUsa=$realTierForUsa, baseTierForUsa=$baseTierForUsa)"

    override fun hashCode(): Int {
      // Calling hashCode on a nullable property returns 0 for null, so absent fields still fold
      // into the hash without a null check.
      var __result = nodeId.hashCode()
      __result = 31 * __result + realPrice.hashCode()
      __result = 31 * __result + finalPriceInApp.hashCode()
      __result = 31 * __result + proProgramCreditsToRedeem.hashCode()
      __result = 31 * __result + realTier.hashCode()
      __result = 31 * __result + baseTier.hashCode()
      __result = 31 * __result + realTierForUsa.hashCode()
      __result = 31 * __result + baseTierForUsa.hashCode()
      return __result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Node) return false
      if (nodeId != other.nodeId) return false
      if (realPrice != other.realPrice) return false
      if (finalPriceInApp != other.finalPriceInApp) return false
      if (proProgramCreditsToRedeem != other.proProgramCreditsToRedeem) return false
      if (realTier != other.realTier) return false
      if (baseTier != other.baseTier) return false
      if (realTierForUsa != other.realTierForUsa) return false
      if (baseTierForUsa != other.baseTierForUsa) return false
      return true
    }
  }

  /**
   * Same five fields as RealTier, RealTierForUsa and BaseTierForUsa, but a separate type; because
   * equals checks the exact class, tiers with equal field values but different types never compare
   * equal.
   */
  class BaseTier(
    val tierStem: String?,
    val tierName: String?,
    val countryCode: String?,
    val currencyCode: String?,
    val retailPrice: Double?,
  ) {
    override fun toString(): String = "BaseTier(tierStem=$tierStem, tierName=$tierName, countryCode=$countryCode, currencyCode=$currencyCode, retailPrice=$retailPrice)"

    override fun hashCode(): Int {
      var __result = tierStem.hashCode()
      __result = 31 * __result + tierName.hashCode()
      __result = 31 * __result + countryCode.hashCode()
      __result = 31 * __result + currencyCode.hashCode()
      __result = 31 * __result + retailPrice.hashCode()
      return __result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BaseTier) return false
      if (tierStem != other.tierStem) return false
      if (tierName != other.tierName) return false
      if (countryCode != other.countryCode) return false
      if (currencyCode != other.currencyCode) return false
      if (retailPrice != other.retailPrice) return false
      return true
    }
  }

  /**
   * Root of the parsed result; course is null when the response has no course value, and hashCode
   * then returns 0.
   */
  class Data(
    val course: Course2?,
  ) : Query.Data {
    override fun toString(): String = "Data(course=$course)"

    override fun hashCode(): Int = course.hashCode()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (course != other.course) return false
      return true
    }
  }

  /**
   * In the query text this tier, like baseTier, is requested with both the countryCode and
   * platform variables.
   */
  class RealTier(
    val tierStem: String?,
    val tierName: String?,
    val countryCode: String?,
    val currencyCode: String?,
    val retailPrice: Double?,
  ) {
    override fun toString(): String = "RealTier(tierStem=$tierStem, tierName=$tierName, countryCode=$countryCode, currencyCode=$currencyCode, retailPrice=$retailPrice)"

    override fun hashCode(): Int {
      var __result = tierStem.hashCode()
      __result = 31 * __result + tierName.hashCode()
      __result = 31 * __result + countryCode.hashCode()
      __result = 31 * __result + currencyCode.hashCode()
      __result = 31 * __result + retailPrice.hashCode()
      return __result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RealTier) return false
      if (tierStem != other.tierStem) return false
      if (tierName != other.tierName) return false
      if (countryCode != other.countryCode) return false
      if (currencyCode != other.currencyCode) return false
      if (retailPrice != other.retailPrice) return false
      return true
    }
  }

  /**
   * Requested with only the platform variable, so the countryCode variable has no effect on this
   * tier or on BaseTierForUsa.
   */
  class RealTierForUsa(
    val tierStem: String?,
    val tierName: String?,
    val countryCode: String?,
    val currencyCode: String?,
    val retailPrice: Double?,
  ) {
    override fun toString(): String = "RealTierForUsa(tierStem=$tierStem, tierName=$tierName, countryCode=$countryCode, currencyCode=$currencyCode, retailPrice=$retailPrice)"

    override fun hashCode(): Int {
      var __result = tierStem.hashCode()
      __result = 31 * __result + tierName.hashCode()
      __result = 31 * __result + countryCode.hashCode()
      __result = 31 * __result + currencyCode.hashCode()
      __result = 31 * __result + retailPrice.hashCode()
      return __result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RealTierForUsa) return false
      if (tierStem != other.tierStem) return false
      if (tierName != other.tierName) return false
      if (countryCode != other.countryCode) return false
      if (currencyCode != other.currencyCode) return false
      if (retailPrice != other.retailPrice) return false
      return true
    }
  }

  class BaseTierForUsa(
    val tierStem: String?,
    val tierName: String?,
    val countryCode: String?,
    val currencyCode: String?,
    val retailPrice: Double?,
  ) {
    override fun toString(): String = "BaseTierForUsa(tierStem=$tierStem, tierName=$tierName, countryCode=$countryCode, currencyCode=$currencyCode, retailPrice=$retailPrice)"

    override fun hashCode(): Int {
      var __result = tierStem.hashCode()
      __result = 31 * __result + tierName.hashCode()
      __result = 31 * __result + countryCode.hashCode()
      __result = 31 * __result + currencyCode.hashCode()
      __result = 31 * __result + retailPrice.hashCode()
      return __result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BaseTierForUsa) return false
      if (tierStem != other.tierStem) return false
      if (tierName != other.tierName) return false
      if (countryCode != other.countryCode) return false
      if (currencyCode != other.currencyCode) return false
      if (retailPrice != other.retailPrice) return false
      return true
    }
  }

  /**
   * Both the list and each of its elements may be null, so callers must check each level; toString
   * prints the type as Course.
   */
  class Course2(
    val nodes: List<Node?>?,
  ) {
    override fun toString(): String = "Course(nodes=$nodes)"

    override fun hashCode(): Int = nodes.hashCode()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Course2) return false
      if (nodes != other.nodes) return false
      return true
    }
  }

  companion object {
    /**
     * Fixed identifier string that id() returns; it is kept as a literal and not derived at
     * runtime.
     */
    const val OPERATION_ID: String = "49ac285d815290e9e9122a32d83a62e3752201c73a0bfa840b543a3b03400b4a"

    /**
     * Each ${'$'} puts a literal dollar sign into the text so the GraphQL variables are not read
     * as Kotlin string templates. The query aliases courses(id:) as course and passes platform as
     * the os argument to every tier field.
     */
    const val OPERATION_DOCUMENT: String = "query getCoursePrice(${'$'}id: Int!, ${'$'}countryCode: String!, ${'$'}platform: String!) { course: courses(id: ${'$'}id) { nodes { id realPrice finalPriceInApp proProgramCreditsToRedeem realTier(countryCode: ${'$'}countryCode, os: ${'$'}platform) { tierStem tierName countryCode currencyCode retailPrice } baseTier(countryCode: ${'$'}countryCode, os: ${'$'}platform) { tierStem tierName countryCode currencyCode retailPrice } realTierForUsa(os: ${'$'}platform) { tierStem tierName countryCode currencyCode retailPrice } baseTierForUsa(os: ${'$'}platform) { tierStem tierName countryCode currencyCode retailPrice } } } }"

    /**
     * Operation name that name() returns; it matches the name declared in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "getCoursePrice"
  }
}
