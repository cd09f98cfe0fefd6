/*
 * Row view holding a switch bound to a NotificationItemModel. bind sets the switch from the
 * model's checked snapshot and forwards user toggles to the model's onNotificationChanged.
 */
package app.notifications

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.adapter.BindableView
import androidx.databinding.DataBindingUtil
import app.databinding.NotificationSwitchBindingBase as NotificationItemBinding
import com.ixdabex.honeyandroid.R

class NotificationItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr), BindableView<NotificationItemModel> {

    val binding: NotificationItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.notification_item, this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onRecycled() {}

    override fun bind(viewModel: NotificationItemModel, lifecycleOwner: LifecycleOwner) {
        // Clearing the listener first stops the isChecked assignment below from firing the
        // previous model's callback when a recycled row is rebound.
        binding.notificationSwitch.setOnCheckedChangeListener(null)
        binding.setItem(viewModel)
        binding.lifecycleOwner = lifecycleOwner

        viewModel.checked.also { checkedValue ->
            val notifSwitch = binding.notificationSwitch
            notifSwitch.isChecked = checkedValue
            // The listener looks up binding.item when it fires, so it reports the new switch state
            // for whichever model is bound at that moment.
            notifSwitch.setOnCheckedChangeListener { _, isChecked ->
                binding.item?.let { model ->
                    model.onNotificationChanged(model.notificationItem, model.isPrimary, isChecked)
                }
            }
        }
    }
}
