/*
 * A title bar that inflates view_actionbar into itself and fills its left icon and text, centre
 * title, and right icon and text from XML attributes. The setters can later change these.
 */
package com.veldeVan.liRen.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.veldeVan.liRen.R
import kotlinx.android.synthetic.main.view_actionbar.view.*

@SuppressLint("CustomViewStyleable")
/**
 * custom view. action bar with title, left icon  and text, right icon and text.
 */
class ActionBar(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    init {
        inflate(context, R.layout.view_actionbar, this)
        // Attributes come from the styleable named view. The array is recycled once all five
        // values are copied out, so it must not be read after recycle().
        val array = context.obtainStyledAttributes(attrs, R.styleable.view)
        val leftIcon = array.getDrawable(R.styleable.view_leftIcon)
        val rightIcon = array.getDrawable(R.styleable.view_rightIcon)
        val title = array.getString(R.styleable.view_titleText)
        val leftText = array.getString(R.styleable.view_leftText)
        val rightText = array.getString(R.styleable.view_rightText)
        array.recycle()
        // A missing leftIcon keeps whatever drawable the layout already sets, while a missing
        // rightIcon clears the right image.
        if (leftIcon != null) actionBar_leftIv.setImageDrawable(leftIcon)
        actionBar_rightIv.setImageDrawable(rightIcon)
        actionBar_midTv.text = title
        actionBar_leftTv.text = leftText
        actionBar_rightTv.text = rightText
    }

    fun setLeftImageResource(resId: Int) {
        // -1 means no icon: INVISIBLE hides the icon but keeps the space it takes in the layout.
        // Any other id shows the image again.
        if (resId == -1)
            actionBar_leftIv.visibility = INVISIBLE
        else {
            actionBar_leftIv.setImageResource(resId)
            actionBar_leftIv.visibility = VISIBLE
        }
    }

    fun setLeftOnClickListener(listener: OnClickListener?) {
        // Only the text view gets the listener, so taps on the left icon are not handled here.
        // Passing null removes the listener.
        actionBar_leftTv.setOnClickListener(listener)
    }

    fun setRightOnClickListener(listener: OnClickListener?) {
        actionBar_rightTv.setOnClickListener(listener)
    }

    fun setRightImageResource(resId: Int) {
        if (resId == -1)
            actionBar_rightIv.visibility = INVISIBLE
        else {
            actionBar_rightIv.setImageResource(resId)
            actionBar_rightIv.visibility = VISIBLE
        }
    }

    fun setTitle(resId: Int) {
        actionBar_midTv.setText(resId)
    }

    fun setTitle(title: String) {
        actionBar_midTv.text = title
    }

}
