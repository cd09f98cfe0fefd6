/*
 * Maps view type integers to adapter delegates and sends each bind to the delegate registered for
 * the holder's view type.
 */
package ui.adapter.delegates;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.collection.SparseArrayCompat;

public final class DelegatesManager<T> {

  /**
   * Passed to delegates in place of null payloads, so a delegate never receives a null list.
   */
  public static final List<Object> emptyPayloads = Collections.emptyList();

  public final SparseArrayCompat<AdapterDelegate<T>> delegates = new SparseArrayCompat<>();

  public final AdapterDelegate<T> getDelegate(int viewType) {

    final AdapterDelegate<T> adapterDelegate = delegates.get(viewType, null);

    return adapterDelegate;
  }

  public final void onBindViewHolder(ArrayList<T> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {

    final AdapterDelegate<T> delegate = getDelegate(holder.getItemViewType());
    // An unregistered view type throws with the position and type in the message rather than
    // leaving the row unbound.
    if (delegate == null) {
      throw new NullPointerException("No delegate found for item at position = " +
          position +
          " for viewType = " +
          holder.getItemViewType());
    }

    delegate.onBindViewHolder(items, position, holder, payloads == null ? emptyPayloads : payloads);
  }

}
