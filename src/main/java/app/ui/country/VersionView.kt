/*
 * Row view for a VersionItem that inflates its data-binding layout into itself during
 * construction; it adds no click handling or logic of its own.
 */
package app.ui.country

import androidx.databinding.DataBindingUtil
import com.ixdabex.honeyandroid.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.adapter.DataBindingView
import app.databinding.ListHandlerBinding

class VersionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DataBindingView<ListHandlerBinding, VersionItem>(context, attrs, defStyleAttr) {

    override val binding: ListHandlerBinding = DataBindingUtil.inflate<ListHandlerBinding>(
        LayoutInflater.from(context), R.layout.version_view,
        this,
        true
    )
}
