package adapter

import androidx.lifecycle.Lifecycle
import app.adapter.ClassDelegate
import app.adapter.DelegateAdapter
import app.adapter.Item

/** One list fed by two sources: [update] gives the rows on top, [submitData] the loaded store pages below them. */
class MultiTypeAdapter(types: List<ClassDelegate>) : DelegateAdapter(types) {
    private var head: List<Item> = emptyList()
    private var pages: List<Item> = emptyList()

    fun update(rows: List<Item>?) {
        head = rows.orEmpty()
        replaceItems(head + pages)
    }

    fun submitData(types: List<ClassDelegate>, lifecycle: Lifecycle, rows: List<Item>) {
        pages = rows
        replaceItems(head + pages)
    }
}
