/*
 * Draws an image view whose corners are rounded by clipping the canvas. Each corner radius is read
 * once from layout attributes. The view size is cached on every layout. On each draw a closed path
 * is built from that size and the radii, and the canvas is clipped to it before the image is
 * drawn.
 */
package com.beldetro.chengren.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.beldetro.chengren.R;

public class CustomRoundAngleImageView extends AppCompatImageView {
    // 图片的宽和高
    float width, height;
    /**
     * Acts both as the default for unset attributes and as the marker for "corner not set"; a
     * corner still equal to it afterwards takes the shared radius.
     */
    private int defaultRadius = 0;
    // 四个圆角的半径
    private int leftTopRadius;
    private int rightTopRadius;
    private int rightBottomRadius;
    private int leftBottomRadius;
    private int radius;


    public CustomRoundAngleImageView(Context context,
                                     AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public CustomRoundAngleImageView(Context context) {
        this(context,null);
        init(context, null);
    }

    public CustomRoundAngleImageView(Context context,
                                     AttributeSet attrs) {
        this(context,attrs,0);
        init(context, attrs);
    }

    /**
     * Corner attributes override the shared radius only when they differ from defaultRadius. For
     * example, radius=10px with only leftTopRadius=4px gives corners of 4, 10, 10 and 10. A corner
     * set explicitly to 0 cannot be told apart from an unset one, so it also gets the shared
     * radius.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.Custom_Round_Image_View);

        radius = a.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_radius,
                defaultRadius);// 统一设置半径，优先级低于四个角
        leftTopRadius = a.getDimensionPixelOffset(
                R.styleable.Custom_Round_Image_View_leftTopRadius, defaultRadius);
        rightTopRadius = a.getDimensionPixelOffset(
                R.styleable.Custom_Round_Image_View_rightTopRadius,
                defaultRadius);
        rightBottomRadius = a.getDimensionPixelOffset(
                R.styleable.Custom_Round_Image_View_rightBottomRadius,
                defaultRadius);
        leftBottomRadius = a.getDimensionPixelOffset(
                R.styleable.Custom_Round_Image_View_leftBottomRadius,
                defaultRadius);

        if (defaultRadius != leftTopRadius) {
        } else {
            leftTopRadius = radius;
        }
        if (defaultRadius != rightTopRadius) {
        } else {
            rightTopRadius = radius;
        }
        if (defaultRadius != rightBottomRadius) {
        } else {
            rightBottomRadius = radius;
        }
        if (defaultRadius != leftBottomRadius) {
        } else {
            leftBottomRadius = radius;
        }
        // Returns the TypedArray to the system; every attribute is read into fields before this.
        a.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cached because onDraw uses them. They stay 0 until the first layout, so any draw before
        // then skips clipping (height > heightRadius fails when height is 0).
        width = this.getWidth();
        height = this.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        /**
         * 根据画笔的画出路线裁剪图形
         */
        float widthRadius = Math.max(leftTopRadius, leftBottomRadius)
                + Math.max(rightTopRadius, rightBottomRadius);
        float heightRadius = Math.max(leftTopRadius, rightTopRadius)
                + Math.max(leftBottomRadius, rightBottomRadius);

        // Clips only when the corners fit: the width must be at least the larger left radius plus
        // the larger right radius, and the height must be strictly greater than the top pair plus
        // the bottom pair. With all corners at 20 and a 100x40 view, heightRadius is 40 and 40 >
        // 40 fails, so the image is drawn unclipped with square corners.
        if (width >= widthRadius&&height>heightRadius) {

            Path path = new Path();


            // Traces the outline clockwise from the end of the top-left curve. Each quadTo uses
            // the true corner point as its control point, so the corners are quadratic curves
            // rather than circular arcs.
            path.moveTo(leftTopRadius, 0);
            path.lineTo(width - rightTopRadius, 0);

            path.quadTo(width, 0, width, rightTopRadius);
            path.lineTo(width, height - rightBottomRadius);

            path.quadTo(width, height, width - rightBottomRadius, height);
            path.lineTo(leftBottomRadius, height);

            path.quadTo(0, height, 0, height - leftBottomRadius);
            path.lineTo(0, leftTopRadius);

            path.quadTo(0, 0, leftTopRadius, 0);

            canvas.clipPath(path);

        }

        // Drawn after clipPath so the image pixels are confined to the rounded outline.
        super.onDraw(canvas);
    }
}
