package ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * An inclusive range from the first to the last visible position.
 */
fun LinearLayoutManager.visibleRange() = IntRange(
    this.findFirstVisibleItemPosition(),
    this.findLastVisibleItemPosition()
)

fun RecyclerView.clearItemDecorations() {
    (itemDecorationCount - 1 downTo 0).forEach { i ->
        removeItemDecorationAt(i)
    }
}

/**
 * Cross-fade two given [RecyclerView]s.
 * @param outgoing The [RecyclerView] which will be hidden.
 * @param incoming The [RecyclerView] which will be revealed.
 */
fun crossFade(
    outgoing: RecyclerView,
    incoming: RecyclerView
) {
    // Shown at zero alpha first so it fades in rather than appearing at once.
    incoming.isVisible = true
    incoming.alpha = 0f

    incoming.animate()
        .alpha(1f)
        .setDuration(10)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) = Unit
        })

    outgoing.animate()
        .alpha(0f)
        .setDuration(10)
        .setListener(object : AnimatorListenerAdapter() {

            override fun onAnimationEnd(animation: Animator) {
                // Hidden only after the fade ends. Alpha stays 0 until a later fade sets it again.
                outgoing.isGone = true
            }
        })
}
