/*
 * Recycler adapter for onboarding value propositions; each row binds an icon, a description and an
 * enabled flag. Entries with a disclaimer also get a terms button that calls the exclusions
 * navigation callback. View holders carry the adapter's lifecycle owner so that this button can be
 * bound in onBindViewHolder.
 */
package app.onboarding

import androidx.databinding.DataBindingUtil

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TermsMenuBinding
import app.dialog.ExclusionsTextItem
import app.storefront.model.OnboardingValueProp
import com.ixdabex.honeyandroid.R

class ValuePropListAdapter(
    private val values: List<OnboardingValueProp>?,
    private val exclusionsNav: (String?) -> Unit,
    private val lifecycleOwner: LifecycleOwner?
) : RecyclerView.Adapter<ValuePropListAdapter.ValuePropViewHolder>() {

    override fun getItemCount(): Int = values?.size ?: 0

    override fun onBindViewHolder(holder: ValuePropViewHolder, pos: Int) {
        if (values.isNullOrEmpty()) return

        // The position wraps into the list, so position 5 with 4 values binds values[1]; a null or
        // empty list binds nothing.
        val index = pos % values.size
        val value = values[index]

        val icon = value.valuePropImageRes
        val desc = value.valuePropDesc
        val isEnabled = value.showDisclaimer

        holder.binding.apply {
            setMenuIndex(icon)
            setTitle(desc)
            setIsEnabled(isEnabled)

            // The terms button is bound only when a disclaimer is shown and a lifecycle owner
            // exists; otherwise it is left untouched.
            if (isEnabled) {
                holder.lifecycleOwner?.let {
                    val termsOfUse = ExclusionsTextItem(
                        titleResId = R.string.onboarding_terms_text_button,
                        onClick = exclusionsNav
                    )
                    termsMenuButton.bind(termsOfUse, it)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ValuePropViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<TermsMenuBinding>(layoutInflater, R.layout.onboarding_value_prop_item, parent, false)
        return ValuePropViewHolder(binding, lifecycleOwner)
    }

    class ValuePropViewHolder(
        val binding: TermsMenuBinding,
        val lifecycleOwner: LifecycleOwner?
    ) : RecyclerView.ViewHolder(binding.root)
}
