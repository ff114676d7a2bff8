/*
 * Implements a horizontal sliding drawer: a ViewGroup holding one content child, found by a
 * resource id, that slides between a collapsed position and an expanded position at the left edge.
 * When collapsed, only a handle strip mHandWidth pixels wide shows at the right edge. Touches are
 * taken on that strip or after a mainly horizontal drag, and onTouchEvent then moves the child
 * with the finger; on release the child either snaps to an end or starts a fling. Animations run
 * as frames posted to SlidingHandler, each frame advancing mAnimationPosition until an end is
 * reached and openDrawer or closeDrawer sets the final state. mTracking and mAnimating are shared
 * by touch, layout and drawing: while either is set, onLayout leaves the child where it is and
 * dispatchDraw may paint it from its drawing cache.
 */
package com.oppo.oremote;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import com.oppo.avplay.MyLog;
import com.oppo.oremote.message.R;

public class OppoDrawerView extends ViewGroup {
	private String TAG = "OppoDrawerView";
	
	/**
	 * The single sliding child, set in onFinishInflate, which throws if it is missing, so the
	 * other methods treat it as non-null.
	 */
	private View mContent = null;
	private final Rect mFrame = new Rect();
	private final Rect mInvalidate = new Rect();	
	/**
	 * Extra pixels a drag may go past the collapsed position in isValidPos; the constructor sets
	 * it to 0.
	 */
	private int mToleranceLen = 20;
	/**
	 * Set to LEFTREBOUNDMODE or RIGHTREBOUNDMODE just before reboundAnimating reads it to choose
	 * between opening and closing.
	 */
	private int mReboundMode = 0;	
	private boolean mLocked = false;
	/**
	 * True from the moment a drag starts until stopTracking.
	 */
	private boolean mTracking = false;
	private OnDrawerOpenListener mOnDrawerOpenListener = null;
	private OnDrawerCloseListener mOnDrawerCloseListener = null;
	private OnDrawerScrollListener mOnDrawerScrollListener = null;
	private final Handler mHandler = new SlidingHandler();
	private boolean mAnimating = false;
	/**
	 * Latched by isHorMoved once the current gesture has moved far enough sideways; cleared on
	 * ACTION_DOWN and in stopTracking.
	 */
	private boolean mHorMoved = false;
	private float mPressX = 0.0f;
	private float mPressY = 0.0f;
	/**
	 * X of the last move that was applied; onTouchEvent skips moves of 5 pixels or less from it.
	 */
	private float mLastMovewX = 0.0f;
	Drawable mDrawable = null;
	Drawable mShadowDrawable = null;
	Drawable mWhiteCoverDrawable = null;	
	private Paint  mPaint = new Paint();
	private enum FlyDirection {TOPTOBOTTOM,BOTTOMTOTOP,RIGHTTOLEFT,LEFTTORIGHT,NODIRECTION};
	private FlyDirection mFlyDirection = FlyDirection.NODIRECTION;
	/**
	 * Drawing cache of the child, fetched lazily by dispatchDraw and dropped by openDrawer and
	 * closeDrawer, so the next drag fetches a new one.
	 */
	private Bitmap mcache = null;
	/**
	 * Width in pixels of the strip that stays visible when collapsed; the collapsed left edge is
	 * the right edge minus this.
	 */
	private final int mHandWidth;
	private final int mContentId;
	private final int mMaximumMinorVelocity;
	private final int mMaximumMajorVelocity;
	private int mMaximumAcceleration;
	private final int mVelocityUnits;
	private final int mMiniMovedLen;
	/**
	 * How far past the left edge the child sits when expanded, and how much wider than this view
	 * it is measured; the constructor sets it to 0.
	 */
	private final int mExtraWidth;
	/**
	 * Start speed and floor speed, in pixels per second, for the current animation; set by
	 * caculateMaxMinVelocity.
	 */
	private int mMaxVelocity;
	private int mMinVelocity;
	/**
	 * Signed speed of the current animation; positive moves right, toward the collapsed position.
	 */
	private float mAnimatedVelocity;
	private float mAnimatedAcceleration;
	/**
	 * Uptime at which the next frame message is due; it is advanced by ANIMATION_FRAME_DURATION
	 * each frame, so frames follow a fixed schedule rather than the time the last frame ran.
	 */
	private long mCurrentAnimationTime;	
	/**
	 * Left edge of the child as a float, so fractional steps add up across frames; dispatchDraw
	 * paints the cached bitmap at this x.
	 */
	private float mAnimationPosition;
	private long mAnimationLastTime;
	private VelocityTracker mVelocityTracker;
    /**
     * Distance from the child's left edge to the finger at grab time; subtracting it from later x
     * values keeps the grab point under the finger.
     */
    private int mTouchDelta;
	/**
	 * State set by the last openDrawer or closeDrawer, not the live position during a drag.
	 */
	private boolean mExpanded;
	private static final int TAP_THRESHOLD = 6;
    private static final float MAXIMUM_TAP_VELOCITY = 100.0f;
    private static final float MAXIMUM_MINOR_VELOCITY = 150.0f;
    private static final float MAXIMUM_MAJOR_VELOCITY = 200.0f;
    private static final float MAXIMUM_ACCELERATION = 2000.0f;
    private static final int VELOCITY_UNITS = 1000;
    private static final float BALL_FLY_TIME = 100.0f;
    private static final int MINIMOVELEN = 25;
    private static final float MINIMUM_DEFAULT_ANIMATETIME = 0.2f;
    private static final float MAXIMUM_DEFAULT_ANIMATETIME = 0.8f;
	/**
	 * Integer division gives 16 ms per frame.
	 */
	private static final int ANIMATION_FRAME_DURATION = 1000 / 60;
    /**
     * Sentinel positions that make moveHandle leave the child in place and redraw the whole view.
     */
    private static final int EXPANDED_FULL_OPEN = -10001;
    private static final int COLLAPSED_FULL_CLOSED = -10002;
	/**
	 * Left rebound means the child was released left of the expanded position; right rebound means
	 * it was released past the collapsed position.
	 */
	private static final int LEFTREBOUNDMODE = 2002;
	private static final int RIGHTREBOUNDMODE = 2001;

