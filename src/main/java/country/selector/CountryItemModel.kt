/*
 * Holds one country's display name and whether it is currently selected.
 */
package country.selector

data class CountryItemModel(val name: String, val isChecked: Boolean)
