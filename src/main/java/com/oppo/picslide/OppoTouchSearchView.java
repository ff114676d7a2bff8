package com.oppo.picslide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Index bar of "#" and A to Z down the side of the file list. Touching or sliding over it hands
 * the key under the finger to the TouchSearchActionListener and shows that key in a popup beside
 * the bar, level with the finger but no higher than the top minimum, until the finger lifts.
 * Popup size and text size are in pixels.
 */
public class OppoTouchSearchView extends View {
	private static final String KEYS = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	public interface TouchSearchActionListener {
		void onKey(CharSequence key);
	}

	private TouchSearchActionListener mListener = null;
	private PopupWindow mPopupWindow;
	private TextView mPopupText;
	private int mPopupTopMin = 0;
	private int mLastIndex = -1;
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public OppoTouchSearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setColor(Color.LTGRAY);
		mPaint.setTextAlign(Paint.Align.CENTER);
		mPopupText = new TextView(context);
		mPopupText.setGravity(Gravity.CENTER);
		mPopupText.setTextColor(Color.WHITE);
		mPopupText.setBackgroundColor(0xCC333333);
		mPopupWindow = new PopupWindow(mPopupText, 0, 0);
	}

	public void setTouchSearchActionListener(TouchSearchActionListener listener) {
		mListener = listener;
	}

	public void setPopupWindowSize(int width, int height) {
		mPopupWindow.setWidth(width);
		mPopupWindow.setHeight(height);
	}

	public void setPopupWindowTextSize(int size) {
		mPopupText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}

	public void setPopupWindowTopMinCoordinate(int top) {
		mPopupTopMin = top;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float keyHeight = (float) getHeight() / KEYS.length();
		mPaint.setTextSize(keyHeight * 0.8f);
		for (int i = 0; i < KEYS.length(); i++) {
			canvas.drawText(KEYS, i, i + 1, getWidth() / 2f, keyHeight * (i + 0.8f), mPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int index = (int) (event.getY() * KEYS.length() / getHeight());
		index = Math.max(0, Math.min(index, KEYS.length() - 1));
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			if (index != mLastIndex) {
				mLastIndex = index;
				CharSequence key = KEYS.subSequence(index, index + 1);
				mPopupText.setText(key);
				int[] location = new int[2];
				getLocationInWindow(location);
				int x = location[0] - mPopupWindow.getWidth();
				int y = Math.max(mPopupTopMin, location[1] + (int) event.getY() - mPopupWindow.getHeight() / 2);
				if (mPopupWindow.isShowing()) {
					mPopupWindow.update(x, y, -1, -1);
				} else {
					mPopupWindow.showAtLocation(this, Gravity.LEFT | Gravity.TOP, x, y);
				}
				if (mListener != null) {
					mListener.onKey(key);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mLastIndex = -1;
			mPopupWindow.dismiss();
			break;
		}
		return true;
	}
}
