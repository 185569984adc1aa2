package com.example.makeupdesign.presentation.offers.utils

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.TimeAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import java.util.WeakHashMap

import androidx.core.view.children

import com.dorlera.makeupdesign.R

/**
 * Utils for view animations
 *
 * @property DURATION duration for animations, msec
 * @property POSITION_LEFT static constant [String] that help identify position views
 * @property POSITION_RIGHT static constant [String] that help identify position views
 */

const val DURATION = 800L
const val POSITION_LEFT = "left"
const val POSITION_RIGHT = "right"

/**
 * Map for view and position. 'View' - the view itself, held weakly. 'String' -  position current [View]
 */
private val position = WeakHashMap<View, String?>()

/**
 * Utility extended variable that help change/save position in property of internal equals [String].
 *
 * @sample if (view.positionSub == POSITION_LEFT) {
 *              view.showLeft()
 *          }
 */
var View.positionSub: String?
    get() = position[this]
    set(value) {
        // Keyed by view identity; an entry goes once its view is no longer used elsewhere.
        position[this] = value
    }


/**
 * initialization animation for central view [View]. Also resets its position in [position] to an empty [String].
 */
fun View.showCenter() {
    // Elevation rises from 1 to 3 while the side views drop from 3 to 1, so the centred view ends
    // up drawn above its neighbours.
    setElevation(this, 1f, 3f) //set z for this view

    translateX(this, 0f)
    translateY(this, 0f)
    scale(this, 0.9f, 1f)
    alpha(this, 0.4f, 1f)

    // The direction is read before the position is cleared below: a view arriving from the right
    // spins -360 to mirror showRight, any other view spins +360.
    if (position[this] == POSITION_RIGHT) {
        rotate(this, -360f)
    } else {
        rotate(this)
    }

    hideOnTheBack(this)
    // Cleared to "" rather than removed, so positionSub returns "" for a centred view and null
    // only for a view never positioned.
    position[this] = ""
}


/**
 * initialization animations for left view [View].  Also set new value to map [position].
 * Private value [position] should be returned a [POSITION_LEFT].
 * @DynamicParam alphaFrom - from value from which the animation of change opacity will begin, by default = 0.0f.
 * @DynamicParam isFirst - param for check initialization view [View] or not. If check == true we don't start animation of rotate,
 * by default = true.
 */
fun View.showLeft(alphaFrom: Float = 0f, isFirst: Boolean = true) {
    visibility = View.VISIBLE
    position[this] = POSITION_LEFT

    setElevation(this, 3f, 1f) //set z for this view

    // The offset is a share of the view's own width: with a width of 400 px it ends at x = -300
    // and y = 4. A width of 0 (not yet laid out) gives no offset.
    translateX(this, -(width.toFloat() * 0.75f))
    translateY(this, width.toFloat() * 0.01f)
    scale(this, 1f, 0.9f)
    alpha(this, alphaFrom, 0.4f)

    // A first placement only slides and fades into place. The spin and the hiding of content while
    // the back faces the viewer run only when the view moves between positions.
    if (!isFirst) {
        rotate(this)
        hideOnTheBack(this)
    }
}

/**
 * initialization animations for side(right) view [View].  Also set new value to map [position].
 * Private value [position] should be returned a [POSITION_RIGHT].
 * @DynamicParam alphaFrom - from value from which the animation of change opacity will begin, by default = 0.0f.
 * @DynamicParam isFirst - param for check initialization view [View] or not. If check == true we don't start animation of rotate,
 * by default = true.
 */
fun View.showRight(alphaFrom: Float = 0f, isFirst: Boolean = true) {
    visibility = View.VISIBLE
    position[this] = POSITION_RIGHT

    setElevation(this, 3f, 1f) //set z for this view

    // The same as showLeft, but to the right: a width of 400 px gives x = +300.
    translateX(this, width.toFloat() * 0.75f)
    translateY(this, width.toFloat() * 0.01f)
    scale(this, 1f, 0.9f)
    alpha(this, alphaFrom, 0.4f)

    if (!isFirst) {
        rotate(this, -360f)
        hideOnTheBack(this)
    }

}

