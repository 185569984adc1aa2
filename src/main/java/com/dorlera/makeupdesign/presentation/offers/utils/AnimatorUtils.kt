/*
 * Moves views between a centre slot and left and right side slots by starting parallel property
 * animators for translation, scale, alpha, elevation and Y rotation, and blinks a card's inner
 * content while it turns. A weak map records which side each view was sent to, and showCenter
 * reads it to choose the spin direction. The other helpers load XML animations with optional
 * listener callbacks, slide a panel to reveal or hide terms, cycle a button's gradient colours,
 * and pulse a view's scale.
 */
package com.dorlera.makeupdesign.presentation.offers.utils

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.TimeAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.dorlera.makeupdesign.R
import java.util.WeakHashMap

const val POSITION_LEFT = "left"
const val POSITION_RIGHT = "right"
const val DURATION = 800L

/**
 * Views are keys held weakly, so an entry goes away once its view is no longer used elsewhere.
 */
private val position = WeakHashMap<View, String?>()

/**
 * Reads and writes the same map the slot functions use, so other code can inspect or override a
 * view's recorded side.
 */
var View.positionSub: String?
    get() = position[this]
    set(value) {
        position[this] = value
    }

fun View.showCenter() {
    this.elevation(1f, 3f)
    this.translateX(0f)
    this.translateY(0f)
    this.scale(.9f, 1f)
    this.alpha(.4f, 1f)
    // A card returning from the right spins to -360 and one from the left spins to +360, so the
    // two sides turn in opposite directions.
    if (position[this] == POSITION_RIGHT) {
        this.rotate(-360f)
    } else {
        this.rotate()
    }
    this.hideOnTheBack()
    // The empty string matches neither side constant, so a later showCenter without a side move
    // takes the +360 branch.
    position[this] = ""
}

/**
 * With isFirst true, the card is only placed, with no spin or content blink, which suits initial
 * layout. For a 400 px wide card, it moves to x = -300 and y = 4. A width of 0 before layout gives
 * no offset.
 */
fun View.showLeft(alphaFrom: Float = 0f, isFirst: Boolean = true) {
    this.isVisible = true
    position[this] = POSITION_LEFT
    // The side card's elevation drops from 3 to 1 while the centre card rises from 1 to 3.
    this.elevation(3f, 1f)
    this.translateX(-this.width * .75f)
    this.translateY(this.width * .01f)
    this.scale(1f, .9f)
    this.alpha(alphaFrom, .4f)
    if(!isFirst) {
        this.rotate()
        this.hideOnTheBack()
    }
}

fun View.showRight(alphaFrom: Float = 0f, isFirst: Boolean = true) {
    this.isVisible = true
    position[this] = POSITION_RIGHT
    this.elevation(3f, 1f)
    this.translateX(this.width * .75f)
    this.translateY(this.width * .01f)
    this.scale(1f, .9f)
    this.alpha(alphaFrom, .4f)
    if(!isFirst) {
        this.rotate(-360f)
        this.hideOnTheBack()
    }
}

private fun View.elevation(form: Float, to: Float) {
    val anim = ValueAnimator.ofFloat(form, to)
    anim.addUpdateListener { valueAnimator ->
        this.elevation = valueAnimator.animatedValue as Float
    }
    // The elevation change takes 400 ms, half the 800 ms move.
    anim.duration = DURATION / 2
    anim.start()
}

private fun View.translateX(value: Float) {
    // Given one value, the animator starts from the current translation, so an interrupted move
    // continues from where the view is.
    val anim = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, value)
    anim.duration = DURATION
    anim.start()
}

private fun View.translateY(value: Float) {
    val anim = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, value)
    anim.duration = DURATION
    anim.start()
}

/**
 * Scale starts from an explicit value, so the view jumps to `from` before animating.
 */
private fun View.scale(from: Float, to: Float) {
    val anim = ObjectAnimator.ofFloat(this, View.SCALE_X, from, to)
    anim.duration = DURATION
    anim.start()
    val anim2 = ObjectAnimator.ofFloat(this, View.SCALE_Y, from, to)
    anim2.duration = DURATION
    anim2.start()
}

private fun View.alpha(from: Float, to: Float) {
    val anim = ObjectAnimator.ofFloat(this, View.ALPHA, from, to)
    anim.duration = DURATION / 2
    anim.start()
}

// Blinks the card content out and back in while the card turns around
private fun View.hideOnTheBack() {
    (this as ViewGroup).children.forEach {
        // The receiver must be a ViewGroup or the cast fails. A direct LinearLayout child matches
        // both branches, so it fades itself and its TextView and LinearLayout children too.
        if (it is ViewGroup) {
            it.children.forEach { subChild ->
                if (subChild is LinearLayout)
                    subChild.children.forEach { subSubChild ->
                        subSubChild.alpha()
                    }
                if (subChild is TextView) {
                    subChild.alpha()
                }
            }
        }
        if (it is ImageView || it is LinearLayout) {
            it.alpha()
        }
    }
}

