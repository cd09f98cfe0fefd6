/*
 * Exposes DroplistFragmentMapper.parse as a function that turns a response reader into a
 * DroplistFragment.
 */
package app.graphql3

import app.store2.DroplistFragment
import com.apollographql.apollo.api.internal.ResponseReader

object ProductRecordReader : Function1<ResponseReader, DroplistFragment> {

  @Override
  override fun invoke(reader: ResponseReader): DroplistFragment {
    return DroplistFragment.DroplistFragmentMapper.parse(reader)
  }
}