/**
 * Private method for change [View] over 'z'. Use ValueAnimator.
 * @DynamicParam form - form value from which the animation of change elevation will begin.
 * @DynamicParam to - to value to which the animation of change elevation will play.
 */
@SuppressLint("Recycle")
private fun setElevation(view: View, form: Float, to: Float) {
    ValueAnimator.ofFloat(form, to).apply {
        addUpdateListener { animation ->
            view.elevation = animation.animatedValue as Float
        }
        duration = (DURATION / 2)
        start()
    }
}

/**
 * Private method for change [View] at (x) axis. Use ObjectAnimator.
 * @DynamicParam value - to value to which the animation of change translation on x axis will play.
 */
@SuppressLint("Recycle")
private fun translateX(view: View, value: Float) {
    ObjectAnimator.ofFloat(
        view,
        View.TRANSLATION_X,
        value
    ).apply {
        duration = DURATION
        start()
    }
}

/**
 * Private method for change [View] at (y) axis. Use ObjectAnimator.
 * @DynamicParam value - to value to which the animation of change translation on y axis will play.
 */
@SuppressLint("Recycle")
private fun translateY(view: View, value: Float) {
    ObjectAnimator.ofFloat(
        view,
        View.TRANSLATION_Y,
        value
    ).apply {
        duration = DURATION
        start()
    }
}

/**
 * Private method for change [View] in size. Use ObjectAnimator.
 * @DynamicParam form - form value from which the animation of change Scale will begin.
 * @DynamicParam to - to value to which the animation of change Scale will play.
 */
private fun scale(view: View, form: Float, to: Float) {
    ObjectAnimator.ofFloat(
        view,
        View.SCALE_X,
        form,
        to
    ).apply {
        duration = DURATION
        start()
    }

    ObjectAnimator.ofFloat(
        view,
        View.SCALE_Y,
        form,
        to
    ).apply {
        duration = DURATION
        start()
    }

}

/**
 * Private method for change [View] in opacity. Use ObjectAnimator.
 * @DynamicParam form - form value from which the animation of change opacity will start.
 * @DynamicParam to - to value to which the animation of change opacity will play.
 */
private fun alpha(view: View, form: Float, to: Float) {
    ObjectAnimator.ofFloat(
        view,
        View.ALPHA,
        form,
        to
    ).apply {
        duration = (DURATION / 2)
        start()
    }
}

/**
 * Private method for hiding the elements in [View] while it is turned with its back side.
 */
private fun hideOnTheBack(view: View) {
    // Precondition: the view must be a ViewGroup, otherwise this cast throws ClassCastException.
    // Only a fixed depth is searched: direct ImageView or LinearLayout children, TextViews one
    // level down, and the children of LinearLayouts one level down.
    val vg = view as ViewGroup
    vg.children.forEach { child ->
        if (child is ViewGroup) {
            child.children.forEach { expertExcellence ->
                if (expertExcellence is LinearLayout) {
                    expertExcellence.children.forEach {
                        alpha(it)
                    }
                }
                if (expertExcellence is TextView) {
                    alpha(expertExcellence)
                }
            }
        }
        if (child is ImageView || child is LinearLayout) {
            alpha(child)
        }
    }
}

/**
 * Private method for change [View] in opacity. Use ObjectAnimator.
 */
private fun alpha(view: View) {
    // The nine keyframes are spread evenly over 800 ms, 100 ms apart. The view stays opaque until
    // 100 ms, fades out by 200 ms, stays hidden until 600 ms and is opaque again by 700 ms. This
    // hides the content through the middle of the 360-degree turn, when the back side faces the
    // viewer.
    ObjectAnimator.ofFloat(
        view,
        View.ALPHA,
        1f, 1f, 0f, 0f,
        0f, 0f, 0f, 1f, 1f
    ).apply {
        duration = DURATION
        start()
    }
}

/**
 * Private method for rotate [View] over Y. Use ObjectAnimator.
 * @DynamicParam value - to value to which the animation of change rotate will play. By default = 360 degrees.
 */
private fun rotate(view: View, value: Float = 360f) {
    ObjectAnimator.ofFloat(
        view,
        View.ROTATION_Y,
        0f, value
    ).apply {
        duration = DURATION
        start()
    }
}

