/*
 * Turns a LinearLayoutManager into a paged list: a PagerSnapHelper snaps each scroll to one item,
 * and page events go to the OnRecyViewListener_new set through setmOnRecycleViewListener. A child
 * that attaches as the only one reports onInitComplete, and a scroll that comes to rest reports
 * onPageSelected, saying whether the item is the last one. Each item that leaves the window
 * reports onPageRelease, with a direction taken from mDrift, the last scroll offset recorded by
 * the scroll overrides. Every callback is skipped while no listener is set.
 */
package com.lorritia.doghan.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RecyViewLayoutManager_new extends LinearLayoutManager {

    private OnRecyViewListener_new mOnRecycleViewListener;
    private PagerSnapHelper mPagerSnapHelper;
    private int mDrift;//位移，用来判断移动方向
    private RecyclerView mRecyclerView;

    public RecyViewLayoutManager_new(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        mDrift = 0;
        init();
    }

    public RecyViewLayoutManager_new(Context context, int orientation) {
        super(context, orientation, false);
        mDrift = 0;
        init();
    }

    /**
     * Both constructors create the snap helper here; it is attached only when the RecyclerView
     * attaches this manager.
     */
    private void init() {
        mPagerSnapHelper = new PagerSnapHelper();
    }

    public void setmOnRecycleViewListener(OnRecyViewListener_new listener){
        this.mOnRecycleViewListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        if(mPagerSnapHelper != null){
            mPagerSnapHelper.attachToRecyclerView(view);
        }

        mRecyclerView = view;
        if(mRecyclerView != null){
            // Removed first, so attaching again does not add it twice.
            mRecyclerView.removeOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
            mRecyclerView.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        View viewIdle = null;
        int position = -1;
        switch (state){
            case RecyclerView.SCROLL_STATE_IDLE: //空闲状态
                // At rest, the snapped view is the page now shown; a null snap view, as with no
                // children, reports nothing.
                viewIdle = mPagerSnapHelper.findSnapView(this);
                if(viewIdle == null){
                    return;
                }

                position = getPosition(viewIdle);
                // Selection is reported only while exactly one child is attached; isBottom is true
                // for the last adapter position, e.g. position 9 of 10 items.
                if(mOnRecycleViewListener != null && getChildCount() == 1){
                    mOnRecycleViewListener.onPageSelected(position,position == getItemCount() - 1,viewIdle);
                }


                break;
            case RecyclerView.SCROLL_STATE_DRAGGING: //拖动
                viewIdle = mPagerSnapHelper.findSnapView(this);
                if(viewIdle == null){
                    return;
                }
                position = getPosition(viewIdle);
                break;
            case RecyclerView.SCROLL_STATE_SETTLING://惯性滑动
                viewIdle = mPagerSnapHelper.findSnapView(this);
                if(viewIdle == null){
                    return;
                }
                position = getPosition(viewIdle);
                break;
            default:
                break;
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Each scroll step overwrites mDrift with its signed offset before delegating, so detach
        // callbacks see the direction of the latest step.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The same for horizontal lists, using dx.
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    /**
     * Held in a field so the same instance can be removed and added again on every attach.
     */
    private RecyclerView.OnChildAttachStateChangeListener mChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Fires onInitComplete only when this view is the only attached child, as with the
            // first item placed into an empty list.
            if(mOnRecycleViewListener != null && getChildCount() == 1){
                mOnRecycleViewListener.onInitComplete(view);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            // An mDrift of 0 or more, e.g. dy = 40, reports the release as moving to the next item
            // (true); a negative value reports false, and before any scroll the initial 0 counts
            // as forward.
            if(mDrift >= 0){
                if(mOnRecycleViewListener != null){
                    mOnRecycleViewListener.onPageRelease(true,getPosition(view),view);
                }
            }else{
                if(mOnRecycleViewListener != null){
                    mOnRecycleViewListener.onPageRelease(false,getPosition(view),view);
                }

            }
        }
    };
}
