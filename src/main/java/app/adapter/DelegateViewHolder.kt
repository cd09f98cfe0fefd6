/*
 * Plain ViewHolder that wraps a delegate-created view and holds no state.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DelegateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
