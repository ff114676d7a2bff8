package com.oppo.remotecontrol.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * A ListView with pull-to-refresh. Its one header row (the callers subtract getHeaderViewsCount()
 * from click positions) holds a spinner that shows from a pull down at the top of the list until
 * onRefreshComplete().
 */
public class RefreshableListView extends ListView {
	/* pull distance in dp that starts a refresh */
	private static final int PULL_DISTANCE = 60;

	private OnRefreshListener mOnRefreshListener;
	private ProgressBar mHeaderProgress;
	private boolean mRefreshing = false;
	private boolean mPullFromTop = false;
	private float mDownY;

	public interface OnRefreshListener {
		void onRefresh();
	}

	public RefreshableListView(Context context) {
		super(context);
		init(context);
	}

	public RefreshableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// The header stays in the list; it has no height while its spinner is gone.
		LinearLayout header = new LinearLayout(context);
		header.setGravity(Gravity.CENTER);
		mHeaderProgress = new ProgressBar(context);
		mHeaderProgress.setVisibility(View.GONE);
		header.addView(mHeaderProgress);
		addHeaderView(header, null, false);
	}

	public void setonRefreshListener(OnRefreshListener onRefreshListener) {
		mOnRefreshListener = onRefreshListener;
	}

	/* hides the header again */
	public void onRefreshComplete() {
		mRefreshing = false;
		mHeaderProgress.setVisibility(View.GONE);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = ev.getY();
			mPullFromTop = getFirstVisiblePosition() == 0;
			break;
		case MotionEvent.ACTION_UP:
			if (mPullFromTop && !mRefreshing
					&& ev.getY() - mDownY > PULL_DISTANCE * getResources().getDisplayMetrics().density) {
				mRefreshing = true;
				mHeaderProgress.setVisibility(View.VISIBLE);
				if (mOnRefreshListener != null) {
					mOnRefreshListener.onRefresh();
				}
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
}
