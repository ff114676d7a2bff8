package com.oppo.avplay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * The now-playing pane. Its content follows a sideways drag of the finger and springs back on
 * release; the touch itself goes on to the content unchanged, where the activity's fling detector
 * sends next or previous. Once the activity has marked the first file (setIsStart) or the last
 * one (setIsEnd), the content does not follow a drag past that end.
 */
public class PlayingBackScrollLayout extends FrameLayout {
	private boolean isStart = false;
	private boolean isEnd = false;
	private float mDownX;
	private Scroller mScroller;

	public PlayingBackScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
	}

	public void setIsStart(boolean isStart) {
		this.isStart = isStart;
	}

	public void setIsEnd(boolean isEnd) {
		this.isEnd = isEnd;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mScroller.forceFinished(true);
			mDownX = ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			int dx = (int) (ev.getX() - mDownX);
			// Dragging right shows the previous file, dragging left the next one.
			if ((dx > 0 && isStart) || (dx < 0 && isEnd)) {
				dx = 0;
			}
			scrollTo(-dx, 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mScroller.startScroll(getScrollX(), 0, -getScrollX(), 0);
			invalidate();
			break;
		}
		// The content gets the touch where the finger is, not where the dragged content is.
		int scrollX = getScrollX();
		ev.offsetLocation(-scrollX, 0);
		boolean handled = super.dispatchTouchEvent(ev);
		ev.offsetLocation(scrollX, 0);
		return handled;
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), 0);
			postInvalidate();
		}
	}
}
