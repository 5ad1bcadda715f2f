/*
 * Replacement written for this project for the Skeleton library (com.ethanhua.skeleton), which no registry
 * serves. show() puts the placeholder layout in the place of the view (same parent, index and layout
 * params); hide() puts the view back. With shimmer on, a band of the shimmer colour, slanted by the angle,
 * fades in and out over the duration.
 */
package com.ethanhua.skeleton;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewSkeletonScreen implements SkeletonScreen {

    private final View mActualView;
    private final int mSkeletonResID;
    private final boolean mShimmer;
    private final int mShimmerColor;
    private final int mShimmerDuration;
    private final int mShimmerAngle;
    private View mSkeletonView;
    private ObjectAnimator mShimmerAnimator;

    private ViewSkeletonScreen(Builder builder) {
        mActualView = builder.mView;
        mSkeletonResID = builder.mSkeletonLayoutResID;
        mShimmer = builder.mShimmer;
        mShimmerColor = builder.mShimmerColor;
        mShimmerDuration = builder.mShimmerDuration;
        mShimmerAngle = builder.mShimmerAngle;
    }

    @Override
    public void show() {
        ViewGroup parent = (ViewGroup) mActualView.getParent();
        if (parent == null || mSkeletonView != null) {
            return;
        }
        mSkeletonView = LayoutInflater.from(mActualView.getContext()).inflate(mSkeletonResID, parent, false);
        int index = parent.indexOfChild(mActualView);
        ViewGroup.LayoutParams params = mActualView.getLayoutParams();
        parent.removeView(mActualView);
        parent.addView(mSkeletonView, index, params);
        if (mShimmer) {
            int color = mShimmerColor != 0 ? ContextCompat.getColor(mActualView.getContext(), mShimmerColor) : Color.LTGRAY;
            // Here the angle only picks between a horizontal band (under 45) and a diagonal one.
            // The library's shimmer instead tilts a band that sweeps across, by the angle itself.
            GradientDrawable shine = new GradientDrawable(mShimmerAngle >= 45 ? GradientDrawable.Orientation.TL_BR : GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{Color.TRANSPARENT, color, Color.TRANSPARENT});
            mSkeletonView.setForeground(shine);
            mShimmerAnimator = ObjectAnimator.ofInt(shine, "alpha", 0, 255);
            mShimmerAnimator.setDuration(mShimmerDuration);
            mShimmerAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mShimmerAnimator.setRepeatMode(ValueAnimator.REVERSE);
            mShimmerAnimator.start();
        }
    }

    @Override
    public void hide() {
        if (mSkeletonView == null) {
            return;
        }
        if (mShimmerAnimator != null) {
            mShimmerAnimator.cancel();
            mShimmerAnimator = null;
        }
        ViewGroup parent = (ViewGroup) mSkeletonView.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(mSkeletonView);
            ViewGroup.LayoutParams params = mSkeletonView.getLayoutParams();
            parent.removeView(mSkeletonView);
            parent.addView(mActualView, index, params);
        }
        mSkeletonView = null;
    }

    public static class Builder {
        private final View mView;
        private int mSkeletonLayoutResID;
        private boolean mShimmer = true;
        private int mShimmerColor;
        private int mShimmerDuration = 1000;
        private int mShimmerAngle = 20;

        public Builder(View view) {
            this.mView = view;
        }

        public Builder load(@LayoutRes int skeletonLayoutResID) {
            this.mSkeletonLayoutResID = skeletonLayoutResID;
            return this;
        }

        public Builder color(@ColorRes int shimmerColor) {
            this.mShimmerColor = shimmerColor;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.mShimmer = shimmer;
            return this;
        }

        public Builder duration(int shimmerDuration) {
            this.mShimmerDuration = shimmerDuration;
            return this;
        }

        public Builder angle(int shimmerAngle) {
            this.mShimmerAngle = shimmerAngle;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen skeletonScreen = new ViewSkeletonScreen(this);
            skeletonScreen.show();
            return skeletonScreen;
        }
    }
}
