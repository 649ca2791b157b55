/*
 * Click callback carrying a row position and its item, typed only as Object.
 */
package com.fenlavan.libcore;

/*
*
* 只传对应item项和item 对象
* */
public interface Iitemclick {
    public void adpterclick(int position, Object item);
}
