/*
 * Serializable contract for values that supply their Chinese text through chinese().
 */
package com.fenlavan.libcore.pipei.cn;

import java.io.Serializable;


public interface CN extends Serializable{

    String chinese();
}
