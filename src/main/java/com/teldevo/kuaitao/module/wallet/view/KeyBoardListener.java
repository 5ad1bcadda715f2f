package com.teldevo.kuaitao.module.wallet.view;

/**
 * Single callback reporting a keyboard click by the clicked key's int resIconId.
 */
public interface KeyBoardListener {
    void onKeyBoardClick(int resIconId);
}
