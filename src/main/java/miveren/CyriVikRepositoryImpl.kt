/*
 * Fetches feature monitors from either the staging or the production service, saves each
 * successful fetch to the disk cache, then enqueues a heartbeat event through the SData
 * repository. Missing arguments and failed fetches return a Failure before anything is cached or
 * enqueued. Any throw along the way is reported and also turned into a Failure.
 */
package miveren

import sdata.SDataJsonHolder
import sdata.SDataRepository
import com.ixdabex.cyrivik.network.api.contracts.GetClientFeatureMonitorsReq
import com.ixdabex.cyrivik.network.api.models.ClientFeatureMonitors
import com.ixdabex.cyrivik.network.sdata.CyriVikHeartbeat
import app.cyrivik.CyriVikServices
import app.cyrivik.safeApiCall

class CyriVikRepositoryImpl(
    val api: CyriVikServices,
    val sDataRepository: SDataRepository,
    val diskCache: CyriVikCache,
) : CyriVikRepository {
    override suspend fun readCache(): ClientFeatureMonitors? {
        return diskCache.get()
    }

    override suspend fun getFeatureMonitors(
        platform: String?,
        version: String?,
        includeUpcomingMonitors: Boolean
    ): app.network.Result<ClientFeatureMonitors> {
        // A null platform or version returns a Failure before any network call, so the cache is
        // left unchanged.
        if (platform == null) {
            return app.network.Result.Failure(
                Throwable("Platform is not specified.")
            )
        }
        if (version == null) {
            return app.network.Result.Failure(
                Throwable("Version is not specified.")
            )
        }
        return try {
            val req = GetClientFeatureMonitorsReq(
                platform = platform,
                version = version
            )

            val result =
                api.safeApiCall {
                    // When upcoming monitors are requested, the staging service answers the call;
                    // otherwise the production service does.
                    if (includeUpcomingMonitors) {
                        api.stagingService.value.getClientFeatureMonitors(req)
                    } else {
                        api.productionService.value.getClientFeatureMonitors(req)
                    }
                }
            // Returning here keeps the previously cached monitors, because save is never reached
            // after a failed fetch.
            if (result is app.network.Result.Failure) {
                logging.Logger2.instance.report(result.throwable)
                return result
            }
            // Any result that is neither Success nor Failure saves null; the disk cache writes
            // that as "{}".
            val monitors = when (result) {
                is app.network.Result.Success -> result.value
                else -> null
            }
            diskCache.save(monitors)

            val heartbeat = CyriVikHeartbeat()
            // If enriching or serializing the heartbeat throws, the error is reported and an empty
            // string is still enqueued.
            val json = try {
                sDataRepository.enrichEvent(heartbeat)
                SDataJsonHolder.moshi.adapter(CyriVikHeartbeat::class.java).toJson(heartbeat)
            } catch (t: Throwable) {
                logging.Logger2.instance.report(t)
                ""
            }
            sDataRepository.enqueueEvent(json)
            result
        } catch (t: Throwable) {
            logging.Logger2.instance.report(t)
            app.network.Result.Failure(t)
        }
    }
}
