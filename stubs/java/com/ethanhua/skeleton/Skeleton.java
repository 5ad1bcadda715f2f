/*
 * Replacement written for this project for the Skeleton library (com.ethanhua.skeleton), which no registry
 * serves. The app carries its own copy of this entry point (com.teldevo.kuaitao.skeleton.Skeleton:
 * bind(RecyclerView) and bind(View)); this class gives the callers that import the library's name the same
 * two static methods.
 */
package com.ethanhua.skeleton;

public class Skeleton extends com.teldevo.kuaitao.skeleton.Skeleton {
}
