/*
 * RecyclerView that wraps any adapter to append a load-more footer row and asks a listener for
 * more data when the user drags to the end. Touch dispatch records the last vertical finger
 * movement in scrollDy. On each scroll state change, the scroll listener checks that movement, the
 * last visible position and the loading and enabled flags, then calls startLoading and onLoadMore.
 * Binding the footer row can also start a load when hasMore is true and loadingMore is false.
 * loading stays true until finishLoading or enableLoadMore clears it, and while it is true neither
 * path fires. updateLoadMoreView switches the footer between its progress text and its end text.
 */
package com.dalrizo.commonbase.sty_swipe;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.dalrizo.commonbase.R;

public class STY_RefreshRecyclerView extends RecyclerView {
    public Context context;
    public OnLoadMoreListener onLoadMoreListener;
    /**
     * Set by startLoading; both load triggers refuse to fire while it is true.
     */
    public boolean loading = false; // 标识是否正在加载
    /**
     * The wrapper also reads this flag on every getItemCount call, so it decides whether the
     * footer row exists.
     */
    public boolean loadMoreEnabled = false;//是否使用加载更多功能
    /**
     * This and the next two views come from the most recently created footer holder; they stay
     * null until a footer row is first created, which updateLoadMoreView checks.
     */
    public View footerView;
    public ProgressBar progressBar;
    public TextView hintText;
    /**
     * Wrapper built by setAdapter around the caller's adapter; getAdapter returns this, not the
     * original.
     */
    public AutoLoadAdapter autoLoadAdapter;
    public boolean endAllowed=true;
    /**
     * Read by getItemCount, getItemViewType and footer inflation on each call.
     */
    public int footerResource = R.layout.sty_commonbase_layout_load_more ;//-1表示不显示footerView
    public ImageButton toTopButton=null;
    public View searchView=null;

    public STY_RefreshRecyclerView(Context context) {
        this(context, null);
        this.init(context);
    }