/**
 * Nine keyframes over 800 ms are 100 ms apart. The view fades out between 100 and 200 ms, stays
 * hidden until 600 ms and is opaque again at 700 ms, which covers the middle of the turn.
 */
private fun View.alpha() {
    val anim = ObjectAnimator.ofFloat(this, View.ALPHA,
        1f, 1f, 0f, 0f, 0f, 0f, 0f, 1f, 1f)
    anim.duration = DURATION
    anim.start()
}

private fun View.rotate(to: Float = 360f) {
    // Each turn restarts from 0, and 360 looks the same as 0, so the card shows no jump between
    // turns.
    val anim = ObjectAnimator.ofFloat(this, View.ROTATION_Y, 0f, to)
    anim.duration = DURATION
    anim.start()
}

fun View.startAnimation(res: Int?): Animation? {
    // A null resource starts nothing and returns null.
    return res?.let {
        val animation: Animation? = AnimationUtils.loadAnimation(context, it)
        this.startAnimation(animation)
        animation
    }
}

fun View.startAnimation(res: Int?, startBlock: () -> Unit = {}, repeatBlock: () -> Unit = {}, endBlock: () -> Unit = {}): Animation?  {
    return res?.let {
        val animation: Animation? = AnimationUtils.loadAnimation(context, it)

        animation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) { startBlock() }
            override fun onAnimationEnd(p0: Animation?) { endBlock() }
            override fun onAnimationRepeat(p0: Animation?) { repeatBlock() }
        })

        this.startAnimation(animation)
        animation
    }
}

fun onShowTerms(info: View, main: View) {
    // When info is invisible, main slides from 0 up to -height. Otherwise it slides back from
    // -height to 0, over 250 ms either way.
    val from = if(info.isInvisible) 0f else -info.height.toFloat()
    val to = if(info.isInvisible) -info.height.toFloat() else 0f
    val anim = ObjectAnimator.ofFloat(main, View.TRANSLATION_Y, from, to)
    anim.duration = 250
    anim.start()
    if(info.isInvisible) {
        // The single 200 ms countdown shows info after main has started moving, while hiding
        // happens at once.
        object : CountDownTimer(DURATION / 4, DURATION / 4) {
            override fun onTick(p0: Long) {}
            override fun onFinish() { info.isVisible = true }
        }.start()
    } else
        info.isInvisible = true
}

fun View.startButtonAnimation() {
    val colorStart = this.resources.getColor(R.color.start_color)
    val mid = this.resources.getColor(R.color.mid_color)
    val colorEnd = this.resources.getColor(R.color.end_color)
    // The background must be a GradientDrawable or the cast fails.
    val gradientDrawable = this.background as GradientDrawable
    val argbEvaluator = ArgbEvaluator()
    val valueAnimator = TimeAnimator.ofFloat(0f, 1f)
    valueAnimator.duration = 1500
    valueAnimator.repeatCount = TimeAnimator.INFINITE
    // It runs while the button is on the window, reversing every 1.5 s, and each of the three
    // stops moves toward its neighbour's colour.
    valueAnimator.repeatMode = TimeAnimator.REVERSE
    valueAnimator.addUpdateListener { animation: ValueAnimator ->
        val fractionAnim = animation.animatedFraction

        // At fraction 0 the stops are start, mid and end. At fraction 1 they are end, start and
        // mid, so the colours shift one stop.
        val color1 = argbEvaluator.evaluate(fractionAnim, colorStart, colorEnd) as Int
        val color2 = argbEvaluator.evaluate(fractionAnim, mid, colorStart) as Int
        val color3 = argbEvaluator.evaluate(fractionAnim, colorEnd, mid) as Int
        gradientDrawable.colors = intArrayOf(color1, color2, color3)
    }
    // It stops while the button is off the window, so a closed screen's view is not held.
    this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = valueAnimator.resume()
        override fun onViewDetachedFromWindow(v: View) = valueAnimator.pause()
    })
    valueAnimator.start()
}

/**
 * Each end action calls gyrate again with the opposite state, so the view keeps pulsing between
 * 0.8 and 1 scale every 1.2 s.
 */
fun View.gyrate(state: Boolean) {
    val value = if (state) 0.8f else 1f
    this.animate()
        .scaleX(value)
        .scaleY(value)
        .setDuration(1200)
        .withEndAction {
            this.gyrate(!state)
        }
}
