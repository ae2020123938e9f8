/*
 * FrameLayout that paints a two-colour diagonal gradient over its whole area, slides it a little
 * every frame and keeps requesting frames. onSizeChanged builds the shader, matrix and bounds from
 * the new size, and onDraw needs all of them, so drawing relies on a size having been set first.
 * setColors swaps the colours and rebuilds the shader at the current size.
 */
package com.solletra.fakecall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.solletra.fakecall.R;

import androidx.core.content.ContextCompat;

import timber.log.Timber;

public class LinearGradientLayout extends FrameLayout {

  public Paint paint;

  public LinearGradient gradient;

  public int[] colors;

  public Matrix gradientMatrix;

  public float width = 0f;
  public float height = 0f;

  public RectF bounds;

  /**
   * Grows by 60 * speed each frame, e.g. 600 after ten frames at speed 1; MIRROR tiling keeps the
   * colours flowing however large it gets.
   */
  public float translate;

  public float speed = 1f;

  public LinearGradientLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Set initial colors
    colors = new int[2];
    colors[0] = ContextCompat.getColor(getContext(), R.color.note9_end_color);
    colors[1] = ContextCompat.getColor(getContext(), R.color.note9_start_color);

    // Create a paint object
    paint = new Paint();
    paint.setColor(Color.WHITE);
    paint.setStyle(Paint.Style.FILL);
    // A FrameLayout skips onDraw unless told it draws.
    setWillNotDraw(false);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Animate gradient
    translate += 60 * speed;
    // Shifting both axes by the same amount moves the pattern along the diagonal the gradient
    // spans, from bottom-left to top-right.
    gradientMatrix.setTranslate(-translate, -translate);
    Timber.d("translate: " + translate);
    gradient.setLocalMatrix(gradientMatrix);
    canvas.drawRect(bounds, paint);

    // Request another frame
    postInvalidateOnAnimation();
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    width = w;
    height = h;

    // Create a new gradient shader
    gradient = new LinearGradient(0, height, width, 0, colors, null, Shader.TileMode.MIRROR);
    paint.setShader(gradient);
    gradientMatrix = new Matrix();

    // Keep around the bounds of our layout for fast access
    bounds = new RectF(0, 0, width, height);
  }

  public void setColors(int[] colors) {
    // Before the first layout, width and height are 0; onSizeChanged later rebuilds the shader
    // from these colours anyway.
    this.colors = colors;

    // Create a new gradient shader
    gradient = new LinearGradient(0, height, width, 0, colors, null, Shader.TileMode.MIRROR);
    paint.setShader(gradient);
  }
}
