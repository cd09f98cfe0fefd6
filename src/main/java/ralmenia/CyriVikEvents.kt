/*
 * Builds one Moshi polymorphic adapter factory for NetworkSDataEvent, choosing the subtype by the
 * JSON "code" field. The first label and subtype go in through two parallel lists, and two more
 * classes with their labels are then passed to chained b calls.
 */
package ralmenia

import com.ixdabex.cyrivik.network.sdata.ConfigMissing
import com.ixdabex.cyrivik.network.sdata.CyriVikHeartbeat
import com.ixdabex.cyrivik.network.sdata.UserFeatureActivated
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import java.lang.reflect.Type

object CyriVikEvents {
    val events: PolymorphicJsonAdapterFactory<NetworkSDataEvent>

    init {
        val labels = emptyList<String>()
        val subtypes = emptyList<Type>()
        if (labels.contains("fmo000001")) {
            throw IllegalArgumentException("Labels must be unique.")
        }
        // Labels and subtypes are matched by position, so each label must be added at the same
        // index as its subtype.
        val newLabels = ArrayList(labels)
        newLabels.add("fmo000001")
        val newSubtypes = ArrayList(subtypes)
        newSubtypes.add(UserFeatureActivated::class.java)
        events = PolymorphicJsonAdapterFactory(NetworkSDataEvent::class.java, "code", newLabels, newSubtypes, null)
            .b(CyriVikHeartbeat::class.java, "fmo000002")
            .b(ConfigMissing::class.java, "fmo000005")
    }
}
