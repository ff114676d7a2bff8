/*
 * An EditText that shows a clear icon at its right edge while it holds text, and empties itself
 * when a touch is released over that icon. A TextWatcher registered in the constructor adds or
 * removes the right drawable after each edit and sets the deletable flag. The setCompoundDrawables
 * override records the right drawable's bounds width, and onTouchEvent uses it to find the x where
 * the icon zone begins. Touches on empty text go straight to the default EditText handling.
 */
package com.oppo.picslide;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.EditText;

import com.oppo.oremote.message.R;

public class CustomEditText extends EditText {

    private static final String TAG = "OPPOEditText";
    private int mDrawableSizeRight;
    private Drawable dRight;
    private Drawable mDeletePressed;
    private Rect rBounds;
    private int bound;
    private int width;
    int deltX;
    private boolean deletable = false;
    private OPPOTextWatcher textWatcher = null;
    /**
     * Field initializers run before the constructor body, so this drawable is already loaded when
     * the constructor sizes it.
     */
    private Drawable mDeleteNormal = getContext().getResources().getDrawable(R.drawable.clean_up);
    private DisplayMetrics dm = null;
    private int widthArea;
    private int heigthArea;
    
    public CustomEditText(Context context) {
        this(context, null);
    }
    
    public CustomEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }
    
    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dm = getResources().getDisplayMetrics();
        if (mDeleteNormal != null) {
            // The intrinsic size is scaled by density and divided by 1.5; with density 3.0 and an
            // intrinsic width of 48, widthArea is 48 * 3.0 / 1.5 = 96.
            widthArea = (int) (mDeleteNormal.getIntrinsicWidth() * dm.density / 1.5);
            heigthArea = (int) (mDeleteNormal.getIntrinsicHeight() * dm.density / 1.5);
            // The left bound starts at -7 * density, so the bounds width is widthArea plus 7 *
            // density. With density 2 and widthArea 96, the width is 14 + 96 = 110, and that is
            // what mDrawableSizeRight records.
            mDeleteNormal.setBounds((int) (-7 * dm.density), 0, widthArea, heigthArea);
        }
        if (textWatcher == null) {
            textWatcher = new OPPOTextWatcher();
            addTextChangedListener(textWatcher);
        }
    }
    
    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        if (right != null) {
            // The width comes from the bounds, not the intrinsic size, so a right drawable passed
            // in without bounds set yields 0 here.
            mDrawableSizeRight = right.getBounds().width();
        } else {
            mDrawableSizeRight = 0;
        }
    }
    
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The height is kept as the lower vertical limit for the ACTION_MOVE check.
        bound = getHeight();
        width = getWidth();
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEmpty(getText().toString())) {
            return super.onTouchEvent(event);
        }
        // The icon zone starts at view width minus right padding minus icon width, in the same
        // view-local coordinates as event.getX(). With width 600, padding 20 and icon 110, deltX
        // is 470, so touches with x above 470 hit the icon.
        deltX = getRight() - getLeft() - getPaddingRight() - mDrawableSizeRight;
        if (deltX < 0) {
            return false;
        }
        int cur_x = (int) event.getX();
        int cur_y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Consume touches on the delete icon so the matching ACTION_UP arrives here
                if (cur_x > deltX && deletable) {
                    return true;
                }
                break;
                
            case MotionEvent.ACTION_MOVE:
                // A finger that slides left of the icon zone, or above or below the view, gets the
                // normal drawable set again.
                if (cur_x < deltX || cur_y < 0 || cur_y > bound) {
                    if (mDeleteNormal != null) {
                        setCompoundDrawables(null, null, mDeleteNormal, null);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // The text is cleared only on a release inside the zone while the text is
                // deletable. Returning true keeps the EditText from also treating the tap as a
                // cursor placement. The resulting setText("") fires the watcher, which removes the
                // icon.
                if (cur_x > deltX && deletable) {
                    onTextDelete();
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (mDeleteNormal != null) {
                    setCompoundDrawables(null, null, mDeleteNormal, null);
                }
                break;
        
        }
        return super.onTouchEvent(event);
    }
    
    private boolean isEmpty(String currentText) {
        // Null text counts as non-empty, so onTouchEvent continues past its early return.
        return currentText == null ? false : TextUtils.isEmpty(currentText);
    }
    
    private void onTextDelete() {
        setText("");
    }
    
    private class OPPOTextWatcher implements TextWatcher {
        
        @Override
        public void afterTextChanged(Editable editable) {
            // The view's current text is read rather than the editable argument. The two checks
            // exclude each other, and when mDeleteNormal is null, non-empty text leaves the
            // drawable and flag as they were.
            String text = getText().toString();
            if (TextUtils.isEmpty(text)) {
                setCompoundDrawables(null, null, null, null);
                deletable = false;
            }
            if (!TextUtils.isEmpty(text) && mDeleteNormal != null) {
                setCompoundDrawables(null, null, mDeleteNormal, null);
                deletable = true;
            }
        }
        
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        
    }
    
    @Override
    protected void finalize() throws Throwable {
        dRight = null;
        rBounds = null;
        super.finalize();
    }
}