/**
 *extension for run animation
 *@param res is id for find sample of animation
 *@return animation or null
 */
fun View.startAnimation(res: Int?): Animation? {
    // A null resource id starts nothing and returns null.
    return res?.let { anim ->
        AnimationUtils.loadAnimation(this.context, anim).also(::startAnimation)
    }
}

fun View.startAnimation(
    res: Int?,
    startBlock: () -> Unit = {},
    repeatBlock: () -> Unit = {},
    endBlock: () -> Unit = {}
): Animation? {
    return res?.let { anim ->
        AnimationUtils.loadAnimation(this.context, anim).also {
            // The listener is attached before startAnimation, so onAnimationStart is not missed.
            it.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) = startBlock()
                override fun onAnimationEnd(animation: Animation?) = endBlock()
                override fun onAnimationRepeat(animation: Animation?) = repeatBlock()
            })
        }.also(::startAnimation)
    }
}

fun onShowTerms(info: View, main: View) {
    // Both ends of the slide are computed from the visibility before it is toggled below. A hidden
    // info view makes the main view move up by the info height, and a shown one makes it move back
    // to 0.
    val mainViewMoveFrom =
        if (info.visibility == View.INVISIBLE) 0f else (-info.height).toFloat()
    val mainViewMoveTo =
        if (info.visibility == View.INVISIBLE) (-info.height).toFloat() else 0f

    ObjectAnimator.ofFloat(main, View.TRANSLATION_Y, mainViewMoveFrom, mainViewMoveTo).apply {
        duration = 250
        start()
    }

    if (info.visibility == View.INVISIBLE) {
        // The info view becomes visible only after 200 ms, while the 250 ms slide is still
        // running. It is hidden at once when collapsing.
        object : CountDownTimer(200, 200) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                info.visibility = View.VISIBLE
            }
        }.start()
    } else {
        info.visibility = View.INVISIBLE
    }
}

/**
 * Extended method for start background animation for Button
 */
@SuppressLint("ObjectAnimatorBinding")
fun View.startButtonAnimation() {
    val colorStart = this.resources.getColor(R.color.start_color)
    val colorMid = this.resources.getColor(R.color.mid_color)
    val colorEnd = this.resources.getColor(R.color.end_color)
    // Precondition: the background must be a GradientDrawable, otherwise this cast throws.
    val gd: GradientDrawable = this.background as GradientDrawable
    val argbEvaluator = ArgbEvaluator()

    TimeAnimator.ofFloat(0.0f, 1.0f).apply {
        duration = 1500L
        repeatCount = ObjectAnimator.INFINITE
        repeatMode = ObjectAnimator.REVERSE

        addUpdateListener {
            // The three stops rotate by one place per half cycle. At fraction 0 they are start,
            // mid, end, and at fraction 1 they are end, start, mid. REVERSE plays this back and
            // forth while the button is on the window.
            gd.colors = intArrayOf(
                argbEvaluator.evaluate(
                    it.animatedFraction,
                    colorStart,
                    colorEnd
                ) as Int,
                argbEvaluator.evaluate(
                    it.animatedFraction,
                    colorMid,
                    colorStart
                ) as Int,
                argbEvaluator.evaluate(
                    it.animatedFraction,
                    colorEnd,
                    colorMid
                ) as Int
            )
        }
        // It stops while the button is off the window, so a closed screen's view is not held.
        this@startButtonAnimation.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = this@apply.resume()
            override fun onViewDetachedFromWindow(v: View) = this@apply.pause()
        })
    }.start()
}

/**
 * Extended method zoom In/Out current View
 *
 * @param state - recursive bool value for check zoom In or Out.
 * true - In, false - Out
 */
fun View.gyrate(state: Boolean) {
    // true shrinks the view to 0.8 and false restores it to 1. Each end action starts the opposite
    // step, so the pulse repeats every 1200 ms until the view's animator is cancelled.
    val scale = if (state) {
        0.8f
    } else {
        1f
    }
    val duration = 1200L
    this.animate()
        .scaleX(scale)
        .scaleY(scale)
        .setDuration(duration)
        .withEndAction {
            gyrate(!state)
        }
}
