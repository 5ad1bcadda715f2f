package com.teldevo.kuaitao.view.recycleview;

/**
 * 分组依据：相邻位置组名相同即为同一组，返回null表示该位置没有分组
 */
public interface GroupListener {
    /**
     * Queried many times per frame, including for neighbouring positions; null gives that row no
     * header and no gap.
     */
    String getGroupName(int position);
}
