/*
 * Contract for one view type in a delegate-based RecyclerView adapter: report whether it handles a
 * type, create its holder, and bind an item by position with payloads.
 */
package ui.adapter.delegates;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.DelegateViewHolder;

public abstract class AdapterDelegate<T> {

  public abstract boolean isForViewType(int viewType, ArrayList<T> items);

  public abstract void onBindViewHolder(ArrayList<T> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads);

  public abstract DelegateViewHolder createViewHolder(RecyclerView parent);

}
