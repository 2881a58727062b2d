/*
 * A star-rating widget. It reads the star count, the half-star flag, the indicator flag, three
 * drawables and the padding from XML attributes, then fills an inflated container with one
 * ImageView per star, with weighted spaces between them. When the view is enabled and not an
 * indicator, touches turn the x position into a score. Assigning ratingScore redraws every star
 * from that score.
 */
package com.veldeVan.liRen.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import com.veldeVan.liRen.R
import kotlinx.android.synthetic.main.view_ratingbar_plus.view.*
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.warn
import java.util.ArrayList

@SuppressLint("CustomViewStyleable")
class RatingBarPlus(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs),AnkoLogger {

    private var enabled = true

    private val numStar :Int                                            //星型 number
    private val enableHalfStar :Boolean                                 //是否可以使用半星
    private val isIndicator:Boolean                                    //是否可以和用户交互
    private val drawable:Drawable                                       //景星图像
    private val drawableHalf:Drawable?                                  //半星图像
    private val drawableFull:Drawable                                   //满星图像
    private val imageViews :ArrayList<ImageView>                        //实际图像的容器
    private val padding :Int
    var ratingScore :Double = 0.0                                        //评分
        set(value) {
            // Truncation gives the count of full stars, so 2.7 fills indices 0 and 1 and leaves
            // the rest empty before the half-star check.
            val fullStars = value.toInt()
            for( j in 0 until numStar){
                if(j< fullStars) imageViews[j].setImageDrawable(drawableFull)
                else imageViews[j].setImageDrawable(drawable)
            }
            // value % 1 is the fractional part, so 3.5 shows a half star at index 3.
            if (enableHalfStar && value%1>=0.5) {
                imageViews[fullStars].setImageDrawable(drawableHalf)
            }
            // The field is stored only after the stars are redrawn, so the getter returns the last
            // drawn score.
            field = value
        }

    /**
     * The fields must be read before initView runs, because each new ImageView uses drawable and
     * padding.
     */
    init {
        inflate(context, R.layout.view_ratingbar_plus,this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.view)
        numStar             = checkNumStar(typedArray.getInt(R.styleable.view_numStars,DEFAULT_NUM_STAR))
        enableHalfStar      = typedArray.getBoolean(R.styleable.view_enableHalfStar,DEFAULT_ENABLE_HALF_STAR)
        isIndicator         = typedArray.getBoolean(R.styleable.view_isIndicator,DEFAULT_IS_INDICATOR)
        drawable            = typedArray.getDrawable(R.styleable.view_drawable)
        drawableHalf        = typedArray.getDrawable(R.styleable.view_drawableHalf)
        drawableFull        = typedArray.getDrawable(R.styleable.view_drawableFull)
        padding             = typedArray.getDimensionPixelSize(R.styleable.view_padding,0)
        typedArray.recycle()
        if (enableHalfStar && (drawableHalf == null))  {
            warn("RatingBarPlus: drawableHalf = null, may produce unexpected performance")
        }
        imageViews = ArrayList<ImageView>(numStar)
        initView(context)
    }

    companion object {
        @JvmStatic private val DEFAULT_NUM_STAR = 5
        @JvmStatic private val DEFAULT_IS_INDICATOR = false
        @JvmStatic private val DEFAULT_ENABLE_HALF_STAR = false
    }

    //阻止父控件拦截触摸事件
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }


    /**
     * Any count below 1 becomes the default of 5. Large counts pass through unchanged.
     */
    private fun checkNumStar(count: Int): Int {
        var num = count
        if (num < 1 ) {
            warn("checkNumStar: Invalid number of stars : $num, fix to $DEFAULT_NUM_STAR")
            num = DEFAULT_NUM_STAR
        }
        return num
    }

    //具体的实现
    private fun initView(context: Context) {
        // Star images get weight 0 and spaces get weight 1, so leftover width is shared evenly
        // between the gaps.
        val ivLayoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,0f)
        val spaceLayoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,1f)
        for (i in 0..numStar-1){
            //添加view
            val imageView: ImageView = ImageView(context)
            imageView.setImageDrawable(drawable)
            imageView.setPadding(padding,padding,padding,padding)
            imageViews.add(imageView)
            // The index argument is LayoutParams.MATCH_PARENT, which is -1, so addView appends the
            // child at the end.
            view_ratingBar_container.addView(imageView,LayoutParams.MATCH_PARENT,ivLayoutParams)
            //添加space 用于分割 view 可能可以用 margin 替代
            val space = Space(context)
            view_ratingBar_container.addView(space,LayoutParams.MATCH_PARENT,spaceLayoutParams)
        }
        //删除最后一个 space
        view_ratingBar_container.removeViewAt(view_ratingBar_container.childCount-1)
    }


    //实现触碰时的变换
    private fun onTouchDownOrMove(event: MotionEvent) {
            val w = width                                               //控件整体的宽
            val eventX = event.x                                        //点击的时候表示距离控件左边的宽度
            // This is integer division, and it treats every star slot as equal width. For example,
            // 500 px and 5 stars give a baseW of 100.
            val baseW = w/numStar                                       //表示每个 view 的宽度
            //double 转 int 会进行截断 computedDouble = (double) ((int) 1.5D) == 1.000
            val fullStars =((eventX+baseW*0.6)/baseW).toInt().coerceIn(0, numStar)
            for(k in 0 until imageViews.size){
                if(k<fullStars) imageViews[k].setImageDrawable(drawableFull)
                else imageViews[k].setImageDrawable(drawable)
            }
            // Assigning through the setter redraws the stars again and stores the score.
            ratingScore = fullStars.toDouble()
            // baseW/2 is integer division. At x=230 the remainder 30 is below 50, so the score
            // becomes 2.5 and index 2 shows the half star. At x=250 the score stays 3.0.
            if(enableHalfStar && eventX%baseW<baseW/2){
                // The touched star itself is the half one; the setter draws it.
                ratingScore = (eventX/baseW).toInt().coerceIn(0, numStar - 1) + 0.5
            }
    }


    /**
     * This mirrors the flag into the private field that onTouchEvent checks.
     */
    override fun setEnabled(enabled: Boolean){
        super.setEnabled(enabled)
        this.enabled = enabled
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (enabled && !isIndicator) {
            when (event.action) {
                // Only down and move events update the score. On lift the last score is kept.
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_DOWN   -> {
                    onTouchDownOrMove(event)
                }
                else -> {

                }
            }
        }
        // Events are consumed even when the view is disabled or an indicator, so they are not
        // passed on to views underneath.
        return true //返回 true 才能追踪 MOVE 之类的手势！
    }


}
