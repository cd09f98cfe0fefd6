package app.shared.core.iab

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import bindings.ViewBinders

/** Shows the view while the data is true, for as long as the owner lives. */
fun View.bindVisibility(data: LiveData<Boolean>, owner: LifecycleOwner) = ViewBinders.bindVisibility(this, data, owner, null)
