/*
 * Replacement written for this project for the Skeleton library (com.ethanhua.skeleton), which no registry
 * serves: a placeholder shown in place of a view or a list until hide().
 */
package com.ethanhua.skeleton;

public interface SkeletonScreen {

    void show();

    void hide();
}
