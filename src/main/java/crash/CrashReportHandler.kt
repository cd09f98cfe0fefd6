/*
 * Acts as an uncaught-exception handler. It scans the throwable and its cause chain for a frame
 * that AnalyticsSetup flags as SDK-related. On a hit it may map the top-level stack frames to SDK
 * features, record them and report them, and it always sends a crash report. Every crash, related
 * or not, is then passed to the previous handler. The companion uploads stored crash files
 * separately: it loads them, keeps the sendable ones, sorts them and posts the first few. The
 * feature prefix table in FeatureManager is shared state, and it is filled under a lock the first
 * time it is found empty.
 */
package crash

import core.ClickConfig
import com.facebook.internal.FeatureManager
import app.store.header.AnalyticsSetup
import intents.IntentUtils
import org.json.JSONArray
import report.CrashFileFilter
import com.facebook.internal.instrument.InstrumentData
import com.facebook.FacebookSdk
import sdk.SdkSettings
import sdk.UploadCallback
import kotlin.math.min

/**
 * Manages automatic collection and reporting of `Facebook SDK` crash logs.
 */
class CrashReportHandler(
    @JvmField val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    /**
     * Processes a crash or error report for `Facebook SDK`-related exceptions.
     *
     * The handler inspects the stack traces of the throwable and its causes. If one of them is
     * SDK-related, the features found in the stack trace are recorded and a crash report is sent.
     * The previous handler is called afterwards in any case.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        // A single SDK-related frame anywhere in the chain is enough to treat the whole crash as
        // SDK-related.
        var isFacebookRelated = false
        // previous and exception advance together, so the loop ends at a null cause or when a
        // throwable reports itself as its own cause, which would otherwise loop forever.
        var previous: Throwable? = null
        var exception: Throwable? = e

        // Walk the full cause chain so we catch SDK exceptions that aren't the top-level cause.
        outer@ while (exception != null && exception !== previous) {
            for (element in exception.stackTrace) {
                if (AnalyticsSetup.isSdkRelated(element)) {
                    isFacebookRelated = true
                    // The labelled break leaves both loops at the first match, and the rest of the
                    // chain is not scanned.
                    break@outer
                }
            }
            previous = exception
            exception = exception.cause
        }

        if (isFacebookRelated) {
            // Feature detection and the feature report run only when analysis is enabled, but the
            // crash report below is sent in either case.
            if (IntentUtils.analysisEnabled) {
                // A set, so a feature seen in several frames is reported once.
                val features = HashSet<String>()
                // Only the top-level throwable's frames are mapped to features here, even when the
                // SDK frame was found deeper in the cause chain.
                for (element in e.stackTrace) {
                    val className = element.className
                    // Fill the class-prefix table of each feature on first use.
                    val featureMapping = synchronized(FeatureManager) {
                        val mapping = FeatureManager.featureMapping
                        if (mapping.isEmpty()) {
                            mapping[FeatureManager.Feature.AAM] = arrayOf("com.facebook.appevents.aam.")
                            mapping[FeatureManager.Feature.CodelessEvents] = arrayOf("com.facebook.appevents.codeless.")
                            mapping[FeatureManager.Feature.CloudBridge] = arrayOf("com.facebook.appevents.cloudbridge.")
                            mapping[FeatureManager.Feature.ErrorReport] =
                                arrayOf("com.facebook.internal.instrument.errorreport.")
                            mapping[FeatureManager.Feature.AnrReport] =
                                arrayOf("com.facebook.internal.instrument.anrreport.")
                            mapping[FeatureManager.Feature.PrivacyProtection] = arrayOf("com.facebook.appevents.ml.")
                            mapping[FeatureManager.Feature.SuggestedEvents] =
                                arrayOf("com.facebook.appevents.suggestedevents.")
                            mapping[FeatureManager.Feature.RestrictiveDataFiltering] =
                                arrayOf("com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager")
                            mapping[FeatureManager.Feature.IntelligentIntegrity] =
                                arrayOf("com.facebook.appevents.integrity.IntegrityManager")
                            mapping[FeatureManager.Feature.ProtectedMode] =
                                arrayOf("com.facebook.appevents.integrity.ProtectedModeManager")
                            mapping[FeatureManager.Feature.MACARuleMatching] =
                                arrayOf("com.facebook.appevents.integrity.MACARuleMatchingManager")
                            mapping[FeatureManager.Feature.EventDeactivation] =
                                arrayOf("com.facebook.appevents.eventdeactivation.")
                            mapping[FeatureManager.Feature.OnDeviceEventProcessing] =
                                arrayOf("com.facebook.appevents.ondeviceprocessing.")
                            mapping[FeatureManager.Feature.IapLogging] = arrayOf("com.facebook.appevents.iap.")
                            mapping[FeatureManager.Feature.Monitoring] = arrayOf("com.facebook.internal.logging.monitor")
                        }
                        mapping
                    }
                    // A frame whose class matches no prefix stays Unknown, so it is neither stored
                    // nor reported.
                    var feature = FeatureManager.Feature.Unknown
                    // No prefix in the table is a prefix of another, so at most one feature can
                    // match a class name and map order does not change the result. For example,
                    // class com.facebook.appevents.iap.X maps only to IapLogging, and the match is
                    // case-sensitive.
                    search@ for ((key, prefixes) in featureMapping) {
                        for (prefix in prefixes) {
                            if (className.startsWith(prefix, false)) {
                                feature = key
                                break@search
                            }
                        }
                    }
                    if (feature != FeatureManager.Feature.Unknown) {
                        // Writes the feature's key into private preferences with apply(), which
                        // saves asynchronously; the same key is written again for every frame that
                        // matches that feature.
                        FacebookSdk.getApplicationContext()
                            .getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", 0).edit()
                            .putString(feature.toKey(), "16.2.0").apply()
                        features.add(feature.toString())
                    }
                }
                // The feature report is skipped when reporting is off or when no frame matched a
                // known feature.
                if (SdkSettings.isReportingEnabled() && features.isNotEmpty()) {
                    InstrumentData(
                        JSONArray(features),
                    ).send()
                }
            }

            val type =
                InstrumentData.ReportType.CrashReport
            // This is sent for every SDK-related crash, regardless of the analysis and reporting
            // checks above.
            InstrumentData(e, type).send()
        }

        // Should always call the default handler
        defaultHandler?.uncaughtException(t, e)
    }

    companion object {
        @JvmField
        var instance: CrashReportHandler? = null

        /**
         * Sends up to 5 of the stored crash reports that are still sendable, in the order given
         * by [CrashReportComparator].
         */
        fun uploadCrashReports() {
            // Returns before reading the report directory while ClickConfig reports disabled.
            if (ClickConfig.isDisabled()) {
                return
            }
            val fileDirectory = AnalyticsSetup.getReportDirectory()
            // A null directory or a failed listing both give an empty array, and an empty
            // parameter is then still sent below.
            val files = fileDirectory ?.listFiles(CrashFileFilter(0)) ?: arrayOf()
            // Each file is loaded as InstrumentData, and only the ones that report themselves
            // sendable are kept.
            val sendableReports =
                Array<InstrumentData>(files.size) { InstrumentData(files[it]) }
                    .filter { it.isSendable() }
            var sortedReports =
                sendableReports.sortedWith(CrashReportComparator())

            val maxReports = 5
            // Caps the upload at five entries: 8 sendable reports give 5 entries, 3 give 3, and
            // none gives an empty array.
            val numReports = min(sortedReports.size, maxReports)
            val reportParameter = JSONArray()
            for (i in 0 until numReports) {
                reportParameter.put(sortedReports[i])
            }

            // The callback receives the whole sorted list, including any reports beyond the five
            // placed in the parameter.
            AnalyticsSetup.sendReports(
                "crash_reports",
                reportParameter,
                UploadCallback(1, sortedReports)
            )
        }
    }
}
