/*
 * Starts and stops an ImageView's Animatable drawable with a lifecycle: onStart and onStop set
 * started and call updateAnimation, and replaceDrawable swaps the drawable under the same state.
 */
package ui.animation2

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DrawableAnimationObserver(val view: ImageView) : DefaultLifecycleObserver {
	var started = false

	/**
	 * Returns early when the drawable is null or not Animatable; otherwise runs or halts it to
	 * match started.
	 */
	fun updateAnimation() {
		val animatable = view.drawable as? Animatable ?: return

		if (started) {
			animatable.start()
		} else {
			animatable.stop()
		}
	}

	/**
	 * Stops the outgoing drawable first so it is left stopped after it is detached from the view.
	 */
	fun replaceDrawable(drawable: Drawable?) {
		(view.drawable as? Animatable)?.stop()
		view.setImageDrawable(drawable)

		updateAnimation()
	}

	override fun equals(other: Any?): Boolean {
		return (this === other) || (other is DrawableAnimationObserver && this.view == other.view)
	}

	override fun hashCode(): Int {
		return view.hashCode()
	}

	override fun onCreate(owner: LifecycleOwner) {
		super.onCreate(owner)
	}

	override fun onStart(owner: LifecycleOwner) {
		started = true

		updateAnimation()
	}

	override fun onResume(owner: LifecycleOwner) {
		super.onResume(owner)
	}

	override fun onPause(owner: LifecycleOwner) {
		super.onPause(owner)
	}

	override fun onStop(owner: LifecycleOwner) {
		started = false

		updateAnimation()
	}

	override fun onDestroy(owner: LifecycleOwner) {
		super.onDestroy(owner)
	}
}
