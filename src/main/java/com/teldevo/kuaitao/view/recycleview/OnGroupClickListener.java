package com.teldevo.kuaitao.view.recycleview;

/**
 * 分组表头的点击回调
 */
public interface OnGroupClickListener {
    /**
     * @param position 被点击表头所属分组的第一个条目位置
     * @param id       被点击的控件id，表头是绘制出来的，没有子控件时为View.NO_ID
     */
    void onClick(int position, int id);
}
