/*
 * Converts ints from 0 to 9999 into Chinese numerals, digit by digit, starting from the thousands.
 */
package com.fenlavan.libcore;

public class NumUtil {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};

    /**
     * Writes 0..9999 in Chinese numerals, e.g. 3 "三", 12 "十二", 105 "一百零五".
     */
    public static String numberToChinese(int num) {
        if (num == 0) {
            return DIGITS[0];
        }
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int i = 3; i >= 0; i--) {
            int digit = num / (int) Math.pow(10, i) % 10;
            if (digit == 0) {
                // A zero counts only after a non-zero digit, so leading zeros add nothing and a
                // run of zeros gives one 零. Trailing zeros set the flag but nothing follows, so
                // 1000 is 一千.
                zero = sb.length() > 0;
            } else {
                if (zero) {
                    sb.append(DIGITS[0]);
                    zero = false;
                }
                sb.append(DIGITS[digit]).append(UNITS[i]);
            }
        }
        String result = sb.toString();
        // Drops the leading 一 of 一十 for 10 to 19. For example, 12 builds 一十二 and returns 十二.
        return result.startsWith("一十") ? result.substring(1) : result;
    }
}
