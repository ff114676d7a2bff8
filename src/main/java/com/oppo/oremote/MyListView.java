/*
 * A ListView that lets the user drag the list past its first or last item, moving its scroll
 * offset with the finger up to a cap, then springs it back with a Scroller when the finger lifts.
 * onTouchEvent runs the drag, isNeedMove decides whether the list sits at an end and is long
 * enough to overshoot (setting isNeedRebound for the release), and computeScroll plays the rebound
 * frames. The listener from setOnTouchUpRefresh is called without a null check, so it must be set
 * before touches arrive.
 */
package com.oppo.oremote;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.Scroller;

import com.oppo.avplay.MyLog;

/*
 * @ Description Specify the refresh effect of the actual effect Form
 */

public class MyListView extends ListView {
	private float mLastY;
	private final String TAG = "MyListView";
	private float mMotionY;
	private float distanceY;

	/**
	 * On release a refresh is requested only when getScrollY() exceeds this, so with 0 any upward
	 * offset triggers it.
	 */
	private int mValidHeight = 0; // effective when pull he height,different app
									// has different valid range
	
	private Scroller mScroller;
	boolean isNeedRebound = false;
	private boolean isFirstRecord = true; // record the first point

	private OnTouchUpRefresh mOntTouchUpRefresh;
	/**
	 * Once the absolute offset passes this, further finger movement is ignored, so the overshoot
	 * stops near this size plus one move step.
	 */
	private int mMaxExtendHeight = 200; // the maximum dragging height

	public interface OnTouchUpRefresh {
		public void startRefresh();

		public void doNotRefresh();

		public void startPull();

		public void hideFootView();
	}

	public MyListView(Context context) {
		this(context, null);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);

		mScroller = new Scroller(context);

		enableOverScroll();
	}

	private void forbidOverScroll() {
		// setOverScrollMode exists only from API 9, hence the version check.
		if (Build.VERSION.SDK_INT > 8) {
			setOverScrollMode(OVER_SCROLL_NEVER);
		}
	}

	private void enableOverScroll() {
		if (Build.VERSION.SDK_INT > 8) {
			setOverScrollMode(OVER_SCROLL_ALWAYS);
		}
	}

	/**
	 * Left empty so the platform's over-scroll never shifts the view; only the scrollBy and
	 * scrollTo calls in this class change the offset.
	 */
	@Override
	protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX,
			boolean clampedY) {
		// do nothing,to forbid overScoller
	}

	public void setValidHeight(int height) {
		mValidHeight = height;
	}

	public void setMaxExtendHeight(int mMaxExtendHeight) {
		this.mMaxExtendHeight = mMaxExtendHeight;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		enableOverScroll();

		// When every adapter item already has a child view the list cannot overshoot, so only
		// hideFootView is called and ListView handles the event.
		if (getChildCount() == getAdapter().getCount()) {
			mOntTouchUpRefresh.hideFootView();
		} else {
			int action = ev.getAction();

			float y;
			float deltaY;
			switch (action) {
			case MotionEvent.ACTION_DOWN:

				// A touch during a rebound cancels it and snaps to offset 0, so the new drag
				// starts from rest.
				if (!mScroller.isFinished()) {
					mScroller.abortAnimation();
					scrollTo(0, 0);
				}

				mMotionY = ev.getY();

				mLastY = ev.getY();
				break;
			case MotionEvent.ACTION_UP:

				if (getScrollY() > mValidHeight) {
					mOntTouchUpRefresh.startRefresh();
				} else {
					mOntTouchUpRefresh.doNotRefresh();
				}

				
				distanceY = mLastY - mMotionY;

				// Rebound runs only if isNeedMove allowed an overshoot in this gesture; duration
				// is 4 ms per pixel, e.g. offset 50 returns to 0 in 200 ms.
				if (isNeedRebound == true && distanceY != 0 && mLastY != Integer.MIN_VALUE) {
					mScroller.startScroll(0, this.getScrollY(), 0,
							-this.getScrollY(), 4 * (Math.abs(this.getScrollY())));

					isFirstRecord = true;
					isNeedRebound = false;
				}
				break;

			case MotionEvent.ACTION_MOVE:

				forbidOverScroll();

				MyLog.e(TAG, "move, getScrollY() is: " + getScrollY());
				y = ev.getY();

				// Total movement since the down event; positive means the finger moved down.
				deltaY = y - mMotionY;
				if (y != mLastY) {
					if (isNeedMove((int) deltaY) == false && getScrollY() == 0) {

					} else {
						mOntTouchUpRefresh.startPull();
						// The first accepted move resets mLastY, so the overshoot grows from here
						// rather than from the down point.
						if (isFirstRecord) {
							mLastY = y;
							isFirstRecord = false;
						}

						float incrDeltaY = y - mLastY;

						if (Math.abs(getScrollY()) > mMaxExtendHeight) {
							incrDeltaY = 0;
						}
						if (incrDeltaY > 0) {
							// Scrolling by the negative of finger movement makes content follow
							// the finger: a 10-pixel drag down gives scrollBy(0, -10), exposing
							// space above the first item.
							scrollBy(0, (int) -incrDeltaY);
							mLastY = y;
						} else if (incrDeltaY < 0) {
							scrollBy(0, (int) -incrDeltaY);
							mLastY = y;

						}

					}
					// While the list is offset but no longer at an end, ListView's own handling is
					// skipped so its scrolling does not fight the offset.
					if (isNeedMove((int) deltaY) == false && getScrollY() != 0) {

						return true;
					}

				}
				break;
			default:
				break;
			}

			invalidate();
		}

		return super.onTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());

			postInvalidate();
		}
	}

	/**
	 * Needs a pull of at least 24 px down at the top or 24 px up at the bottom, and children plus
	 * 4-px gaps taller than the view. For example, three 100-px children give 3 × 104 − 4 = 308,
	 * so a 400-px list returns false.
	 */
	public boolean isNeedMove(int deltaY) {

		boolean isNeedMove = false;
		// Item number; partial item number (list) in the visual part, view and
		// view of several

		int itemCount = getChildCount();
		int AdapteritemCount = getAdapter().getCount();
		int FirstVisiblePosition = getFirstVisiblePosition();

		int firstItemBottom = getChildAt(0).getTop();
		int loseItemerticalBottom = getChildAt(itemCount - 1).getBottom();

		// Despite its name, this is the inner bottom edge that the last child must not pass.
		int listTop = getHeight() - getPaddingBottom();
		int height = getHeight() - getPaddingBottom() - getPaddingTop();
		int childCount = getChildCount();
		if (deltaY < 0) {
			deltaY = Math.max(-(height - 1), deltaY);
		} else {
			deltaY = Math.min(height - 1, deltaY);
		}

		if (FirstVisiblePosition == 0
				&& firstItemBottom >= getPaddingTop()
				&& deltaY >= 24) {
			isNeedMove = true;
		}

		if (FirstVisiblePosition + childCount == AdapteritemCount
				&& loseItemerticalBottom <= listTop && deltaY <= -24) {
			isNeedMove = true;
		}

		if (isNeedMove) {

			int count = getChildCount();
			int height2 = 0;
			int divider = 4;

			for (int i = 0; i < count; i++) {
				height2 += (getChildAt(i).getHeight() + divider);
			}
			height2 -= divider;

			if (height2 > getHeight()) {
				isNeedRebound = true;
			} else {
				isNeedMove = false;
			}
		}

		return isNeedMove;
	}

	public void setOnTouchUpRefresh(OnTouchUpRefresh mOntTouchUpRefresh) {
		this.mOntTouchUpRefresh = mOntTouchUpRefresh;
	}
}