    /**
     * Each frame reposts its own code, so removeMessages with one code cancels only that kind of
     * animation.
     */
    private static final int MSG_ANIMATE = 1000;
    private static final int MSG_REBOUNDANIMATE = 1001;
    private static final int MSG_OPENRIGHTANIMATE = 1002;
    private static final int MSG_OPENLEFTANIMATE = 1003;
	
	/**
	 * Runs one animation frame per message. The no-argument Handler constructor binds it to the
	 * looper of the thread that builds the view.
	 */
	private class SlidingHandler extends Handler
    {
		public void handleMessage(Message m)
        {
			switch (m.what) 
			{
	            case MSG_ANIMATE:
	                doAnimation();
	                break;
	            case MSG_REBOUNDANIMATE:
	            	reboundAnimating();
	            	break;
	            case MSG_OPENRIGHTANIMATE:
	            	doOpenRightAnimation();
	            	break;	            	
	            case MSG_OPENLEFTANIMATE:
	            	doOpenLeftAnimation();
	            	break;	
	        }
	    }
	};
	
	/**
	 * Reads the handle width (80 pixels if unset) and the content id, then scales the thresholds
	 * by density. At density 2, the minor and major velocity limits become 300 and 400, the
	 * acceleration 4000, the velocity units 2000 and the minimum sideways move 50 pixels.
	 */
	public OppoDrawerView(Context context,AttributeSet attrs,int defStyle) {
		super(context,attrs,defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.OppoDrawerView,defStyle,0);
		
        mHandWidth = (int) a.getDimension(R.styleable.OppoDrawerView_handle_width, 80);
        mContentId = a.getResourceId(R.styleable.OppoDrawerView_content, 0);

        final float density = getResources().getDisplayMetrics().density;
        
        mMaximumMinorVelocity = (int) (MAXIMUM_MINOR_VELOCITY * density + 0.5f);
        mMaximumMajorVelocity = (int) (MAXIMUM_MAJOR_VELOCITY * density + 0.5f);
        mMaximumAcceleration = (int) (MAXIMUM_ACCELERATION * density + 0.5f);
        mVelocityUnits = (int) (VELOCITY_UNITS * density + 0.5f);
        mMiniMovedLen = (int) (MINIMOVELEN * density + 0.5f);

        mExtraWidth = 0;
        mToleranceLen = 0;
        mPaint.setAntiAlias(true);
        
        // The shadow drawable is optional; the cover drawn over the handle strip is always loaded
        // from a fixed resource.
        final int shaddowID = a.getResourceId(R.styleable.OppoDrawerView_shaddow_drawable, 0);
        
        if(shaddowID != 0)
        {
        	mShadowDrawable = getResources().getDrawable(shaddowID);
        }
        
        mWhiteCoverDrawable = getResources().getDrawable(R.drawable.bar_shaddow_image);
        
        // Recycled only after the last attribute read above.
        a.recycle();
        // Children are not forced to draw from their caches; dispatchDraw uses the child's cache
        // only while tracking or animating.
        setAlwaysDrawnWithCacheEnabled(false);
	}
    
    public OppoDrawerView(Context context,AttributeSet attrs){
        this(context,attrs,0);
    }

