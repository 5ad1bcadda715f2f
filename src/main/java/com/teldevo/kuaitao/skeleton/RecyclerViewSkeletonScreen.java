package com.teldevo.kuaitao.skeleton;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ethanhua.skeleton.SkeletonScreen;

/**
 * 列表的骨架屏：显示时列表换成count行占位布局（shimmer时每行套在ShimmerViewHolder里），hide()后换回真正的adapter
 */
public class RecyclerViewSkeletonScreen implements SkeletonScreen {

    private final RecyclerView mRecyclerView;
    private final RecyclerView.Adapter mActualAdapter;
    private final SkeletonAdapter mSkeletonAdapter;
    private final boolean mRecyclerViewFrozen;

    private RecyclerViewSkeletonScreen(Builder builder) {
        mRecyclerView = builder.mRecyclerView;
        mActualAdapter = builder.mActualAdapter;
        // Builder values are copied here, so later changes to the builder do not affect this
        // screen.
        mSkeletonAdapter = new SkeletonAdapter(builder.mItemResID, builder.mItemCount, builder.mShimmer);
        mRecyclerViewFrozen = builder.mFrozen;
    }

    @Override
    public void show() {
        mRecyclerView.setAdapter(mSkeletonAdapter);
        // setLayoutFrozen must not be called while the list is computing a layout, so freezing is
        // skipped then. A frozen list ignores scrolling while the placeholders show.
        if (!mRecyclerView.isComputingLayout() && mRecyclerViewFrozen) {
            mRecyclerView.setLayoutFrozen(true);
        }
    }

    /**
     * If adapter() was never called, this leaves the list with no adapter.
     */
    @Override
    public void hide() {
        // setAdapter也会解除冻结
        mRecyclerView.setAdapter(mActualAdapter);
    }

    public static class Builder {
        private final RecyclerView mRecyclerView;
        private RecyclerView.Adapter mActualAdapter;
        private boolean mShimmer = true;
        /**
         * Defaults: ten placeholder rows, shimmer on, and the list frozen while shown.
         */
        private int mItemCount = 10;
        /**
         * Must be set with load(). The default 0 is not a layout, and inflating it would fail.
         */
        private int mItemResID;
        private boolean mFrozen = true;

        public Builder(RecyclerView recyclerView) {
            this.mRecyclerView = recyclerView;
        }

        public Builder adapter(RecyclerView.Adapter adapter) {
            this.mActualAdapter = adapter;
            return this;
        }

        public Builder count(int itemCount) {
            this.mItemCount = itemCount;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.mShimmer = shimmer;
            return this;
        }

        public Builder load(@LayoutRes int skeletonLayoutResID) {
            this.mItemResID = skeletonLayoutResID;
            return this;
        }

        public Builder frozen(boolean frozen) {
            this.mFrozen = frozen;
            return this;
        }

        /**
         * Builds and shows in one step. Keep the returned screen so you can call hide().
         */
        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen recyclerViewSkeleton = new RecyclerViewSkeletonScreen(this);
            recyclerViewSkeleton.show();
            return recyclerViewSkeleton;
        }
    }

    private static class SkeletonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int mLayoutReference;
        private final int mItemCount;
        private final boolean mShimmer;

        SkeletonAdapter(int layoutReference, int itemCount, boolean shimmer) {
            mLayoutReference = layoutReference;
            mItemCount = itemCount;
            mShimmer = shimmer;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (mShimmer) {
                return new ShimmerViewHolder(inflater, parent, mLayoutReference);
            }
            return new RecyclerView.ViewHolder(inflater.inflate(mLayoutReference, parent, false)) {
            };
        }

        /**
         * Placeholders carry no data, so there is nothing to bind.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return mItemCount;
        }
    }
}
