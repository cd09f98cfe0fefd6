/*
 * Turns a StoreFrontMetaInput into an Apollo input object and picks a writer call for each field
 * type. Plain strings, booleans and ints go straight through, while the enum, list and ID fields
 * are converted first, as the comments below trace.
 */
package app.search

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Writes each defined field of StoreFrontMetaInput under its own name. Absent fields are left out
 * of the object.
 */
public class ProductSearchInputAdapter(
  public val `input`: StoreFrontMetaInput,
) : InputFieldMarshaller {
  public override fun marshal(writer: InputFieldWriter) {
    val availability = input.availability
    if (availability.defined) {
      writer.writeBoolean("availability", availability.value)
    }

    val brands = input.brands
    if (brands.defined) {
      writer.writeString("brands", brands.value)
    }

    val categories = input.categories
    if (categories.defined) {
      writer.writeString("categories", categories.value)
    }

    val colors = input.colors
    if (colors.defined) {
      writer.writeString("colors", colors.value)
    }

    // Each Demographic is written by RawValueListWriter as its rawValue string. A defined null
    // list is passed as null rather than wrapped, and an empty list yields an empty list.
    val demographics = input.demographics
    if (demographics.defined) {
      writer.writeList("demographics", demographics.value?.let { RawValueListWriter(it) })
    }

    val enableCategoryLevelSkip = input.enableCategoryLevelSkip
    if (enableCategoryLevelSkip.defined) {
      writer.writeBoolean("enableCategoryLevelSkip", enableCategoryLevelSkip.value)
    }

    val hotDealsOnly = input.hotDealsOnly
    if (hotDealsOnly.defined) {
      writer.writeBoolean("hotDealsOnly", hotDealsOnly.value)
    }

    // limit, maxPrice, minPrice and offset are forwarded unchanged, so no range check, and no
    // check of minPrice against maxPrice, happens here.
    val limit = input.limit
    if (limit.defined) {
      writer.writeInt(value = limit.value, fieldName = "limit")
    }

    val maxPrice = input.maxPrice
    if (maxPrice.defined) {
      writer.writeInt(value = maxPrice.value, fieldName = "maxPrice")
    }

    val minPrice = input.minPrice
    if (minPrice.defined) {
      writer.writeInt(value = minPrice.value, fieldName = "minPrice")
    }

    val offersOnly = input.offersOnly
    if (offersOnly.defined) {
      writer.writeBoolean("offersOnly", offersOnly.value)
    }

    val offset = input.offset
    if (offset.defined) {
      writer.writeInt(value = offset.value, fieldName = "offset")
    }

    val onSaleOnly = input.onSaleOnly
    if (onSaleOnly.defined) {
      writer.writeBoolean("onSaleOnly", onSaleOnly.value)
    }

    // serviceType is sent as the enum's rawValue string; a defined null reaches writeString as
    // null through the safe call.
    val serviceType = input.serviceType
    if (serviceType.defined) {
      writer.writeString("serviceType", serviceType.value?.rawValue)
    }

    val sizes = input.sizes
    if (sizes.defined) {
      writer.writeString("sizes", sizes.value)
    }

    val sort = input.sort
    if (sort.defined) {
      writer.writeString("sort", sort.value)
    }

    val storeId = input.storeId
    if (storeId.defined) {
      writer.writeString("storeId", storeId.value)
    }

    val tags = input.tags
    if (tags.defined) {
      writer.writeString("tags", tags.value)
    }

    // userId is the only field written as a custom scalar, tagged CustomScalarType.ID, which
    // leaves its encoding to the writer.
    val userId = input.userId
    if (userId.defined) {
      writer.writeCustom("userId", CustomScalarType.ID, userId.value)
    }
  }
}
