package com.oppo.oremote;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

import com.oppo.avplay.MyLog;

public class MyScrollView extends ScrollView {

	private View inner;// Application ScrollView child

	private float startY;// Y location of the touch event
	private float mLastY;

	private Rect normal = new Rect();// Record the initial location of the child

	/**
	 * Once the finger is more than 300 px from the down point, or the accumulated shift passes 300
	 * px, further moves add nothing.
	 */
	private final int maxDistance = 300; // The largest deviation in the
											// calculation of
											// rolling distance
	private int maxScrollDistance = 0; // ScrollView maximum scrolling
										// distance

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		int sdkVersion = Build.VERSION.SDK_INT;
	}

	
	@Override
	protected void onFinishInflate() {
		if (getChildCount() > 0) {
			inner = getChildAt(0);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		float y = ev.getY();

		
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startY = y;
			mLastY = startY;

			// Reset on each new gesture so the 300 px cap counts from this touch only.
			maxScrollDistance = 0;
			MyLog.e("myscrollview", "scrollview: onintercept: down: startY is--------   " + startY);
			break;

		default:
			break;
		}

		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		
		if (inner == null) {
			return super.onTouchEvent(ev);
		} else {
			commOnTouchEvent(ev);
		}

		return super.onTouchEvent(ev);
	}

	public void commOnTouchEvent(MotionEvent ev) {
		int action = ev.getAction();

		switch (action) {
		case MotionEvent.ACTION_MOVE:
			float preY = startY;
			float nowY = ev.getY();

			int deltaY = (int) (mLastY - nowY);

			float distanceV = Math.abs(nowY - preY);
			if (distanceV > maxDistance
					|| Math.abs(maxScrollDistance) > maxDistance) {
				deltaY = 0;
			}

			// Each move shifts the child by at most 20 px, so a fast fling cannot jump the layout.
			if (deltaY > 20) {
				deltaY = 20;
			} else if (deltaY < -20) {
				deltaY = -20;
			}

			maxScrollDistance += deltaY;

			MyLog.e("myscrollview", "move:deltaY--------   " + deltaY);
			mLastY = nowY;

			// When the scroll to the bottom, our definition of boot operation,
			// need to move the View
			if (isNeedMove()) {
				// The normal position is captured only once per pull; a non-empty rect is what
				// marks a pull as active.
				if (normal.isEmpty()) {
					// Record the normal position of the child
					normal.set(inner.getLeft(), inner.getTop(),
							inner.getRight(), inner.getBottom());
				}

				// Move the layout
				inner.layout(inner.getLeft(), inner.getTop() - deltaY,
						inner.getRight(), inner.getBottom() - deltaY);
			}

			break;
		case MotionEvent.ACTION_UP:/*
									 * Touch screen no longer registered, if you
									 * roll to the bottom area, the rebound
									 * animation
									 */
			MyLog.e("myscrollview", "up:isNeedAnimation()--------   " + isNeedAnimation());
			if (isNeedAnimation()) {
				/*
				 * Translation move animation Layout from the current position
				 * to the normal layout, return to the original position
				 */

				animation();
			}

			break;
		default:
			break;
		}
	}

	/**
	 * rebound animation
	 */

	public void animation() {
		// Open the 2D patterns of translation animation
		TranslateAnimation ta = new TranslateAnimation(0, 0, inner.getTop() - normal.top,
				0);
		// Duration is 2 ms per pixel of offset, e.g. 60 px back takes 120 ms.
		ta.setDuration(Math.abs(normal.top - inner.getTop()) * 2);
		ta.setInterpolator(AnimationUtils.loadInterpolator(getContext(),
				android.R.anim.decelerate_interpolator));
		inner.startAnimation(ta);

		// The layout is restored at once while the animation only draws the slide back from the
		// old spot, so the end state does not wait for the animation.
		inner.layout(normal.left, normal.top, normal.right, normal.bottom);
		// Emptying the rect ends the pull, so the next move records a fresh normal position.
		normal.setEmpty();

	}

	/**
	 * whether should be play in motion Judgment criteria: view recorded static
	 * layout direction, if not, then describe the movement movement
	 */

	public boolean isNeedAnimation() {
		return !normal.isEmpty();
	}

	/**
	 * Judgment criteria: the view may move when the scrollview is scrolled
	 * to the top or to the bottom of its child
	 */

	public boolean isNeedMove() {

		int offset = inner.getMeasuredHeight() - getHeight();
		int scrollY = getScrollY();

		MyLog.e("myscrollview", "inner.getMeasuredHeight()------  " + inner.getMeasuredHeight() + "getHeight()-----  " + getHeight() + "scrollY-----  " + scrollY);
		// Equality tests only hit the exact top or bottom; a child shorter than the view gives a
		// negative offset, so only scrollY 0 matches.
		if (scrollY == 0 || scrollY == offset) {
			return true;
		}

		return false;
	}

}
