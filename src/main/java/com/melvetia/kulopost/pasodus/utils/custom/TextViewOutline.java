/*
 * TextView that draws its text twice per frame: first as a stroked outline in outlineColor with
 * the configured shadow, then as filled text in textColor with no shadow. The constructor reads
 * the values from the TextViewOutline styleable, and the setters update the same fields. onDraw
 * switches the shared paint between stroke and fill on each pass. It calls super.setTextColor and
 * super.setShadowLayer directly, so the saved text color and shadow stay unchanged.
 */
package com.melvetia.kulopost.pasodus.utils.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.horror.maps.mods.scary.addons.R;

@SuppressLint("AppCompatCustomView")
public class TextViewOutline extends TextView {
    public int outlineWidth;
    public int outlineColor;
    public int textColor;
    public float shadowRadius;
    public float shadowDx;
    public float shadowDy;
    public int shadowColor;

    public TextViewOutline(Context context) {
        this(context, null);
    }

    public TextViewOutline(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAttributes(attrs);
    }

    private void setAttributes(AttributeSet attrs) {
        outlineWidth = 0;
        outlineColor = 0;
        // Read after the superclass constructor has applied any XML text color, so this is the
        // fill color that onDraw restores after the outline pass.
        textColor = getCurrentTextColor();

        if (attrs != null) {
            // Indices into R.styleable.TextViewOutline are 6 outline width, 5 outline color, 3
            // shadow radius, 1 dx, 2 dy and 0 shadow color.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TextViewOutline);
            if (a.hasValue(6)) {
                // getDimension returns pixels and the cast truncates, so 2.6 px becomes a stroke
                // width of 2.
                outlineWidth = (int) a.getDimension(6, 0);
            }
            if (a.hasValue(5)) {
                outlineColor = a.getColor(5, 0);
            }
            // If any one of the four shadow attributes is present, all four are read, and the
            // missing ones default to 0.
            if (a.hasValue(3) ||
                    a.hasValue(1) ||
                    a.hasValue(2) ||
                    a.hasValue(0)) {
                shadowRadius = a.getFloat(3, 0);
                shadowDx = a.getFloat(1, 0);
                shadowDy = a.getFloat(2, 0);
                shadowColor = a.getColor(0, 0);
            }
            a.recycle();
        }
    }

    /**
     * Mutates the view's shared TextPaint; the super setters avoid recording outlineColor as
     * textColor.
     */
    public final void applyOutline() {
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(outlineWidth);

        super.setTextColor(outlineColor);
        super.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        TextPaint borderTextPaint = getPaint();
        borderTextPaint.setStrokeJoin(Paint.Join.ROUND);
        // draw outline
        applyOutline();
        // This first pass paints only the stroke and shadow.
        super.onDraw(canvas);
        // reset and draw normal text
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        super.setTextColor(textColor);
        // The shadow is cleared so only the outline pass casts it.
        super.setShadowLayer(0, 0, 0, 0);
        getPaint().setStrokeJoin(Paint.Join.ROUND); // set the join to round
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures with the same paint state that the outline pass draws with.
        applyOutline();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Only stores the value, and it reaches the paint at the next measure or draw; neither setter
     * requests one.
     */
    public void setOutlineColor(int outlineColor) {
        this.outlineColor = outlineColor;
    }

    public void setOutlineSize(int outlineWidth) {
        this.outlineWidth = outlineWidth;
    }

    @Override
    public void setTextColor(int textColor) {
        // Also saved so that the fill pass in onDraw restores this color.
        super.setTextColor(textColor);
        this.textColor = textColor;
    }

    @Override
    public void setShadowLayer(float radius, float dx, float dy, int color) {
        // Saved so that applyOutline reapplies this shadow on every outline pass.
        shadowRadius = radius;
        shadowDx = dx;
        shadowDy = dy;
        shadowColor = color;
        super.setShadowLayer(radius, dx, dy, color);
    }
}