    /**
     * Runs more than once per instance because each constructor in the chain calls it;
     * setOnScrollListener keeps only one listener, so each call replaces the one set before.
     */
    public final void init(Context context) {
        this.context = context;
        // 实现滑动加载更多功能
        this.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Without an adapter or layout manager there is no position to check.
                if (STY_RefreshRecyclerView.this.getAdapter() == null || STY_RefreshRecyclerView.this.getLayoutManager() == null)
                    return;

                // Staggered grids report one last visible position per span, so the largest is
                // used; spans ending at 17 and 19 give 19.
                if (STY_RefreshRecyclerView.this.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) STY_RefreshRecyclerView.this.getLayoutManager();
                    int[] lastPositions = new int[layoutManager.getSpanCount()];
                    layoutManager.findLastVisibleItemPositions(lastPositions);
                    lastVisiblePosition = maxOf(lastPositions);
                } else if (STY_RefreshRecyclerView.this.getLayoutManager() instanceof GridLayoutManager) {
                    GridLayoutManager layoutManager = (GridLayoutManager) STY_RefreshRecyclerView.this.getLayoutManager();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                } else {
                    // Any other layout manager is cast to LinearLayoutManager, which throws
                    // ClassCastException if it is not one.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) STY_RefreshRecyclerView.this.getLayoutManager();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                }

                // The count comes from the wrapper and includes the footer row when shown: 20
                // items plus a footer give 21, so a load triggers once position 20 is visible.
                int itemCount = STY_RefreshRecyclerView.this.getAdapter().getItemCount();
                // Set on every scroll state change, which keeps footer binding from starting a
                // load until updateLoadMoreView with post true clears it.
                loadingMore = true;
                // A negative scrollDy means the last finger move went up, pulling content toward
                // the end; the check runs on every state change, including when scrolling settles.
                if (scrollDy < 0 && itemCount != 0 && lastVisiblePosition >= itemCount - 1 && !loading && loadMoreEnabled) {

                    //trigger the loadmore
                    startLoading();
                    endAllowed=true;
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                }

            }
        });
    }

    /**
     * Also writes a warning-level log entry.
     */
    public final void startLoading() {

        loading = true;
        LogUtils.wTag("wqdedsdfdssdfds", "sddfdsffdfds");
    }


    /**
     * Unlike setLoadMoreEnable, this also clears loading, so the next drag to the end can trigger
     * a load.
     */
    public void enableLoadMore() {
        this.loadMoreEnabled = true;
        this.loading = false;
    }

    /**
     * Leaves loading untouched, so a load still marked as running keeps blocking new ones.
     */
    public void setLoadMoreEnable(boolean enable) {
        this.loadMoreEnabled = enable;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setSearchView(View searchView) {
        this.searchView = searchView;
    }

    /** 数据加载完成,滚动到顶 */
    public void refreshAndScrollTop(){
        // Notifies through the wrapper that getAdapter returns; throws NullPointerException if no
        // adapter has been set. notifyDataChanged below has the same requirement.
        this.getAdapter().notifyDataSetChanged();
        this.scrollToPosition(0);
    }
    public void notifyDataChanged() {
        this.getAdapter().notifyDataSetChanged();
        this.endAllowed=true;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Only clears the flag; the footer text changes separately through updateLoadMoreView.
     */
    public void finishLoading() {
        this.loading = false;
    }

    /**
     * 加载更多的监听者
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Rewritten on each scroll state change and reset to 0 by showWithAnimation.
     */
    public int lastVisiblePosition = 0;//最后一可见项的position

    /**
     * Needs at least one element, since an empty array throws ArrayIndexOutOfBoundsException; {3,
     * 9, 5} gives 9.
     */
    public final int maxOf(int[] allPositions) {
        int max = allPositions[0];
        for (int value : allPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * Same non-empty requirement as maxOf; {3, 9, 5} gives 3.
     */
    public final int minOf(int[] allPositions) {
        int min = allPositions[0];
        for (int value : allPositions) {
            if (value < min) {
                min = value;
            }
        }
        return min;
    }

    /**
     * Each non-null adapter is wrapped, so getAdapter afterwards returns the wrapper; null clears
     * both the wrapper and the view's adapter.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter == null) {
            autoLoadAdapter = null;
            super.setAdapter(null);
            return;
        }
        autoLoadAdapter = new AutoLoadAdapter(adapter);
        super.setAdapter(autoLoadAdapter);
    }

    /**
     * 适配器
     */
    public class AutoLoadAdapter extends Adapter<ViewHolder> {

        // footer的item类型
        public final int footerViewType = Integer.MAX_VALUE;
        // 被包装的适配器
        public Adapter wrappedAdapter;

        public AutoLoadAdapter(Adapter adapter) {
            this.wrappedAdapter = adapter;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder vh;

            if (viewType == footerViewType) {
                View v = LayoutInflater.from(parent.getContext()).inflate(footerResource, parent, false);
                // <editor-fold defaultstate="collapsed" desc="processing FullSpan">
                if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    // In a staggered grid the footer spans every column, so it sits alone on the
                    // last row.
                    StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) v.getLayoutParams();
                    layoutParams.setFullSpan(true);
                }
                // </editor-fold>
                footerView = v.findViewById(R.id.mFooterView);
                // The footer layout must contain mFooterView holding these two children;
                // updateLoadMoreView uses them without null checks.
                progressBar = footerView.findViewById(R.id.mProgressBarBottom);
                hintText = footerView.findViewById(R.id.mTvBottomHint);

                vh = new FooterViewHolder(v);
            } else {
                // Every other view type is created by the wrapped adapter.
                vh = wrappedAdapter.onCreateViewHolder(parent, viewType);
            }
            return vh;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int viewType = getItemViewType(position);

            if (viewType == footerViewType) {
                // Each footer bind reapplies the text for the current hasMore without resetting
                // loadingMore.
                updateHasMore(hasMore);
                // Binding asks for more only while loadingMore and loading are false and hasMore
                // is true.
                if (!loadingMore && hasMore && !loading && onLoadMoreListener != null) {
                    startLoading();
                    onLoadMoreListener.onLoadMore();
                }
            } else {
                // Positions pass through unchanged because the footer is always last, after every
                // wrapped item.
                wrappedAdapter.onBindViewHolder(holder, position);
            }
        }

        @Override
        public int getItemCount() {
            // An empty wrapped adapter hides the footer too, so the scroll trigger sees an item
            // count of 0 and never fires.
            if (wrappedAdapter.getItemCount() == 0) return 0;
            // hide footer progress bar when disabled or there is nothing in list
            boolean en = loadMoreEnabled;
            int count = wrappedAdapter.getItemCount();
            // With 10 wrapped items, load-more enabled and a footer layout, the count is 11; with
            // footerResource -1 it stays 10.
            if (en && footerResource != -1) {
                count += 1;
            }
            return count;
        }

        @Override
        public int getItemViewType(int position) {
            // With 10 items and a footer, position 10 is the footer; an empty list reports count
            // 0, so no position matches.
            if (position == getItemCount() - 1 && loadMoreEnabled && footerResource != -1) {
                return footerViewType;
            }
            // Integer.MAX_VALUE is reserved for the footer, so a wrapped type equal to it is
            // rejected with an exception.
            if (wrappedAdapter.getItemViewType(position) == footerViewType) {
                throw new RuntimeException("adapter中itemType不能为:" + footerViewType);
            }
            return wrappedAdapter.getItemViewType(position);
        }

        /**
         * footer的viewholder
         */
        public class FooterViewHolder extends ViewHolder {

            public FooterViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Read at each footer bind; changed only through updateLoadMoreView.
     */
    public boolean hasMore = true;//是否还有更多
    /**
     * Set to true by the scroll listener on every state change; only updateLoadMoreView with post
     * true clears it.
     */
    public boolean loadingMore = false;//是否正在加载更多

    /**
     * 当还有更多时更新加载更多中的View状态,没有的时候只提示特殊信息
     *
     * @param has true: 还有更多; false:没有更多
     */
    public void updateHasMore(boolean has) {
        // Leaves loadingMore untouched, so the footer-bind trigger stays blocked after any scroll.
        updateLoadMoreView(has, false);
    }

    /**
     * 更新加载更多的View状态
     *
     * @param has
     * @param post true时重置正在加载更多的标识
     */
    public void updateLoadMoreView(boolean has, boolean post) {

        this.hasMore = has;
        if (post) {
            loadingMore = false;
        }
        if (has) {
            // Before the first footer exists, only hasMore is stored, and the next footer bind
            // applies it.
            if (footerView != null) {
                progressBar.setVisibility(View.VISIBLE);
                hintText.setText("正在加载...");
            }
        } else {
            //处理没有更多的
            if (footerView != null) {
                progressBar.setVisibility(View.GONE);
                hintText.setText("-- 到底了 --");
            }
        }
    }

    /**
     * Replaces the button's click listener with one that jumps to the top; a null button throws
     * NullPointerException.
     */
    public void setToTopButton(ImageButton toTopButton) {
        this.toTopButton = toTopButton;
        this.toTopButton.setOnClickListener(this.toTopClickListener);
    }

    /**
     * Jumps straight to position 0 with no smooth scroll.
     */
    public View.OnClickListener toTopClickListener= new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            STY_RefreshRecyclerView.this.scrollToPosition(0);
        }
    };

    /**
     * Animates alpha and both scales from their current values to 1 over 400 ms, and resets
     * lastVisiblePosition to 0.
     */
    public void showWithAnimation(View view) {
        this.lastVisiblePosition = 0;
        view.setVisibility(View.VISIBLE);
        ObjectAnimator va = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("alpha", 1f), PropertyValuesHolder.ofFloat("scaleX", 1f), PropertyValuesHolder.ofFloat("scaleY", 1f));
        va.setDuration(400);
        va.start();
    }

    /**
     * Sets the view invisible at once, then takes alpha and both scales to 0, leaving it shrunk
     * for showWithAnimation to grow back.
     */
    public void hideWithAnimation(View view) {
        view.setVisibility(View.INVISIBLE);
        ObjectAnimator va = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("alpha", 0f), PropertyValuesHolder.ofFloat("scaleX", 0f), PropertyValuesHolder.ofFloat("scaleY", 0f));
        va.setDuration(400);
        va.start();
    }


    /**
     * Holds the raw-Y change of the last ACTION_MOVE only, not a running total: a move from 800 to
     * 780 gives -20.
     */
    public float scrollDy = 0.0f;//滚动方向,负数表示向上

    public float lastRawY = 0;

    /**
     * Recorded before normal dispatch, so the value updates even when a child consumes the event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // <editor-fold defaultstate="collapsed" desc="scrolled direction">
        float y = ev.getRawY();
        // UP and CANCEL are not handled, so scrollDy keeps the last move's sign for the listener
        // that runs when scrolling settles.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                scrollDy = y - lastRawY;
                lastRawY = y;
                break;
        }
        // </editor-fold>

        return super.dispatchTouchEvent(ev);
    }



    /**
     * Applies to footers inflated after the call; -1 drops the footer row from the item count.
     */
    public void setFooterResource(int id) {
        this.footerResource = id;
    }

    public STY_RefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.init(context);
    }

    /**
     * Every constructor path ends here, and this one already calls init.
     */
    public STY_RefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context);
    }
}
