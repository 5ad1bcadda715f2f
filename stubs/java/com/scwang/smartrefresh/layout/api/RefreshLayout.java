/*
 * Replacement written for this project for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no
 * registry serves: the type the listeners receive. SmartRefreshLayout implements it; the app calls nothing
 * on it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