    /**
     * Looks up the content child once inflation is done. The child starts GONE, and its drawing
     * cache is set to high quality because that cache is what is painted during drags.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        mContent = findViewById(mContentId);
        if (mContent == null) {
            throw new IllegalArgumentException("The content attribute is must refer to an existing child.");
        }
        mContent.setVisibility(View.GONE);    
        mContent.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    }
 
    /**
     * Accepts only EXACTLY or AT_MOST specs. The child is measured exactly to this view's size
     * plus mExtraWidth, and this view takes the spec sizes as they are.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        
        if(widthSpecMode == MeasureSpec.UNSPECIFIED || heightSpecMode == MeasureSpec.UNSPECIFIED){
        	throw new RuntimeException("SlidingDrawer cannot have UNSPECIFIED dimensions");
        }
        
        final View content = mContent;
        
        content.measure(MeasureSpec.makeMeasureSpec(widthSpecSize + mExtraWidth,MeasureSpec.EXACTLY),MeasureSpec.makeMeasureSpec(heightSpecSize,MeasureSpec.EXACTLY));
        
        setMeasuredDimension(widthSpecSize, heightSpecSize);  
        mPaint.setAntiAlias(true);
    }
 
    /**
     * Paints the child, then up to three overlays that depend on how far the child has slid.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        final long drawingTime = getDrawingTime();
        // While dragging or animating, the cached bitmap is drawn at mAnimationPosition, but only
        // when its size matches this view; otherwise the child is drawn live.
        final boolean useCache = mTracking || mAnimating;
        
    	if (!useCache) {
    		drawChild(canvas, mContent, drawingTime);
    	} else {
    		if (mcache == null) {
    			mcache = mContent.getDrawingCache();
    		}
    		
    		if (mcache != null && (mcache.getWidth() == getWidth())
                    && (mcache.getHeight() == getHeight()) ) {
    			canvas.drawBitmap(mcache, mAnimationPosition, 0, null);
    		} else {
    			drawChild(canvas, mContent, drawingTime);
    		}
    	}

    	float halfWidth = (float)getWidth() / 2.0f;
    	
        // Darkens the area left of the child while its left edge is between 1 and three quarters
        // of the width, with alpha falling as the child moves right. Width 1000 gives 1.5 *
        // halfWidth = 750, so left 100 gives 255 * 649 / 750 = 220, while left 700 gives 16, which
        // the threshold of 32 skips.
        if (mContent.getLeft() > 1 && mContent.getLeft() < 1.5 * halfWidth) {
			Rect oppoR = new Rect(0, 0, mContent.getLeft(), getHeight());
			Paint oppoP = new Paint();
			
			double top = 1.5 * halfWidth - mContent.getLeft() - 1.0;
			double bottom = (1.5 * halfWidth);
			int alpha = (int)(255 * (top/bottom));

			if(alpha > 255)
			{
				alpha = 255; 
			}
								
			if(alpha > 32)
			{
				oppoP.setColor(Color.BLACK);
				oppoP.setAlpha(alpha);
				oppoP.setAntiAlias(true);
				canvas.drawRect(oppoR, oppoP);
			}
      	}
        
        // Past the middle, a rect from the child's left edge to the right edge is painted in the
        // Paint's default black, with alpha rising toward the collapsed position. Width 1000 and
        // handle 80 at left 670 give 255 * 169 / 340 = 126; the alpha is capped at 255.
        if( mContent.getLeft() > halfWidth)
        {
        	Rect oppoR = new Rect( mContent.getLeft(), 0, getWidth(), getHeight());
        	Paint oppoP = new Paint();
        	
        	int alpha = (int)(255.0f * (mContent.getLeft()-1-halfWidth) / (halfWidth-mHandWidth*2));
        	MyLog.e("ggg", "alpha is: " + alpha);
        	if(alpha > 255)
        	{
        		alpha = 255; 
        	}
        
        	oppoP.setAlpha(alpha);
        	oppoP.setAntiAlias(true);
        	canvas.drawRect(oppoR, oppoP);
        }
        
        // At or within a pixel of the collapsed position, the cover drawable is drawn over the
        // handle strip.
        if (mContent.getLeft() > (getRight() - mHandWidth - 1) 
                && mWhiteCoverDrawable != null ){
            mWhiteCoverDrawable.setBounds(getRight() - mHandWidth, 0, getRight(),getBottom());
            mWhiteCoverDrawable.draw(canvas);
        }
    }
 
    /**
     * Places the child at its resting position only when no drag or animation is moving it, so a
     * layout pass does not snap it back in mid-motion: -mExtraWidth when expanded, getRight() -
     * mHandWidth when collapsed.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (!mTracking && !mAnimating) {
            final View content = mContent;
            int childWidth = content.getMeasuredWidth();
            int delta = mExpanded?(-mExtraWidth):(getRight() - mHandWidth);
            content.layout(delta, 0, delta + childWidth, content.getMeasuredHeight());
        }
    }
 
    /**
     * Takes the gesture from the child in two cases: at once on a down on the handle strip of a
     * collapsed drawer, or later once isHorMoved sees a mainly horizontal drag.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = false;
        final float x = event.getX();
        final float y = event.getY();
        final Rect frame = mFrame;
        final View content = mContent;
        content.getHitRect(frame);
        // A locked drawer ignores touches, and so do touches outside the content's hit rect unless
        // a drag is already in progress.
        if (mLocked || (!mTracking && !frame.contains((int) x, (int) y))) {
            return false;
        }
        // Every down inside the hit rect makes the child visible, starts a fresh VelocityTracker
        // and records the press point that isHorMoved measures from.
        if (event.getAction() == MotionEvent.ACTION_DOWN){
			mContent.setVisibility(View.VISIBLE);
            mHorMoved = false;
            if (mVelocityTracker != null) {
                mVelocityTracker.recycle();
            }
            mVelocityTracker = VelocityTracker.obtain();
	        mVelocityTracker.addMovement(event);
	        mPressX = x;
	        mPressY = y;
	        mLastMovewX = x;
			// A left edge at or past the collapsed position means the drawer is closed and the
			// press is on its handle, so tracking starts without waiting for movement.
			if (mContent.getLeft() > (getRight() - mHandWidth - 1)) {
				mTracking = true;
				prepareContent();
				if (mOnDrawerScrollListener != null) {
					mOnDrawerScrollListener.onScrollStarted();
				}
    
                // Example: a child left edge of 1000 and a touch at 1030 give mTouchDelta 30, so a
                // later move to x 900 puts the left edge at 870.
                int touchX = (int) event.getX();
                int topDelta = touchX - mContent.getLeft();
                mTouchDelta = topDelta;
                prepareTracking(0);

				return true;
			}
        }
    
        if (event.getAction() == MotionEvent.ACTION_MOVE){
            if(!mHorMoved)
            {
            	mHorMoved = isHorMoved(event.getX(),event.getY());
            }
        }
        
        // This is checked for any action, but only a move can set mHorMoved; a running animation
        // blocks starting a drag.
        if( !mTracking && mHorMoved && !mAnimating)
        {
        	mTracking = true;
			prepareContent();
			if (mOnDrawerScrollListener != null) {
				mOnDrawerScrollListener.onScrollStarted();
			}
            
            int touchX = (int) event.getX();
            int topDelta = touchX - mContent.getLeft();
            mTouchDelta = topDelta;
            prepareTracking(0);
            intercepted = true;
        }
        
		return intercepted;
    }
        
    /**
     * Acts only while tracking: moves drag the child, and up or cancel ends the drag by snapping
     * or flinging. The event is consumed while tracking or animating, so the child sees nothing
     * during motion.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        if (mTracking){
            mVelocityTracker.addMovement(event);
            final int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_MOVE:
                {
                    int touchX = (int) event.getX();
                    // A move is applied only when the new left edge is in isValidPos range and the
                    // finger has moved more than 5 pixels since the last applied move.
                    if(isValidPos(touchX - mTouchDelta) && Math.abs(touchX - mLastMovewX) > 5){
                        mLastMovewX = touchX;
                        moveHandle(touchX - mTouchDelta);
                    }
                    break;
                }
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                {
                    
                    final VelocityTracker velocityTracker = mVelocityTracker;
                    // Velocities come in pixels per mVelocityUnits milliseconds, for example per
                    // 2000 ms at density 2.
                    velocityTracker.computeCurrentVelocity(mVelocityUnits);
                    
                    // Vertical speed is made positive and capped at mMaximumMinorVelocity, then
                    // combined with the horizontal speed by hypot and given the horizontal sign.
                    // For example, x -300 and y 50 give -304.1.
                    float yVelocity = velocityTracker.getYVelocity();
                    float xVelocity = velocityTracker.getXVelocity();
                    boolean negative;
                    negative = xVelocity < 0;
                    if(yVelocity < 0){
                        yVelocity = -yVelocity;
                    }
                    if(yVelocity > mMaximumMinorVelocity){
                        yVelocity = mMaximumMinorVelocity;
                    }
                    float velocity = (float) Math.hypot(xVelocity, yVelocity);
                    if (negative){
                        velocity = - velocity;
                    }
                    // A release past either end snaps straight to that end without animation; in
                    // between, performFling chooses the direction.
                    final int handleLeft =  mContent.getLeft();
                    if( handleLeft < -mExtraWidth )
                    {
                    	mReboundMode = LEFTREBOUNDMODE;
                    	reboundAnimating();
                    }
                    else if(handleLeft > getWidth() - mHandWidth)
                    {
                    	mReboundMode = RIGHTREBOUNDMODE;
                    	reboundAnimating();
                    }
                    else
                    {
                    	performFling(handleLeft, velocity, false);
                    }
                }
                break; 
            }
        }
        handled = mTracking || mAnimating || super.onTouchEvent(event);
 
        return handled;
    }

    /**
     * Readies the child's drawing cache for a drag or animation; it is skipped while animating,
     * since the cache is already in use. A pending layout request is honoured first, keeping the
     * current left edge, and pre-draw listeners run before the cache is built.
     */
    private void prepareContent() {
        if (mAnimating) {
            return;
        }
 
        // Something changed in the content, we need to honor the layout request
        // before creating the cached bitmap
        final View content = mContent;
        if (content.isLayoutRequested()) {
            final int childWidth = content.getLeft();
            final int widthSpec = MeasureSpec.makeMeasureSpec(getRight() - getLeft() + mExtraWidth,MeasureSpec.EXACTLY);
            final int heightSpec = MeasureSpec.makeMeasureSpec(getBottom() - getTop(),MeasureSpec.EXACTLY);
            content.measure(widthSpec, heightSpec);
            content.layout(childWidth,0 ,childWidth + content.getMeasuredWidth(), content.getMeasuredHeight());
        }
        content.getViewTreeObserver().dispatchOnPreDraw();
        
        content.buildDrawingCache();
        // The child is hidden once its cache exists. The next down in onInterceptTouchEvent, or a
        // call to openDrawer or closeDrawer, makes it visible again.
        content.setVisibility(View.GONE);       
        mContent.getDrawingCache(); 
    }                  
   
