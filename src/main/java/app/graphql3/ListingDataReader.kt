/*
 * Builds ComparisonProductsQuery.ComparisonProduct by reading ten fields in RESPONSE_FIELDS order
 * and passing them to the constructor in that order. Nested values come from other readers:
 * benefits from ReadFragmentRefFn, objects from ReadUserProfileFn, ProductDetailReader,
 * StoreMapper and ProductListMapper. Fields read with !! are required and throw when absent; the
 * others may be null.
 */
package app.graphql3

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object ListingDataReader : Lambda<ComparisonProductsQuery.ComparisonProduct>(1),
    Function1<ResponseReader, ComparisonProductsQuery.ComparisonProduct> {

  override fun invoke(reader: ResponseReader): ComparisonProductsQuery.ComparisonProduct {
    val val1 = reader.readString(ComparisonProductsQuery.ComparisonProduct.RESPONSE_FIELDS[0])!!
    val val2 = reader.readList(ComparisonProductsQuery.ComparisonProduct.RESPONSE_FIELDS[1], ReadFragmentRefFn)!!
    // Copies the benefits into a non-null list, and a null element makes the !! throw.
    val destination1 = mutableListOf<ComparisonProductsQuery.Benefit>()
    for (item in val2) {
      destination1.add(item!!)
    }
    val val3 = reader.readObject(ComparisonProductsQuery.ComparisonProduct.RESPONSE_FIELDS[2], ReadUserProfileFn)
    val val4 = reader.readBoolean(ComparisonProductsQuery.ComparisonProduct.RESPONSE_FIELDS[3])!!
    val val5 = reader.readBoolean(ComparisonProductsQuery.ComparisonProduct.RESPONSE_FIELDS[4])!!
    val val6 = reader.readObject(ComparisonProductsQuery.ComparisonProduct.RESPONSE_FIELDS[5], ProductDetailReader)
    // This object is required and cast to Product2, so a null throws NullPointerException and any
    // other result type from StoreMapper throws ClassCastException.
    val val7 = reader.readObject(ComparisonProductsQuery.ComparisonProduct.RESPONSE_FIELDS[6], StoreMapper)!! as ComparisonProductsQuery.Product2
    // The custom scalar at index 7 is cast to String after the null check, so the scalar adapter
    // in use must produce a String.
    val val8 = reader.readCustomType(ComparisonProductsQuery.ComparisonProduct.RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)!! as kotlin.String
    val val9 = reader.readInt(ComparisonProductsQuery.ComparisonProduct.RESPONSE_FIELDS[8])!!
    val val10 = reader.readObject(ComparisonProductsQuery.ComparisonProduct.RESPONSE_FIELDS[9], ProductListMapper)
    return ComparisonProductsQuery.ComparisonProduct(val1, destination1, val3, val4, val5, val6, val7, val8, val9, val10)
  }
}
