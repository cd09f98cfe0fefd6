/*
 * Declares the Retrofit call that fetches client feature monitors with a GET, sending the request
 * object as the variables query parameter.
 */
package app.cyrivik

import com.ixdabex.cyrivik.network.api.contracts.GetClientFeatureMonitorsReq
import com.ixdabex.cyrivik.network.api.models.ClientFeatureMonitors
import retrofit2.http.GET
import retrofit2.http.Query

interface CyriVikDataService {
    @GET("v3?operationName=mobile_getClientFeatureMonitors&operationVersion=1")
    suspend fun getClientFeatureMonitors(
        @Query("variables")
        req: GetClientFeatureMonitorsReq,
    ): ClientFeatureMonitors
}
