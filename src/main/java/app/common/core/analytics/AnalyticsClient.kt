package app.common.core.analytics

import analytics.SdataTracker
import app.util2.CrashLogger
import app.util2.LogLevel
import java.util.Date
import org.koin.core.context.GlobalContext

/** Screen views for the event log, recorded as the other screens record them inline. */
object AnalyticsClient {
    /** Records [screenName] as the current screen only when the current screen changes. */
    fun trackScreen(screenName: String) {
        val screenTracker = GlobalContext.get().get<SdataTracker>()
        if (screenName != screenTracker.currentScreen) {
            screenTracker.previousScreen = screenTracker.currentScreen
            screenTracker.currentScreen = screenName
            screenTracker.currentScreenStart = Date()
            screenTracker.screenListener.trackScreen(screenName)
            CrashLogger.log("ScreenView: $screenName", LogLevel.BREADCRUMB)
        }
    }
}
