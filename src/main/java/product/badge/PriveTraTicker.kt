package product.badge

import android.os.Handler
import android.os.Looper

// While running is set, tickRunnable calls onTick on the main thread every intervalMillis.
class PriveTraTicker(val onTick: () -> Unit) {
	/**
	 * Setting this alone starts nothing; tickRunnable must also be posted.
	 */
	var running = false
	val handler = Handler(Looper.getMainLooper())
	val intervalMillis = 1000L
	val tickRunnable = BadgeTickRunnable( this)
}
