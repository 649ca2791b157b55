package com.fenlavan.libcore.base;

/**
 * 空事件
 */

public class NothingEvent {
}
