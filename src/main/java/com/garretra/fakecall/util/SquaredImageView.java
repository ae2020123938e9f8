/*
 * Image view that is always as tall as it is wide: after normal measurement the measured width
 * replaces the height, so a view measured 200 px wide becomes 200 by 200.
 */
package com.garretra.fakecall.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquaredImageView extends AppCompatImageView {
  public SquaredImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int width = getMeasuredWidth();
    setMeasuredDimension(width, width);
  }
}
