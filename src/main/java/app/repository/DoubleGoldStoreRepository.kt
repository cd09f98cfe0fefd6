/*
 * Asks the API whether a store has double gold activated and turns the answer into a Result
 * holding DoubleGoldStoreInfo, or null when no activation is found. isDoubleGoldActivated reduces
 * that Result to a Boolean, while getDoubleGoldActivationStatus runs the query on the IO
 * dispatcher and maps errors and records.
 */
package app.repository

import kotlinx.coroutines.Dispatchers
import app.network.HoneyApi2 as ApiClient
import app.network.Result
import app.graphql3.DoubleGoldActivationQuery
import app.storefront.model.DoubleGoldStoreInfo
import java.time.OffsetDateTime

class DoubleGoldStoreRepository(
  private val honeyApi: ApiClient
): ApiTypeNames {

  override suspend fun isDoubleGoldActivated(storeId: String): Boolean {
    val doubleGoldStoreInfo = getDoubleGoldActivationStatus(storeId)

    // A 401 becomes Success(null) below, so it reads as false here, just like any other failure.
    return (doubleGoldStoreInfo is Result.Success) && (doubleGoldStoreInfo.value != null)
  }

  suspend fun getDoubleGoldActivationStatus(storeId: String): Result<DoubleGoldStoreInfo?> {
    val apiResult = honeyApi.query(
      dispatcher = Dispatchers.IO,
      query = DoubleGoldActivationQuery(storeId)
    )

    return when (apiResult) {
      // Failure 401: Returning empty Success
      is Result.Failure -> {
        // Only an error message containing 401 is softened; a null error or null message falls
        // into the logged failure branch.
        if(apiResult.error?.message?.contains("401") == true) {
          Result.Success(null)
        } else {
          logging.Logger2.error(
            "Double gold check error " +
            "${apiResult.error}")

          Result.Failure(apiResult.throwable)
        }
      }
      // Success
      is Result.Success -> {
        val data = apiResult.value
        // Only the first activation record counts; an empty list gives null.
        val doubleGoldStoreInfo = data.getDoubleGoldActivationByUserIdStoreId
          .firstOrNull()
          ?.let { doubleGold ->
            val expirationDate = OffsetDateTime.parse(doubleGold.expires as String)?.toInstant()?.toEpochMilli() ?: 0L
            // Both timestamps become epoch milliseconds, e.g. 1970-01-01T00:00:01Z becomes 1000.
            val activationDate = OffsetDateTime.parse(doubleGold.created as String)?.toInstant()?.toEpochMilli() ?: 0L
            DoubleGoldStoreInfo(
              storeId = storeId,
              expires = expirationDate,
              created = activationDate)
          }

        logging.Logger2.debug("Returning double gold status - $doubleGoldStoreInfo")

        Result.Success(doubleGoldStoreInfo)
      }
    }
  }
}

/**
 * A suspending check keyed by storeId that returns a plain Boolean.
 */
interface ApiTypeNames {
	suspend fun isDoubleGoldActivated(storeId: String): Boolean
}
