/*
 * FrameLayout that paints a two-colour radial gradient, centred horizontally 200 px above its top,
 * and makes it breathe by scaling it up and down every frame. onSizeChanged creates the shader,
 * matrix and bounds that onDraw needs. setColors rebuilds the shader at the current size and asks
 * for a redraw.
 */
package com.solletra.fakecall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.solletra.fakecall.R;

import androidx.core.content.ContextCompat;

public class RadialGradientLayout extends FrameLayout {

  public Paint paint;

  public RadialGradient gradient;

  public int[] colors;

  public Matrix gradientMatrix;

  public float width;
  public float height;

  public RectF bounds;

  public float scale;
  /**
   * Direction of the scale change, +1 or -1; it starts at 0, so the first frame clamps scale to
   * 0.5.
   */
  public float scaleStep;

  public RadialGradientLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Set initial colors
    colors = new int[2];
    colors[0] = ContextCompat.getColor(getContext(), R.color.s10_start_color);
    colors[1] = ContextCompat.getColor(getContext(), R.color.s10_end_color);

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
    scale += 0.01f * scaleStep;

    // Scale moves 0.01 per frame and bounces between 0.5 and 2.5, taking 200 frames from bottom to
    // top.
    if (scale <= 0.5f) {
      scaleStep = 1f;
      scale = 0.5f;
    } else if (scale >= 2.5f) {
      scaleStep = -1f;
      scale = 2.5f;
    }

    // The pivot is horizontally centred, a quarter of the way down.
    gradientMatrix.setScale(scale, scale, width / 2, height/4);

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

    // The radius is half the height but never below 250, e.g. 1000 px tall gives 500 and 300 px
    // gives 250; CLAMP fills beyond it with the edge colour.
    float radius = Math.max(height / 2, 250f);

    // Create a new gradient shader
    gradient =
        new RadialGradient(width / 2, -200f, radius, colors, null, Shader.TileMode.CLAMP);
    paint.setShader(gradient);
    gradientMatrix = new Matrix();

    // Keep around the bounds of our layout for fast access
    bounds = new RectF(0, 0, width, height);
  }

  public void setColors(int[] colors) {
    this.colors = colors;
    float radius = Math.max(height / 2, 250f);
    // Create a new gradient shader
    gradient =
        new RadialGradient(width / 2, -200f, radius, colors, null, Shader.TileMode.CLAMP);
    paint.setShader(gradient);
    postInvalidateOnAnimation();
  }
}
