/*
 * Custom view group that stacks its children vertically as full-height pages and moves between
 * them by dragging and flinging. Every touch goes through dispatchTouchEvent straight to
 * onTouchEvent, before the children see it. onInterceptTouchEvent takes the gesture from the
 * children once a move step passes a threshold. On release, the fling speed chooses the next page
 * or the nearest one, and snapToScreen starts a Scroller animation that computeScroll advances
 * frame by frame. Public static counters and flags, several of them from HomeActivity, gate when
 * touches act.
 */
package com.oppo.remotecontrol.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.oppo.remotecontrol.home.HomeActivity;

public class MyVerticalScroll extends ViewGroup {
	private static final String ImageButton = null;

	private static final String TAG = "MyVerticalScroll";
	private Scroller mScroller;
	private VelocityTracker mVelocityTracker;

	private int mCurScreen;
	/**
	 * Starts on page 1 (the second child); onMeasure scrolls there on the first measure.
	 */
	private int mDefaultScreen = 1;

	/**
	 * Pixels per second, matching computeCurrentVelocity(1000).
	 */
	private static final int SNAP_VELOCITY = 500;

	private float mLastMotionY;
	/**
	 * The last move step in pixels, read by onInterceptTouchEvent to decide on taking the gesture.
	 */
	public static int mdeltaY = 0;
	public static int mjudgedistanceforscroll = 10;
	/**
	 * Reset to zero on each dispatch; onTouchEvent can run twice for one event (directly, then via
	 * super.dispatchTouchEvent when no child consumes it), and these counts let down and up act
	 * only on the first pass.
	 */
	public static int mactionupnum = 0;
	public static int mactiondownnum = 0;
	public static boolean isontouch = false;
	public static float yFirstDown = 0;
	private OnViewChangeListener mOnViewChangeListener;