   /**
    * Chooses an end and starts the frame loop; sign 1 means rightward, toward collapsed. When
    * expanded, the child goes right if always is set, the velocity exceeds mMaximumMajorVelocity,
    * or it is past the handle width and not flung hard left. When collapsed, it goes right only
    * without always, on a fast rightward fling or past the middle. A velocity pointing against the
    * chosen side is zeroed, so sign decides.
    */
   private void performFling(int position, float velocity, boolean always){
	   
        mAnimationPosition = position;
        mAnimatedVelocity = velocity;
        float sign = -1;
        
        if(mExpanded)
            {
            if(always || ((velocity > mMaximumMajorVelocity)
                || (position > mHandWidth && velocity > -mMaximumMajorVelocity))){
                sign = 1;
                if(velocity < 0){
                    mAnimatedVelocity = 0;
                }
            }else{
                sign = -1;
                if(velocity > 0){
                    mAnimatedVelocity = 0;
                }
            }
    
        }else{
            if(!always && ((velocity > mMaximumMajorVelocity)
                || (position > getWidth()/2 && velocity > -mMaximumMajorVelocity))){
                sign = 1;
                if(velocity < 0){
                    mAnimatedVelocity = 0;
                }
            }else{
                sign = -1;
                if(velocity > 0){
                    mAnimatedVelocity = 0;
                }
            }
        }
    
        // The message only sets the time of the first frame; that frame reads the velocity and
        // acceleration assigned at the end of this method.
        final long now = SystemClock.uptimeMillis();
        mAnimationLastTime = now;
        mCurrentAnimationTime = now + ANIMATION_FRAME_DURATION;
        mAnimating = true;
        mHandler.removeMessages(MSG_ANIMATE);
        mHandler.sendMessageAtTime(mHandler.obtainMessage(MSG_ANIMATE), mCurrentAnimationTime);
        stopTracking();

        // Example at density 2: collapsed, left 300 of width 1000 and velocity 100. That is
        // neither above 400 nor past 500, so sign is -1, the positive velocity is zeroed, and 0 +
        // -1 < 0 sends the child left to open at the speed from caculateMaxMinVelocity.
        if (mAnimatedVelocity + sign > 0) {
        	caculateMaxMinVelocity(FlyDirection.LEFTTORIGHT);
            mAnimatedVelocity = mMaxVelocity;
        } else {
        	caculateMaxMinVelocity(FlyDirection.RIGHTTOLEFT);
        	mAnimatedVelocity = -mMaxVelocity;
        }
    }
    
