package com.fenlavan.libcore.barlib;

/** 软键盘的监听状态 */
@SuppressWarnings({"WeakerAccess", "unused"})
public interface OnKeyboardListener {

    /** 键盘状态的回调
     * @param isPopup   是否弹出
     * @param keyboardHeight    若弹出，其高度是多少
     */
    void onKeyboardChange(boolean isPopup, int keyboardHeight);
}
