/*
 * Models one deal insight object from a GraphQL response as an Apollo fragment. The outer class
 * keeps the __typename and type that every insight shares, and one nullable property per concrete
 * insight type holds that type's own fields. Each nested As* wrapper repeats __typename and type
 * and carries a required data object (Data through Data8) with the type-specific values. Every
 * class pairs its constructor with a companion fields array of ResponseField descriptors listing
 * the same fields in the same order, and each descriptor's optional flag matches whether the
 * Kotlin property is nullable.
 */
package app.store2

import app.search.CustomScalarType
import app.search.PriveTraType
import com.apollographql.apollo.api.ResponseField

/**
 * Which As* property applies depends on __typename. Each fragment entry in the companion array
 * carries a type condition naming one concrete type, so for an object whose __typename is
 * DorbeToOffer only the DorbeToOffer entry matches and the other As* properties are expected to be
 * null. The As* properties are independent constructor values, so nothing in this class checks how
 * many of them are set.
 */
data class DorbeToFragment(
  val __typename: String,
  // The type of deal insight
  val type: PriveTraType,
  val asDorbeToBestSeller: AsDorbeToBestSeller?,
  val asDorbeToCheapestPriceSince: AsDorbeToCheapestPriceSince?,
  val asDorbeToCouponSuccess: AsDorbeToCouponSuccess?,
  val asDorbeToDroplistedUserCount: AsDorbeToDroplistedUserCount?,
  val asDorbeToDroplistedUserCount1: AsDorbeToDroplistedUserCount1?,
  val asDorbeToFirstPriceDrop: AsDorbeToFirstPriceDrop?,
  val asDorbeToFreeShipping: AsDorbeToFreeShipping?,
  val asDorbeToOffer: AsDorbeToOffer?,
  val asDorbeToPriceHistory: AsDorbeToPriceHistory?
) {
  /**
   * Best-seller variant; its data holds a category name and an integer rank, both required.
   */
  data class AsDorbeToBestSeller(
    val __typename: String,
    // The type of deal insight
    val type: PriveTraType,
    val data: Data
  ) {
    companion object {
      /**
       * All three descriptors pass false as the optional flag. data is declared with forObject, so
       * its nested fields are described separately by Data.fields rather than here.
       */
      val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null),
        ResponseField.forObject("data", "data", null, false, null)
      )
    }
  }

  /**
   * Payload for the best-seller variant; neither category nor rank may be null, matching the false
   * optional flags below.
   */
  data class Data(
    val __typename: String,
    val category: String,
    val rank: Int
  ) {
    companion object {
      val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("category", "category", null, false, null),
        ResponseField.forInt("rank", "rank", null, false, null)
      )
    }
  }

  /**
   * Cheapest-price-since variant; its Data1 payload mixes required integers, a timestamp and one
   * nullable integer.
   */
  data class AsDorbeToCheapestPriceSince(
    val __typename: String,
    // The type of deal insight
    val type: PriveTraType,
    val data: Data1
  ) {
    companion object {
      val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null),
        ResponseField.forObject("data", "data", null, false, null)
      )
    }
  }

  /**
   * lastTimeSinceCheaperPrice is typed Any because it is a TIMESTAMP custom scalar, so callers
   * must cast it to whatever type that scalar is mapped to. percentOff is the only nullable field
   * here and may be absent even when the insight itself is present.
   */
  data class Data1(
    val __typename: String,
    val dropAmount: Int,
    val dropPeriodDays: Int,
    val lastTimeSinceCheaperPrice: Any,
    val percentOff: Int?
  ) {
    companion object {
      /**
       * The percentOff descriptor passes true as the optional flag, the counterpart of Int? in the
       * constructor; changing one without the other puts the model and its descriptor out of step.
       */
      val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("dropAmount", "dropAmount", null, false, null),
        ResponseField.forInt("dropPeriodDays", "dropPeriodDays", null, false, null),
        ResponseField.forCustomType("lastTimeSinceCheaperPrice", "lastTimeSinceCheaperPrice", null, false, CustomScalarType.TIMESTAMP, null),
        ResponseField.forInt("percentOff", "percentOff", null, true, null)
      )
    }
  }

  /**
   * Coupon-success variant whose payload is a single Double rate.
   */
  data class AsDorbeToCouponSuccess(
    val __typename: String,
    // The type of deal insight
    val type: PriveTraType,
    val data: Data2
  ) {
    companion object {
      val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null),
        ResponseField.forObject("data", "data", null, false, null)
      )
    }
  }

  /**
   * successRate is a required Double, and no range is checked on it here.
   */
  data class Data2(
    val __typename: String,
    val successRate: Double
  ) {
    companion object {
      val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("successRate", "successRate", null, false, null)
      )
    }
  }

  /**
   * User-count variant. Data3 has the same shape as Data4 but is a separate type, so a value of
   * one cannot be assigned where the other is expected.
   */
  data class AsDorbeToDroplistedUserCount(
    val __typename: String,
    // The type of deal insight
    val type: PriveTraType,
    val data: Data3
  ) {
    companion object {
      val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null),
        ResponseField.forObject("data", "data", null, false, null)
      )
    }
  }

  data class Data3(
    val __typename: String,
    val numUsers: Int
  ) {
    companion object {
      val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("numUsers", "numUsers", null, false, null)
      )
    }
  }

  /**
   * Wrapper with the same three fields as AsDorbeToDroplistedUserCount, carrying Data4 instead of
   * Data3.
   */
  data class AsDorbeToDroplistedUserCount1(
    val __typename: String,
    // The type of deal insight
    val type: PriveTraType,
    val data: Data4
  ) {
    companion object {
      val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null),
        ResponseField.forObject("data", "data", null, false, null)
      )
    }
  }

  data class Data4(
    val __typename: String,
    val numUsers: Int
  ) {
    companion object {
      val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("numUsers", "numUsers", null, false, null)
      )
    }
  }

  /**
   * First-price-drop variant; its payload pairs a timestamp with an optional percentage value.
   */
  data class AsDorbeToFirstPriceDrop(
    val __typename: String,
    // The type of deal insight
    val type: PriveTraType,
    val data: Data5
  ) {
    companion object {
      val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null),
        ResponseField.forObject("data", "data", null, false, null)
      )
    }
  }

  /**
   * lastPriceDropTime is a required TIMESTAMP custom scalar held as Any, while percentOff is
   * nullable, as it is in Data1.
   */
  data class Data5(
    val __typename: String,
    val lastPriceDropTime: Any,
    val percentOff: Int?
  ) {
    companion object {
      val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("lastPriceDropTime", "lastPriceDropTime", null, false, CustomScalarType.TIMESTAMP, null),
        ResponseField.forInt("percentOff", "percentOff", null, true, null)
      )
    }
  }

  /**
   * Free-shipping variant whose payload has one required field.
   */
  data class AsDorbeToFreeShipping(
    val __typename: String,
    // The type of deal insight
    val type: PriveTraType,
    val data: Data6
  ) {
    companion object {
      val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null),
        ResponseField.forObject("data", "data", null, false, null)
      )
    }
  }

  /**
   * priceThreshold is held as Any because its descriptor declares it a custom scalar, so reading
   * it needs a cast.
   */
  data class Data6(
    val __typename: String,
    val priceThreshold: Any
  ) {
    companion object {
      val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("priceThreshold", "priceThreshold", null, false, CustomScalarType.TIMESTAMP, null)
      )
    }
  }

  /**
   * Offer variant; its payload pairs an end date with an integer offer value.
   */
  data class AsDorbeToOffer(
    val __typename: String,
    // The type of deal insight
    val type: PriveTraType,
    val data: Data7
  ) {
    companion object {
      val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null),
        ResponseField.forObject("data", "data", null, false, null)
      )
    }
  }

  /**
   * endDate is a required TIMESTAMP scalar held as Any and offerValue is a required Int; neither
   * is nullable, so every Data7 carries both.
   */
  data class Data7(
    val __typename: String,
    val endDate: Any,
    val offerValue: Int
  ) {
    companion object {
      val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("endDate", "endDate", null, false, CustomScalarType.TIMESTAMP, null),
        ResponseField.forInt("offerValue", "offerValue", null, false, null)
      )
    }
  }

  /**
   * Price-history variant, the last of the nine As* wrappers.
   */
  data class AsDorbeToPriceHistory(
    val __typename: String,
    // The type of deal insight
    val type: PriveTraType,
    val data: Data8
  ) {
    companion object {
      val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null),
        ResponseField.forObject("data", "data", null, false, null)
      )
    }
  }

  /**
   * Combines an integer dayRange, a priceInsightType kept as a plain String rather than an enum,
   * and two Doubles. All five descriptors are non-optional.
   */
  data class Data8(
    val __typename: String,
    val dayRange: Int,
    val priceInsightType: String,
    val pricePercentage: Double,
    val priceVariation: Double
  ) {
    companion object {
      val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("dayRange", "dayRange", null, false, null),
        ResponseField.forString("priceInsightType", "priceInsightType", null, false, null),
        ResponseField.forDouble("pricePercentage", "pricePercentage", null, false, null),
        ResponseField.forDouble("priceVariation", "priceVariation", null, false, null)
      )
    }
  }

  companion object {
    /**
     * The first two entries describe the shared __typename and type. The nine forFragment entries
     * that follow all use __typename as both names and differ only in their type condition, which
     * limits each entry to objects whose __typename equals the listed name. Their order follows
     * the As* constructor properties, from best seller through price history.
     */
    val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forEnum("type", "type", null, false, null),
      ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("DorbeToBestSeller")))),
      ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("DorbeToCheapestPriceSince")))),
      ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("DorbeToCouponSuccess")))),
      ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("DorbeToDroplistedUserCount")))),
      ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("DorbeToDroplistedUserCount")))),
      ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("DorbeToFirstPriceDrop")))),
      ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("DorbeToFreeShipping")))),
      ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("DorbeToOffer")))),
      ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("DorbeToPriceHistory"))))
    )
  }
}