    /**
     * Marks a drag as begun and syncs mAnimationPosition with the child. When collapsed, it
     * presets the velocity and frame timing and cancels pending frames; when expanded, it cancels
     * pending frames only if an animation is running.
     */
    private void prepareTracking(int position)
    {
        mTracking = true;
        mAnimationPosition = mContent.getLeft();
        final boolean opening = !mExpanded;
        if (opening) {
            mAnimatedVelocity = mMaximumMajorVelocity;
           
            mHandler.removeMessages(MSG_ANIMATE);
            final long now = SystemClock.uptimeMillis();
            mAnimationLastTime = now;
            mCurrentAnimationTime = now + ANIMATION_FRAME_DURATION;
        }else{
            if(mAnimating){
                mHandler.removeMessages(MSG_ANIMATE);
            }
        }
    }
   
    /**
     * Offsets the child so its left edge lands at position, and keeps mAnimationPosition equal to
     * that edge.
     */
    private void moveHandle(int position){
        final View content = mContent;
        if(position == EXPANDED_FULL_OPEN)
        {
            content.offsetLeftAndRight(0);
            mAnimationPosition = content.getLeft();
            invalidate();
        }
        else if(position == COLLAPSED_FULL_CLOSED)
        {
            content.offsetLeftAndRight(0);
            mAnimationPosition = content.getLeft();        
            invalidate();
        }
        else
        {
            // The redraw covers the child's new hit rect plus the strip from x 0 to 10 pixels past
            // its left edge, which holds the darkened area painted left of the child.
            final int deltaX = position - content.getLeft();
            content.offsetLeftAndRight(deltaX);
            final Rect frame = mFrame;
            final Rect region = mInvalidate;
            content.getHitRect(frame);
            region.set(frame);
            region.union(0, 0, mContent.getLeft() + 10, getBottom());
            mAnimationPosition = content.getLeft();
            invalidate(region);
        }
    }
    
    /**
     * Allowed drag edges run from -mExtraWidth to the collapsed position plus mToleranceLen; with
     * both at 0, width 1080 and handle 80 give 0 to 1000.
     */
    private boolean isValidPos(int positition)
    {
    	return ( positition >= ( 0- mExtraWidth ) && positition <= ( getRight() - mHandWidth + mToleranceLen ));
    }
    
    /**
     * Returns false whenever vertical travel from the press exceeds horizontal travel, and latches
     * mHorMoved once horizontal travel passes mMiniMovedLen. At density 2, a press at (100,100)
     * and a move to (160,120) give 60 > 20 and 60 > 50, so the result is true.
     */
    public boolean isHorMoved(float moveX,float moveY){
        float offsetx = moveX - mPressX;
        float offsety = moveY - mPressY;
        if(Math.abs(offsety) > Math.abs(offsetx)){
            return false;
        }
        if(Math.abs(offsetx) > mMiniMovedLen){
            mHorMoved = true;
        }
        return mHorMoved;
    }
    /**
     * Snaps the child to an end at once rather than through frames: left mode opens and right mode
     * closes; then the drag ends and mAnimating is cleared.
     */
    private void reboundAnimating(){
        if(LEFTREBOUNDMODE == mReboundMode){
            openDrawer();
        }
        else if(RIGHTREBOUNDMODE == mReboundMode){
            closeDrawer();
        }
        stopTracking();
        mAnimating  = false;
    }
    
