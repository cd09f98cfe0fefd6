/*
 * Moves a view opposite to the AppBarLayout it depends on, so a bottom bar slides away as the app
 * bar scrolls off.
 */
package com.ixdabex.honeyandroid.ui.shared

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class BottomBarBehavior<V : View> @JvmOverloads constructor(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<V>(context, attrs){
    private var defaultDependencyTop = -1

    override fun layoutDependsOn(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        // -1 marks that no baseline exists yet; the app bar's first top is kept as the resting
        // position.
        if (defaultDependencyTop == -1) {
            defaultDependencyTop = dependency.top
        }
        //translate view by difference - we want to move inverse and the bar is below
        child.translationY = (-dependency.top + defaultDependencyTop).toFloat()
        // Example: a baseline of 0 and an app bar top of -56 give translationY 56. Returning true
        // reports that the child's position changed.
        return true
    }
}
