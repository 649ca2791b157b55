/*
 * Holds promotion statistics as public fields: three counts as longs and the total order amount as
 * a string.
 */
package com.fenlavan.duolamerchant.ui.salerhome;

import com.fenlavan.libcore.base.Entry;

public class PromotionEffectDto extends Entry {

    /**
     * 点击数
     */
    public long clickNum;
    /**
     * 参与拼团的总人数
     */
    public long joinGroupNum;
    /**
     * 拼团成功的总人数
     */
    public long successGroupNum;
    /**
     * 拼团金额
     */
    public String totalOrderPrice;

}