   /**
    * Ends a drag: clears the drag flags, reports the end of the scroll and releases the
    * VelocityTracker. Flings call this as they start, so onScrollEnded fires before their
    * animation finishes.
    */
   private void stopTracking()
   {
        mTracking = false;
        mHorMoved = false;

        if (mOnDrawerScrollListener != null) {
            mOnDrawerScrollListener.onScrollEnded();
        }
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
   
   }
    
    /**
     * One frame: advance the position, finish at whichever end has been reached or passed, or else
     * move the child and post the next frame 16 ms after the previous scheduled time.
     */
    private void doAnimation()
    {
        if (mAnimating) {
            incrementAnimation();
            if (mAnimationPosition >= getWidth() - mHandWidth) { 
                mAnimating = false;
                closeDrawer();               
            } else if (mAnimationPosition <= -mExtraWidth) {
                mAnimating = false;
                openDrawer();
            } else {
            	
                moveHandle((int) mAnimationPosition);
                mCurrentAnimationTime += ANIMATION_FRAME_DURATION;
                mHandler.sendMessageAtTime(mHandler.obtainMessage(MSG_ANIMATE), mCurrentAnimationTime);
            }
        }
    }
    
    /**
     * Rightward leg of an open that first slides right. It steps until the position reaches
     * getRight(), then starts the leftward leg from the child's current left edge.
     */
    private void doOpenRightAnimation()
    {
        if (mAnimating) {
            incrementAnimation();
            if (mAnimationPosition >= getRight()) {
                mHandler.removeMessages(MSG_OPENRIGHTANIMATE);
                animateOpenMoveLeft(mContent.getLeft());
            } else {

                moveHandle((int) mAnimationPosition);
                mCurrentAnimationTime += ANIMATION_FRAME_DURATION;
                mHandler.sendMessageAtTime(mHandler.obtainMessage(MSG_OPENRIGHTANIMATE), mCurrentAnimationTime);
            }
        }
    } 
    
    /**
     * Leftward leg: steps until the expanded position, then openDrawer sets the final state.
     */
    private void doOpenLeftAnimation()
    {
        if (mAnimating) {
            incrementAnimation();
            if (mAnimationPosition <= -mExtraWidth) {
                mAnimating = false;
                openDrawer();
            } else {

                moveHandle((int) mAnimationPosition);
                mCurrentAnimationTime += ANIMATION_FRAME_DURATION;
                mHandler.sendMessageAtTime(mHandler.obtainMessage(MSG_OPENLEFTANIMATE), mCurrentAnimationTime);
            }
        }
    } 

     /**
      * Sets the start speed so the remaining distance would take 0.2 s, the floor speed so it
      * would take 0.8 s, and an acceleration that goes from one to the other in 0.2 s. The
      * distance is what is left to the collapsed position for LEFTTORIGHT, or to x 0 otherwise.
      * Distance 600 gives 3000 and 750 px/s with acceleration 11250; distance 50 gives 250, below
      * 400, so 400 and 150 with acceleration 1250.
      */
     private void caculateMaxMinVelocity(FlyDirection flyDirection){
    	 float tempDistance = (float)getWidth();
    	 float distance = 0;
    	 
		if (FlyDirection.LEFTTORIGHT == flyDirection) {
			distance = getWidth() - mContent.getLeft() - mHandWidth;
		} else {
			distance = mContent.getLeft();
		}
    	 
    	 mMaxVelocity = (int)(distance / (MINIMUM_DEFAULT_ANIMATETIME));
    	 mMinVelocity = (int)(distance /(MAXIMUM_DEFAULT_ANIMATETIME));

    	 if( mMaxVelocity < 400.0f )
    	 {
    		 mMaxVelocity = 400;
    		 mMinVelocity = 150;
    	 }
    	 
    	 mAnimatedAcceleration = ((float)(mMaxVelocity - mMinVelocity) / (MINIMUM_DEFAULT_ANIMATETIME));

		// The acceleration opposes the motion: negative for rightward moves, positive for leftward
		// moves, where the velocity is negative.
		if (FlyDirection.LEFTTORIGHT == flyDirection) {
			mAnimatedAcceleration = -mAnimatedAcceleration;
		}
    }
    
     private void incrementAnimation(){
    	 decelerateVelocity();
    }
    
    private void constantVelocity(){
        final long now = SystemClock.uptimeMillis();
        
        int tempStep = (int)( (float)getWidth() / 0.048f );
        if(mAnimatedVelocity > 0)
        {
        	mAnimationPosition+=tempStep;
        }
        else
        {
        	mAnimationPosition-=tempStep;
        }
        
        mAnimationLastTime = now;
    }
    