	public MyVerticalScroll(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public MyVerticalScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MyVerticalScroll(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		mCurScreen = mDefaultScreen;
		mScroller = new Scroller(context);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Stacks each visible child below the last at its measured size; GONE children take no
		// space and no page slot.
		if (changed) {
			int childTop = 0;

			final int childCount = getChildCount();
			Log.e(TAG, "the onLayout childCount is:"+childCount);

			for (int i = 0; i < childCount; i++) {
				Log.i("onLayout","onLayout");
				final View childView = getChildAt(i);
				if (childView.getVisibility() != View.GONE) {
					final int childHeight = childView.getMeasuredHeight();

					childView.layout(0, childTop, childView.getMeasuredWidth(),
							childTop + childHeight);
					childTop += childHeight;
				}
			}
		}
        
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		final int height = MeasureSpec.getSize(heightMeasureSpec);
		MeasureSpec.getMode(widthMeasureSpec);
		
		final int count = getChildCount();
		Log.e(TAG, "the getChildCount is"+count);
		for (int i = 0; i < count; i++) {
			Log.i("onMeasure","onMeasure");
			
			  // Children get this view's own specs, so with an exact height each page is as tall
			  // as the view.
			  getChildAt(i).measure(widthMeasureSpec,heightMeasureSpec);

		}
		// Keeps the current page in view after each measure; for example, page 1 with a height of
		// 800 gives scrollY 800.
		scrollTo(0, mCurScreen * height);

	}

	public void snapToDestination() {
		final int screenHeight = getHeight();

        Log.e(TAG, "getHeight is:"+screenHeight);
		// Rounds to the nearest page: scrollY 1300 with height 800 gives (1300 + 400) / 800 = 2.
		final int destScreen = (getScrollY() + screenHeight / 2) / screenHeight;
		Log.i("snapToDestination", "ScrollY is:"+getScrollY());

		snapToScreen(destScreen);
	}

	public void snapToScreen(int whichScreen) {

		// get the valid layout page
		whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		Log.e(TAG, "whichScreen is:"+whichScreen);

		if (getScrollY() != (getHeight() * whichScreen)) {

			final int delta = getHeight() * whichScreen - getScrollY();
			Log.i("snapToScreen", "delta is:"+delta);
			Log.i("snapToScreen", "getScrollY is:"+getScrollY());

            // Animates over 300 ms; the listener hears of the new page as the animation starts,
            // not when it ends.
            mScroller.startScroll(0, getScrollY(), 0, delta, 300);

			mCurScreen = whichScreen;
			invalidate(); // Redraw the layout

			if (mOnViewChangeListener != null) {
				mOnViewChangeListener.OnViewChange(mCurScreen);
			}

		}
	}

	@Override
	public void computeScroll() {
		Log.e(TAG, "computeScroll");
		if (mScroller.computeScrollOffset()) {

			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			// Requests another frame, so computeScroll keeps stepping until the Scroller finishes.
			postInvalidate();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) 
	{
		Log.e(TAG, "dispatchTouchEvent");
		MyVerticalScroll.mactionupnum = 0;
		MyVerticalScroll.mactiondownnum = 0;
		onTouchEvent(event);
		super.dispatchTouchEvent(event);
		// Always claims the event, so this view receives the whole gesture whether or not a child
		// handled it.
		return true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		Log.e(TAG, "onInterceptTouchEvent1111111111"+mdeltaY);
		boolean intercepter = false;

		// Once a move step of the current gesture passes the threshold (a down clears it), the
		// gesture is taken from the children and any long-press repeat timer on the home screen
		// is stopped.
		if (Math.abs(mdeltaY) > mjudgedistanceforscroll) {

			super.onInterceptTouchEvent(ev);
			if(HomeActivity.isLongtouchon == true){
				// The home screen's repeat timer is stopped and both long-touch flags cleared, so
				// a page drag ends any key repeat.
				HomeActivity.remotetimer.cancel();
				HomeActivity.isLongtouchon = false;
				HomeActivity.isLongtouchbackground = false;
			}
			intercepter = true;

		}
		return intercepter;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		final int action = event.getAction();
		final float y = event.getY();
		Log.e(TAG, "y:"+y);
		 	// Touches move pages only while the home view index is 0 and a long touch is not both
		 	// on and in the background.
		 	if(HomeActivity.mViewIndex == 0 && 
		 			(HomeActivity.isLongtouchon == false || HomeActivity.isLongtouchbackground == false))
		    {
			    switch (action) {
		    case MotionEvent.ACTION_DOWN:
		    	yFirstDown = y;
		    	mdeltaY = 0;
		    	mactiondownnum++;
		    	if(mactiondownnum == 1){
		    	Log.e("ACTION_DOWN", "ACTION_DOWN1");
		    	if (mVelocityTracker == null) {
		    		mVelocityTracker = VelocityTracker.obtain();
		    		mVelocityTracker.addMovement(event);
		    	}

		    	if (!mScroller.isFinished()) {
		    		mScroller.abortAnimation();
		    	}
		    	mLastMotionY = y;
		    	}
		    	break;

		    case MotionEvent.ACTION_MOVE:
		    	Log.i("ACTION_MOVE", "ACTION_MOVE2");
		    	// A positive step means the finger moved up: last 500, now 470 gives 30, and
		    	// scrollBy moves toward the next page.
		    	int deltaY = (int) (mLastMotionY - y);
		    	mdeltaY = deltaY;
		        float deltaYY = Math.abs(yFirstDown - y);
		        // Nothing scrolls until the finger is more than 10 px from where it went down.
		        if(deltaYY > 10){
		    	Log.i("MyVerticalScroll", "the y is "+ y+ " deltaY is "+deltaY);

		    	if (IsCanMove(deltaY)) {


		    		if (mVelocityTracker != null) {
		    			mVelocityTracker.addMovement(event);
		    		}
		    		mLastMotionY = y;
		    		HomeActivity.canbuttonontouch = true;

		    		scrollBy(0, deltaY);
		    	}
		        }
		    	break;

			case MotionEvent.ACTION_UP:
				mactionupnum++;
				if(mactionupnum == 1 ){
				Log.e("ACTION_UP", "ACTION_UP3");

				final VelocityTracker velocityTracker = mVelocityTracker;

				int velocityX = 0;
				if (velocityTracker != null) {
					velocityTracker.addMovement(event);
					velocityTracker.computeCurrentVelocity(1000);
					velocityX = (int) velocityTracker.getYVelocity();
					Log.i("mVelocityTracker", "The mVelocityTracker is:"+velocityX);
				}


				// A positive Y velocity (finger moving down) goes to the previous page; for
				// example, 800 px/s on page 1 snaps to page 0.
				if (velocityX > MyVerticalScroll.this.SNAP_VELOCITY
						&& mCurScreen > 0) {
					Log.e(TAG, "snap top");
					snapToScreen(mCurScreen - 1);
				} else if (velocityX < -MyVerticalScroll.this.SNAP_VELOCITY
						&& mCurScreen < getChildCount() - 1) {
					Log.e(TAG, "snap buttom");
					snapToScreen(mCurScreen + 1);
				} else {
					snapToDestination();
				}
				HomeActivity.canbuttonontouch = true;
				if (mVelocityTracker != null) {
					// The tracker is recycled at each up, so the next down obtains a fresh one.
					mVelocityTracker.recycle();
					mVelocityTracker = null;
				}

				}
				break;
			}
		 }	
		return true;
	}

	private boolean IsCanMove(int deltaY) {
		Log.e(TAG, "IsCanMove");
		// Blocks dragging past the top of the first page or the bottom of the last one.
		if (getScrollY() <= 0 && deltaY < 0) {
			return false;
		}
		if (getScrollY() >= (getChildCount() - 1) * getHeight() && deltaY > 0) {
			return false;
		}
		return true;
	}

	public void SetOnViewChangeListener(OnViewChangeListener listener) {
		Log.e(TAG, "SetOnViewChangeListener");
		mOnViewChangeListener = listener;
	}

	public interface OnViewChangeListener {
		public void OnViewChange(int viewIndex);
	}
}
