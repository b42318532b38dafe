/*
 * Pages its children horizontally by scrolling its own content. Measuring gives every child the
 * layout's width, and layout places them at multiples of that width, so page n sits at scroll
 * offset n times the width. Touch moves the offset directly, and release picks a target page. A
 * Scroller then animates there, while computeScroll, driven by redraws, applies each step and
 * reports when it finishes.
 */
package com.fenberix.live.sdk.ui.channel.widgt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Horizontal pager: each child is one page of the layout's own size, side by side. A drag moves
 * the pages, and on release (or snapToDestination) it snaps to the nearest page, or to the next one
 * after a fling. onScreenChange reports the page a snap heads for, onScreenComplete the page it
 * ended on. It starts on page 0.
 */
public class ScrollLayout extends ViewGroup {

	/** 翻页所需的最小速度 (px/s) */
	private static final int SNAP_VELOCITY = 600;

	private Scroller mScroller;
	private VelocityTracker mVelocityTracker;
	/**
	 * Set as soon as a snap starts, before the animation gets there. A fling on release counts
	 * from this page, not from the scroll offset.
	 */
	private int mCurScreen = 0;
	private int mTouchSlop;
	/**
	 * Shared by onInterceptTouchEvent and onTouchEvent, so a drag taken over mid-gesture measures
	 * from the point where it was intercepted.
	 */
	private float mLastMotionX;
	private boolean mDragging = false;
	/**
	 * True from a snap's start until computeScroll finds the Scroller finished, so
	 * onScreenComplete fires when a snap ends and not on drag steps.
	 */
	private boolean mSnapping = false;
	private OnScreenChangeListenerDataLoad onScreenChangeListenerDataLoad;

	public interface OnScreenChangeListenerDataLoad {
		void onScreenChange(int whichScreen);

		void onScreenComplete(int whichScreen);
	}

	public ScrollLayout(Context context) {
		this(context, null);
	}

	public ScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnScreenChangeListenerDataLoad(OnScreenChangeListenerDataLoad listener) {
		this.onScreenChangeListenerDataLoad = listener;
	}

	/**
	 * 直接跳到某一页（不带动画）
	 */
	public void setmCurScreen(int whichScreen) {
		mScroller.forceFinished(true);
		// With no children, min gives -1 and max lifts it to page 0. No onScreenChange is sent for
		// this jump.
		mCurScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		scrollTo(mCurScreen * getWidth(), 0);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		int count = getChildCount();
		// With an unspecified height, pages measuring 80 and 120 high give the layout and every
		// page a height of 120.
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			// 高度不定时取最高的一页
			height = 0;
			for (int i = 0; i < count; i++) {
				getChildAt(i).measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
				height = Math.max(height, getChildAt(i).getMeasuredHeight());
			}
		}
		int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		for (int i = 0; i < count; i++) {
			getChildAt(i).measure(childWidthSpec, childHeightSpec);
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childLeft = 0;
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			int childWidth = child.getMeasuredWidth();
			// Page i lands at i times its width, so three 300-wide pages sit at 0, 300 and 600.
			child.layout(childLeft, 0, childLeft + childWidth, child.getMeasuredHeight());
			childLeft += childWidth;
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Keeps the current page in view when the width changes: page 2 at a new width of 400
		// scrolls to 800.
		scrollTo(mCurScreen * w, 0);
	}

	/**
	 * 滑到离当前位置最近的一页（还没有宽度时停在当前页）
	 */
	public void snapToDestination() {
		int screenWidth = getWidth();
		// Rounds to the nearest page: with width 300 and scrollX 420, (420 + 150) / 300 = 1.
		snapToScreen(screenWidth > 0 ? (getScrollX() + screenWidth / 2) / screenWidth : mCurScreen);
	}

	public void snapToScreen(int whichScreen) {
		whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		int delta = whichScreen * getWidth() - getScrollX();
		mCurScreen = whichScreen;
		if (onScreenChangeListenerDataLoad != null) {
			onScreenChangeListenerDataLoad.onScreenChange(whichScreen);
		}
		// The duration is 2 ms per pixel, so a full 300-pixel page takes 600 ms.
		mScroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
		mSnapping = true;
		invalidate();
	}

	@Override
	public void computeScroll() {
		// While the Scroller runs, each redraw applies one step and asks for another frame. The
		// first call after it finishes ends the snap.
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidate();
		} else if (mSnapping) {
			mSnapping = false;
			if (onScreenChangeListenerDataLoad != null) {
				onScreenChangeListenerDataLoad.onScreenComplete(mCurScreen);
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastMotionX = ev.getX();
			// A touch that lands during a snap is intercepted at once, so it grabs the moving
			// pages.
			mDragging = !mScroller.isFinished();
			break;
		case MotionEvent.ACTION_MOVE:
			if (Math.abs(ev.getX() - mLastMotionX) > mTouchSlop) {
				mDragging = true;
				mLastMotionX = ev.getX();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mDragging = false;
			break;
		}
		return mDragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(event);
		float x = event.getX();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!mScroller.isFinished()) {
				mScroller.abortAnimation();
			}
			mLastMotionX = x;
			break;
		case MotionEvent.ACTION_MOVE:
			// A finger moving right gives a negative delta and scrolls back toward earlier pages.
			// The clamp keeps the offset between 0 and (pages - 1) * width.
			int deltaX = (int) (mLastMotionX - x);
			mLastMotionX = x;
			// 不超出第一页和最后一页
			int maxX = Math.max(0, (getChildCount() - 1) * getWidth());
			int newX = Math.max(0, Math.min(getScrollX() + deltaX, maxX));
			scrollTo(newX, 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Velocity is in pixels per second; a positive value means the finger moved right,
			// toward the previous page. Above 600 in either direction the pager moves one page
			// from mCurScreen, unless that page is already at the end, in which case it falls back
			// to the nearest page.
			mVelocityTracker.computeCurrentVelocity(1000);
			int velocityX = (int) mVelocityTracker.getXVelocity();
			if (velocityX > SNAP_VELOCITY && mCurScreen > 0) {
				snapToScreen(mCurScreen - 1);
			} else if (velocityX < -SNAP_VELOCITY && mCurScreen < getChildCount() - 1) {
				snapToScreen(mCurScreen + 1);
			} else {
				snapToDestination();
			}
			mVelocityTracker.recycle();
			mVelocityTracker = null;
			mDragging = false;
			break;
		}
		return true;
	}
}
