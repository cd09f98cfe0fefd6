/*
 * Runs one tick, then reposts itself while the ticker keeps running.
 */
package product.badge

class BadgeTickRunnable(private val ticker: PriveTraTicker) : Runnable {
	override fun run() {
		if (ticker.running) {
			ticker.onTick()
			ticker.handler.postDelayed(this, ticker.intervalMillis)
		}
	}
}