    /**
     * Advances mAnimationPosition by the time since the last frame. Above 300 px/s it applies p +
     * v t + a t² / 2 and keeps the velocity above mMinVelocity; at 300 or less it moves at five
     * times the velocity, which then stays unchanged.
     */
    private void decelerateVelocity()
    {
        final long now = SystemClock.uptimeMillis();
        
        final float t = (float)(now - mAnimationLastTime) / 1000.0f;
        final float tempP = mAnimationPosition;
        final float tempV = mAnimatedVelocity;
        final float tempA = mAnimatedAcceleration;
        
        if(Math.abs(mAnimatedVelocity) > 300)
        {//using quadratic curve.

            // Example: v -3000, a 11250 and t 0.016 s give a new speed of -2820 and a step of -48
            // + 1.44 = -46.56 pixels.
            float tempSpeed = tempV + tempA * t;

            // If this step would reverse the velocity, only linear motion is applied, so the child
            // never turns back.
            if(tempSpeed * tempV > 0.0f)
            {
                if(Math.abs(tempSpeed) > mMinVelocity)
                {
                    mAnimatedVelocity = tempSpeed;
                }            
                                  
                mAnimationPosition = ((tempP + tempV*t)+ 0.5f * tempA * t * t);
            }else{              
                mAnimationPosition = (tempP + tempV*t);
            }

        }
        else
        {//using linear curve.
            // animateOpenMoveRight starts at exactly 300, so it takes this branch at a steady 1500
            // px/s, 24 pixels per 16 ms frame.
            mAnimationPosition = (tempP + 5.0f * tempV*t);
        }

        mAnimationLastTime = now;
    }
    
    private void accelerateVelocity()
    {
        final long now = SystemClock.uptimeMillis();
        final float t = (float)(now - mAnimationLastTime) / 1000.0f;
        final float tempP = mAnimationPosition;
        final float tempV = mAnimatedVelocity;
        final float tempA = mAnimatedAcceleration;

        mAnimationPosition = (tempP + tempV*t + 0.5f * tempA * t * t);
        mAnimatedVelocity = tempV + tempA * t;
        mAnimationLastTime = now;
    }
   
    /**
     * Switches state at once without animation; relayout then puts the child at the new resting
     * position.
     */
    public void toggle() {
    	if (!mExpanded) {
            openDrawer();
        } else {
            closeDrawer();
        }
    	invalidate();
        requestLayout();
    }
   
    /**
     * Only animates open; on an expanded drawer it does nothing.
     */
    public void animateToggle() {
        if(!mExpanded){
            animateOpen();
        }
    }
    
    /**
     * Opens at once and reports a window state change for accessibility.
     */
    public void open(){
    	openDrawer();
    	invalidate();
    	requestLayout();
    	
    	sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
    }

    public void close(){
        closeDrawer();
        invalidate();
        requestLayout();
        
    }
  
    /**
     * Starts a frame loop toward collapsed at the speed caculateMaxMinVelocity gives for the
     * remaining distance; doAnimation ends it with closeDrawer.
     */
    private void animateClose(int position){
        mAnimationPosition = position;
        caculateMaxMinVelocity(FlyDirection.LEFTTORIGHT);
        mAnimatedVelocity = mMaxVelocity;
        
        final long now = SystemClock.uptimeMillis();
        mAnimationLastTime = now;
        mCurrentAnimationTime = now + ANIMATION_FRAME_DURATION;
        mAnimating = true;
        mHandler.removeMessages(MSG_ANIMATE);
        
        mHandler.sendMessageAtTime(mHandler.obtainMessage(MSG_ANIMATE), mCurrentAnimationTime);
       
        stopTracking();
    }
    
    /**
     * Starts a frame loop toward expanded with a negative velocity; doAnimation ends it with
     * openDrawer.
     */
    private void animateOpen(int position){
        mAnimationPosition = position;
        caculateMaxMinVelocity(FlyDirection.RIGHTTOLEFT);
        mAnimatedVelocity = -mMaxVelocity;
        
        final long now = SystemClock.uptimeMillis();
        mAnimationLastTime = now;
        mCurrentAnimationTime = now + ANIMATION_FRAME_DURATION;
        mAnimating = true;
        mHandler.removeMessages(MSG_ANIMATE);
        mHandler.sendMessageAtTime(mHandler.obtainMessage(MSG_ANIMATE), mCurrentAnimationTime);
        stopTracking();
    }    
  
    /**
     * Starts the rightward leg at 300 px/s on its own message code, so its frames run in
     * doOpenRightAnimation rather than doAnimation.
     */
    private void animateOpenMoveRight(int position){
        mAnimationPosition = position;
        mAnimatedVelocity = 300.0f;
        mAnimatedAcceleration = mMaximumAcceleration;
        
        final long now = SystemClock.uptimeMillis();
        mAnimationLastTime = now;
        mCurrentAnimationTime = now + ANIMATION_FRAME_DURATION;
        mAnimating = true;
        mHandler.removeMessages(MSG_OPENRIGHTANIMATE);
        mHandler.sendMessageAtTime(mHandler.obtainMessage(MSG_OPENRIGHTANIMATE), mCurrentAnimationTime);
        stopTracking();
    }
    
