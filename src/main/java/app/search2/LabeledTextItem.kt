/*
 * Base item whose text model is built once from the trimmed label and search text, with a null
 * search text becoming empty.
 */
package app.search2

import app.adapter.Item
import app.ui.common2.SearchTextModel

abstract class LabeledTextItem(
    val label: String,
    searchText: String?,
    val hint: String?,
    val onChange: ((text:String)->Unit)?,
):Item{
    val normalized = SearchTextModel(label.trim(), searchText?.trim() ?: "")
}
