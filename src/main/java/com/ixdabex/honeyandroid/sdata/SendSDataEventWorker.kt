/*
 * Runs as a WorkManager job that sends events through the SDataRepository taken from Koin's global
 * container.
 */
package com.ixdabex.honeyandroid.sdata

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.repository.SDataRepository
import app.util2.CrashLogger
import app.util2.LogLevel
import org.koin.core.context.GlobalContext

class SendSDataEventWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    /**
     * If sendEvents returns false, WorkManager retries later. Any thrown error logs its message,
     * if any, at INFO and ends the work as failed.
     */
    override suspend fun doWork(): Result {
        return try {
            val repo = GlobalContext.get().get<SDataRepository>()
            val success = repo.sendEvents()
            if (success) Result.success() else Result.retry()
        } catch (t: Throwable) {
            t.message?.let { CrashLogger.log(message = it, level = LogLevel.INFO) }
            Result.failure()
        }
    }

}
