/*
 * Draws a text view's normal content and then a red 3-pixel line over it, so the line always sits
 * on top of the text.
 */
package com.ralronia.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.solletra.fakecall.R;

public class StrikeThroughTextView extends AppCompatTextView {

    public StrikeThroughTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.red));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrikeThruText(true);
        paint.setStrokeWidth(3);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        super.onDraw(canvas);

        float width = getWidth();
        float height = getHeight();
        // The line is inset by one percent of the width on each side and drawn at the height
        // divided by 1.8. For a 200 by 90 px view it runs from x 2 to x 198 at y 50.
        float horizontalOffset = width / 100.0f;
        float verticalOffset = 1.8f;
        canvas.drawLine(horizontalOffset, height / verticalOffset, width - horizontalOffset, height / verticalOffset, paint);
    }
}
