/*
 * Serializes a ProductMetaInput into an Apollo input object by checking each field in declaration
 * order and writing only those whose Input is defined. Absent fields never appear, while an
 * explicit null is still passed to the writer. Strings go through writeString and flags through
 * writeBoolean.
 */
package app.search

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

public class ProductMetaInputAdapter(
  public val `input`: ProductMetaInput,
) : InputFieldMarshaller {
  public override fun marshal(writer: InputFieldWriter) {
    val legacyMerchIdV2 = input.legacyMerchIdV2
    if (legacyMerchIdV2.defined) {
      writer.writeString("legacyMerchIdV2", legacyMerchIdV2.value)
    }

    val legacyVariantIdV2 = input.legacyVariantIdV2
    if (legacyVariantIdV2.defined) {
      writer.writeString("legacyVariantIdV2", legacyVariantIdV2.value)
    }

    // With a default ProductMetaInput, the seven shouldGet flags are written as false and skipTags
    // as true. legacyMerchIdV2, legacyVariantIdV2 and storeLabel are skipped because they default
    // to absent.
    val shouldGetCanonicalProductStats = input.shouldGetCanonicalProductStats
    if (shouldGetCanonicalProductStats.defined) {
      writer.writeBoolean("shouldGetCanonicalProductStats", shouldGetCanonicalProductStats.value)
    }

    val shouldGetDealInsights = input.shouldGetDealInsights
    if (shouldGetDealInsights.defined) {
      writer.writeBoolean("shouldGetDealInsights", shouldGetDealInsights.value)
    }

    val shouldGetInventory = input.shouldGetInventory
    if (shouldGetInventory.defined) {
      writer.writeBoolean("shouldGetInventory", shouldGetInventory.value)
    }

    val shouldGetPriceConfidence = input.shouldGetPriceConfidence
    if (shouldGetPriceConfidence.defined) {
      writer.writeBoolean("shouldGetPriceConfidence", shouldGetPriceConfidence.value)
    }

    val shouldGetPriceHistory = input.shouldGetPriceHistory
    if (shouldGetPriceHistory.defined) {
      writer.writeBoolean("shouldGetPriceHistory", shouldGetPriceHistory.value)
    }

    val shouldGetRelated = input.shouldGetRelated
    if (shouldGetRelated.defined) {
      writer.writeBoolean("shouldGetRelated", shouldGetRelated.value)
    }

    val shouldGetTags = input.shouldGetTags
    if (shouldGetTags.defined) {
      writer.writeBoolean("shouldGetTags", shouldGetTags.value)
    }

    val skipTags = input.skipTags
    if (skipTags.defined) {
      writer.writeBoolean("skipTags", skipTags.value)
    }

    // storeLabel is absent by default, so it appears only when a caller sets it.
    val storeLabel = input.storeLabel
    if (storeLabel.defined) {
      writer.writeString("storeLabel", storeLabel.value)
    }
  }
}
