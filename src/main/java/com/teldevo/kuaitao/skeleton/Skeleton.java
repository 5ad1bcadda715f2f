/*
 * Chooses a skeleton-screen builder by argument type: a RecyclerView gets this package's
 * RecyclerViewSkeletonScreen builder, and any other View gets the library's ViewSkeletonScreen
 * builder.
 */
package com.teldevo.kuaitao.skeleton;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ethanhua.skeleton.ViewSkeletonScreen;

public class Skeleton {
    public static RecyclerViewSkeletonScreen.Builder bind(@NonNull RecyclerView view) {
        return new RecyclerViewSkeletonScreen.Builder(view);
    }

    public static ViewSkeletonScreen.Builder bind(@NonNull View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
