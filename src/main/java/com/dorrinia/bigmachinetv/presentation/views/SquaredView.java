/*
 * A FrameLayout whose height is derived from the width it is offered: width times
 * mHeightCoefficient, which defaults to 1 and so gives a square. The measured height is forced
 * exact, and the children are then measured within it.
 */
package com.dorrinia.bigmachinetv.presentation.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquaredView extends FrameLayout {
  private static final double WIDTH_RATIO = 1;
  private float mHeightCoefficient = 1.f;

  public SquaredView(Context context) {
    super(context);
  }

  public SquaredView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SquaredView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public SquaredView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public float getHeightCoefficient() {
    return mHeightCoefficient;
  }

  /**
   * The new coefficient is only read in onMeasure, so it applies on the next measure pass.
   */
  public void setHeightCoefficient(float heightCoefficient) {
    this.mHeightCoefficient = heightCoefficient;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    // Example: width 400 with coefficient 1 gives an exact height of 400; coefficient 0.5 gives
    // 200. The height spec from the parent is ignored.
    int newHeightSpec = MeasureSpec.makeMeasureSpec((int) (mHeightCoefficient / WIDTH_RATIO * width), MeasureSpec.EXACTLY);
    super.onMeasure(widthMeasureSpec, newHeightSpec);
  }
}
