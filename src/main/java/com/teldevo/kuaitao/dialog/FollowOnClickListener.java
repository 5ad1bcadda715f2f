/*
 * Callback for the follow button, passing 1 to follow and 0 to unfollow.
 */
package com.teldevo.kuaitao.dialog;

public interface FollowOnClickListener {
	void OnFollowClick(final int type);
}
