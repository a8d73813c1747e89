package com.dralanex.widgets;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

import java.util.ArrayList;

/**
 * Horizontally paging AdapterView that shows one adapter view at a time. It keeps the current view
 * and its two neighbours laid out side by side, pages on horizontal swipes, can advance itself on a
 * timer, and reports every switch to its FlowIndicator and ViewSwitchListener.
 */
public class ViewFlow extends AdapterView<Adapter> {

    private static final int SNAP_VELOCITY_DIP = 600;
    private static final int SNAP_DURATION = 400;
    private static final int TOUCH_STATE_REST = 0;
    private static final int TOUCH_STATE_SCROLLING = 1;

    public interface ViewSwitchListener {
        void onSwitched(View view, int position);
    }

    private Adapter mAdapter;
    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reload(true);
        }

        @Override
        public void onInvalidated() {
            reload(true);
        }
    };

    private final ArrayList<View> mLoadedViews = new ArrayList<View>();
    private final ArrayList<View> mRecycledViews = new ArrayList<View>();
    private int mFirstLoadedPosition;
    private int mCurrentAdapterIndex;
    private int mCurrentBufferIndex;

    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private final int mSnapVelocity;
    private int mTouchState = TOUCH_STATE_REST;
    private float mLastMotionX;
    private boolean mCanScroll = true;

    private int mSideBuffer;
    private FlowIndicator mIndicator;
    private ViewSwitchListener mViewSwitchListener;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mTimeSpan = 3000;
    private boolean mAutoFlow;
    private final Runnable mAutoFlowRunnable = new Runnable() {
        @Override
        public void run() {
            snapTo(1);
            mHandler.postDelayed(this, mTimeSpan);
        }
    };

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mSnapVelocity = (int) (SNAP_VELOCITY_DIP * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
        mLoadedViews.clear();
        mRecycledViews.clear();
        removeAllViewsInLayout();
        setSelection(0);
    }

    @Override
    public View getSelectedView() {
        return mCurrentBufferIndex < mLoadedViews.size() ? mLoadedViews.get(mCurrentBufferIndex) : null;
    }

    @Override
    public int getSelectedItemPosition() {
        return mCurrentAdapterIndex;
    }

    /**
     * Jumps to the given adapter position without animation and reports the switch.
     */
    @Override
    public void setSelection(int position) {
        mScroller.forceFinished(true);
        mCurrentAdapterIndex = position;
        reload(false);
        scrollTo(mCurrentBufferIndex * getWidth(), 0);
        notifySwitched();
    }

    /**
     * Sets how many real items the (possibly endless) adapter cycles through; the indicator draws
     * that many dots.
     */
    public void setmSideBuffer(int sideBuffer) {
        mSideBuffer = sideBuffer;
        if (mIndicator instanceof View) {
            ((View) mIndicator).requestLayout();
        }
    }

    public int getViewsCount() {
        if (mSideBuffer > 0) {
            return mSideBuffer;
        }
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    public void setFlowIndicator(FlowIndicator flowIndicator) {
        mIndicator = flowIndicator;
        mIndicator.setViewFlow(this);
        mIndicator.onSwitched(getSelectedView(), mCurrentAdapterIndex);
    }

    public void setOnViewSwitchListener(ViewSwitchListener listener) {
        mViewSwitchListener = listener;
    }

    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }

    /**
     * Sets the auto-flow interval in milliseconds.
     */
    public void setTimeSpan(int timeSpan) {
        mTimeSpan = timeSpan;
    }

    public void startAutoFlowTimer() {
        mAutoFlow = true;
        mHandler.removeCallbacks(mAutoFlowRunnable);
        mHandler.postDelayed(mAutoFlowRunnable, mTimeSpan);
    }

    public void stopAutoFlowTimer() {
        mAutoFlow = false;
        mHandler.removeCallbacks(mAutoFlowRunnable);
    }

    private void pauseAutoFlow() {
        mHandler.removeCallbacks(mAutoFlowRunnable);
    }

    private void resumeAutoFlow() {
        if (mAutoFlow) {
            mHandler.removeCallbacks(mAutoFlowRunnable);
            mHandler.postDelayed(mAutoFlowRunnable, mTimeSpan);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        resumeAutoFlow();
    }

    @Override
    protected void onDetachedFromWindow() {
        pauseAutoFlow();
        super.onDetachedFromWindow();
    }

    /**
     * Loads the views for the current position and its neighbours. Views still in the window are
     * kept unless the data changed; the others are handed back to the adapter as convert views.
     */
    private void reload(boolean dataChanged) {
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        mCurrentAdapterIndex = Math.max(0, Math.min(mCurrentAdapterIndex, count - 1));
        int first = Math.max(0, mCurrentAdapterIndex - 1);
        int last = Math.min(count - 1, mCurrentAdapterIndex + 1);

        ArrayList<View> kept = new ArrayList<View>();
        for (int i = 0; i < mLoadedViews.size(); i++) {
            int position = mFirstLoadedPosition + i;
            if (!dataChanged && position >= first && position <= last) {
                kept.add(mLoadedViews.get(i));
            } else {
                mRecycledViews.add(mLoadedViews.get(i));
            }
        }
        int keptFirst = Math.max(first, mFirstLoadedPosition);

        removeAllViewsInLayout();
        mLoadedViews.clear();
        for (int position = first; position <= last; position++) {
            int keptIndex = position - keptFirst;
            View view;
            if (keptIndex >= 0 && keptIndex < kept.size()) {
                view = kept.get(keptIndex);
            } else {
                View convertView = mRecycledViews.isEmpty() ? null : mRecycledViews.remove(mRecycledViews.size() - 1);
                view = mAdapter.getView(position, convertView, this);
            }
            mLoadedViews.add(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params == null) {
                params = generateDefaultLayoutParams();
            }
            addViewInLayout(view, -1, params, true);
        }
        mFirstLoadedPosition = first;
        mCurrentBufferIndex = mCurrentAdapterIndex - first;
        if (getWidth() > 0) {
            positionChildren();
        }
        requestLayout();
        invalidate();
    }

    private void notifySwitched() {
        View view = getSelectedView();
        if (view == null) {
            return;
        }
        if (mIndicator != null) {
            mIndicator.onSwitched(view, mCurrentAdapterIndex);
        }
        if (mViewSwitchListener != null) {
            mViewSwitchListener.onSwitched(view, mCurrentAdapterIndex);
        }
    }

    /**
     * Moves one view forward (1), one back (-1) or settles on the current one (0). The switch
     * takes effect at once; the scroll then animates from where the finger left the views.
     */
    private void snapTo(int direction) {
        finishScroll();
        int width = getWidth();
        int target = mCurrentAdapterIndex + direction;
        boolean switched = false;
        if (direction != 0 && mAdapter != null && target >= 0 && target < mAdapter.getCount()) {
            int offset = getScrollX() - mCurrentBufferIndex * width;
            mCurrentAdapterIndex = target;
            reload(false);
            scrollTo((mCurrentBufferIndex - direction) * width + offset, 0);
            switched = true;
        }
        int destination = mCurrentBufferIndex * width;
        mScroller.startScroll(getScrollX(), 0, destination - getScrollX(), 0, SNAP_DURATION);
        invalidate();
        if (switched) {
            notifySwitched();
        }
    }

    /**
     * Ends a running snap animation at its destination, so drags and snaps start from a settled
     * view.
     */
    private void finishScroll() {
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
            scrollTo(mScroller.getCurrX(), 0);
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    protected void onScrollChanged(int h, int v, int oldh, int oldv) {
        super.onScrollChanged(h, v, oldh, oldv);
        if (mIndicator != null) {
            int shift = (mCurrentAdapterIndex - mCurrentBufferIndex) * getWidth();
            mIndicator.onScrolled(h + shift, v, oldh + shift, oldv);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightSpec = heightMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(heightSize, heightMode);
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, childHeightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize
                : heightMode == MeasureSpec.AT_MOST ? Math.min(maxHeight, heightSize) : maxHeight;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        positionChildren();
        if (mScroller.isFinished() && mTouchState == TOUCH_STATE_REST) {
            scrollTo(mCurrentBufferIndex * getWidth(), 0);
        }
    }

    private void positionChildren() {
        int width = getWidth();
        int height = getHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getMeasuredWidth() != width) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
            child.layout(i * width, 0, i * width + width, child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mCanScroll || getChildCount() == 0) {
            return false;
        }
        float x = ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                finishScroll();
                releaseVelocityTracker();
                trackVelocity(ev);
                mLastMotionX = x;
                mTouchState = TOUCH_STATE_REST;
                pauseAutoFlow();
                break;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev);
                startDragIfMoved(x);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchState = TOUCH_STATE_REST;
                releaseVelocityTracker();
                resumeAutoFlow();
                break;
        }
        return mTouchState == TOUCH_STATE_SCROLLING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mCanScroll || getChildCount() == 0) {
            return false;
        }
        float x = ev.getX();
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            releaseVelocityTracker();
        }
        trackVelocity(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                finishScroll();
                mLastMotionX = x;
                mTouchState = TOUCH_STATE_REST;
                pauseAutoFlow();
                break;
            case MotionEvent.ACTION_MOVE:
                dragTo(x);
                break;
            case MotionEvent.ACTION_UP:
                dragTo(x);
                if (mTouchState == TOUCH_STATE_SCROLLING) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocity = mVelocityTracker.getXVelocity();
                    int offset = getScrollX() - mCurrentBufferIndex * getWidth();
                    if (velocity > mSnapVelocity || offset < -getWidth() / 2) {
                        snapTo(-1);
                    } else if (velocity < -mSnapVelocity || offset > getWidth() / 2) {
                        snapTo(1);
                    } else {
                        snapTo(0);
                    }
                }
                mTouchState = TOUCH_STATE_REST;
                releaseVelocityTracker();
                resumeAutoFlow();
                break;
            case MotionEvent.ACTION_CANCEL:
                snapTo(0);
                mTouchState = TOUCH_STATE_REST;
                releaseVelocityTracker();
                resumeAutoFlow();
                break;
        }
        return true;
    }

    /**
     * Scrolls the views with the finger once it has moved past the touch slop, keeping the
     * scroll within the loaded views.
     */
    private void dragTo(float x) {
        startDragIfMoved(x);
        if (mTouchState == TOUCH_STATE_SCROLLING) {
            int maxScroll = (getChildCount() - 1) * getWidth();
            int newScroll = (int) (getScrollX() + mLastMotionX - x);
            mLastMotionX = x;
            scrollTo(Math.max(0, Math.min(newScroll, maxScroll)), 0);
        }
    }

    private void startDragIfMoved(float x) {
        if (mTouchState != TOUCH_STATE_SCROLLING && Math.abs(x - mLastMotionX) > mTouchSlop) {
            mTouchState = TOUCH_STATE_SCROLLING;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    private void trackVelocity(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
    }

    private void releaseVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