    /**
     * Starts the leftward leg from the given edge, sized like animateOpen, on the code that
     * doOpenLeftAnimation handles.
     */
    private void animateOpenMoveLeft(int position){
        mAnimationPosition = position;
        caculateMaxMinVelocity(FlyDirection.RIGHTTOLEFT);
        mAnimatedVelocity = -mMaxVelocity;
        
        final long now = SystemClock.uptimeMillis();
        mAnimationLastTime = now;
        mCurrentAnimationTime = now + ANIMATION_FRAME_DURATION;
        mAnimating = true;
        mHandler.removeMessages(MSG_OPENLEFTANIMATE);
        mHandler.sendMessageAtTime(mHandler.obtainMessage(MSG_OPENLEFTANIMATE), mCurrentAnimationTime);
        stopTracking();
    }
 
    /**
     * Ignored while an animation runs; otherwise builds the cache, reports the scroll start and
     * animates closed from the child's current left edge.
     */
    public void animateClose() {
        if(!mAnimating){           
            prepareContent();
            final OnDrawerScrollListener scrollListener = mOnDrawerScrollListener;
            if (scrollListener != null) {
                scrollListener.onScrollStarted();
            }
            prepareTracking(mContent.getLeft());
            animateClose(mContent.getLeft());
            
            if (scrollListener != null) {
                scrollListener.onScrollEnded();
            }
        }
    }
    
    /**
     * Ignored while an animation runs; otherwise builds the cache, reports the scroll start and
     * animates open from the current left edge.
     */
    public void animateOpen() {
        if(!mAnimating){                    
            prepareContent();
            final OnDrawerScrollListener scrollListener = mOnDrawerScrollListener;
            if (scrollListener != null) {
                scrollListener.onScrollStarted();
            }
            prepareTracking(mContent.getLeft());
            animateOpen(mContent.getLeft());
            sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        }
    }  
  
    /**
     * Open that first slides right to the right edge and then back to expanded; ignored while
     * animating.
     */
    public void animateOpenNeedMoveRight() {
        if(!mAnimating){                    
            prepareContent();
            final OnDrawerScrollListener scrollListener = mOnDrawerScrollListener;
            if (scrollListener != null) {
                scrollListener.onScrollStarted();
            }
            prepareTracking(mContent.getLeft());
            animateOpenMoveRight(mContent.getLeft());
            sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
           
            if (scrollListener != null) {
                scrollListener.onScrollEnded();
            }
        }
    }
   
    /**
     * Puts the child at the collapsed position, destroys its drawing cache so a new one is built
     * next time, and shows the child. The close listener fires only on a change from expanded, so
     * repeated calls are quiet.
     */
    private void closeDrawer(){
        moveHandle(getWidth() - mHandWidth);
        mcache = null;
        mContent.destroyDrawingCache();
        mContent.setVisibility(View.VISIBLE);
        mFlyDirection = FlyDirection.NODIRECTION;
        if(mExpanded)
            {
            mExpanded = false;
            if (mOnDrawerCloseListener != null) {
                mOnDrawerCloseListener.onDrawerClosed();
            }
        }
    }
    
    /**
     * Puts the child at the expanded position and drops the cache reference; the open listener
     * fires only on a change from collapsed.
     */
    private void openDrawer(){
        moveHandle(-mExtraWidth);
        mcache = null;
        mContent.setVisibility(View.VISIBLE);
        mFlyDirection = FlyDirection.NODIRECTION;
        if(!mExpanded)
            {
            mExpanded = true;
            if (mOnDrawerOpenListener != null) {
                mOnDrawerOpenListener.onDrawerOpened();
            }
        }
    }  
    
   public void setOnDrawerOpenListener(OnDrawerOpenListener onDrawerOpenListener) {
        mOnDrawerOpenListener = onDrawerOpenListener;
    }
 
    public void setOnDrawerCloseListener(OnDrawerCloseListener onDrawerCloseListener) {
        mOnDrawerCloseListener = onDrawerCloseListener;
    }

    public void setOnDrawerScrollListener(OnDrawerScrollListener onDrawerScrollListener) {
        mOnDrawerScrollListener = onDrawerScrollListener;
    }

    public View getContent() {
        return mContent;
    }
 
    /**
     * While locked, onInterceptTouchEvent refuses every gesture; calls that open, close or animate
     * the drawer still work.
     */
    public void unlock() {
        mLocked = false;
    }
  
    public void lock() {
        mLocked = true;
    }
    
    public boolean isOpened(){
    	return mExpanded;
    }
    
	/**
	 * True while a drag or an animation frame loop is active.
	 */
	public boolean isMoving() {
		return (mTracking||mAnimating);
	}
    
    /**
     * Called from openDrawer after the child has moved, only when the drawer changes to expanded.
     */
    public static interface OnDrawerOpenListener {
        public void onDrawerOpened();
    }
 
    /**
     * Called from closeDrawer after the child has moved, only when the drawer changes to
     * collapsed.
     */
    public static interface OnDrawerCloseListener {
        public void onDrawerClosed();
    }
 
    /**
     * onScrollStarted fires when a drag or a public animation begins; onScrollEnded fires from
     * stopTracking, which runs when a drag ends or an animation starts.
     */
    public static interface OnDrawerScrollListener {
        public void onScrollStarted();
        public void onScrollEnded();
    }
}
