/*
 * Switches a container between a loading overlay, an error overlay with a retry button, and its
 * own content children, according to a LoadState. Each overlay is reused if a view with its ID
 * already exists, and is otherwise inflated and added as a child on first access. onFinishInflate
 * sets the starting loading look, and renderTaskState then picks the visible part and fires the
 * retry or success callback.
 */
package com.ixdabex.sharedui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.cbs.storecarousel.StateSuccessListener
import com.ixdabex.honeyandroid.R
import com.paypal.uicomponents.UiButton
import com.paypal.uicomponents.UiLoadingSpinner
import app.callbacks2.DispatchingClickListener
import app.ui.color.LoadState
import app.view.ViewUtils as ArrayUtils
import androidx.core.view.children

class UiTaskStateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val inflater = LayoutInflater.from(context)

    /**
     * The checks run only after a fresh inflation. missingId follows the check in progress, so the
     * exception names the first absent view, checking the retry button before the title. A root
     * that is not a ConstraintLayout fails the cast with ClassCastException instead.
     */
    private val errorView: View by lazy {
        findViewById<View>(R.id.honey_ui_task_state_error) ?: run {
            // Inflate and attach the error layout, then check its required views
            val root = inflater.inflate(R.layout.honey_ui_task_state_error, this, false)
            addView(root)
            val layout = root as ConstraintLayout
            var missingId = R.id.honey_ui_task_state_error_retry_button
            if (ViewBindings.findChildViewById(root, R.id.honey_ui_task_state_error_retry_button) as UiButton? != null) {
                missingId = R.id.honey_ui_task_state_error_title
                if (ViewBindings.findChildViewById(root, R.id.honey_ui_task_state_error_title) as TextView? != null) {
                    return@run layout
                }
            }
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        }
    }

    private val loadingView: View by lazy {
        // The existence lookup and the spinner check use the same ID, so any view that already
        // carries that ID, the spinner included, is taken as loadingView without inflating
        // anything.
        findViewById<View>(R.id.honey_ui_task_state_loading) ?: run {
            // Inflate and attach the loading layout, then check its spinner
            val root = inflater.inflate(R.layout.honey_ui_task_state_loading, this, false)
            addView(root)
            if (ViewBindings.findChildViewById(root, R.id.honey_ui_task_state_loading) as UiLoadingSpinner? == null) {
                throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.honey_ui_task_state_loading)
                )
            }
            root as FrameLayout
        }
    }

    /**
     * Reading this forces errorView into existence first. It can be null only when errorView was
     * reused rather than inflated and lacks the retry button.
     */
    private val errorButtonView: View? by lazy {
        errorView.findViewById<View>(R.id.honey_ui_task_state_error_retry_button)
    }

    /**
     * Held at true, so the loadingEnabled terms in renderTaskState and onFinishInflate come down
     * to the state checks alone.
     */
    private val loadingEnabled: Boolean = true

    fun setContentVisible(taskState: Boolean) {
        children
            .filter { it != loadingView } // filter out the loading view
            .filter { it != errorView } // filter out the error view
            .forEach { ArrayUtils.setVisible(it, taskState) } // set visible or invisible
    }


    internal fun renderTaskState(
        taskState: LoadState<*>,
        clickListener: DispatchingClickListener,
        successListener: StateSuccessListener,
    ) {
        // Idle shows loading with the content hidden. Empty shows the error overlay and arms the
        // retry button. Ready shows the content and passes the state to successListener. Any other
        // state hides all three parts.
        ArrayUtils.setVisible(loadingView, taskState is LoadState.Idle && loadingEnabled)
        ArrayUtils.setVisible(errorView, taskState is LoadState.Empty && loadingEnabled)
        val isSuccess = taskState is LoadState.Ready<*>
        setContentVisible(isSuccess)
        when (taskState) {
            is LoadState.Empty -> errorButtonView?.setOnClickListener(clickListener)
            is LoadState.Ready<*> -> successListener(taskState)
            else -> {
                // Do Nothing
                Unit
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Both overlays are created here before setContentVisible walks the children, so their
        // lazy addView calls don't run inside that walk.
        ArrayUtils.setVisible(loadingView, loadingEnabled)
        ArrayUtils.setVisible(errorView, false)
        setContentVisible(false)
    }
}
