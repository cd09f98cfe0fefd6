/*
 * The four rating levels are declared alphabetically rather than by rank, so their ordinal order
 * does not follow the rating scale.
 */
package app.search

import com.apollographql.apollo.api.EnumValue

/**
 * Values: HIGH_CSR, LOW_CSR, MEDIUM_CSR, VERY_HIGH_CSR
 */
enum class CustomerServiceRating(
  override val rawValue: String,
) : EnumValue {
  HIGH_CSR("HIGH_CSR"),
  LOW_CSR("LOW_CSR"),
  MEDIUM_CSR("MEDIUM_CSR"),
  VERY_HIGH_CSR("VERY_HIGH_CSR"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object
}
