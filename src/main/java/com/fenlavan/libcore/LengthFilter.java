/*
 * InputFilter that caps the text at mMax chars. It keeps only as much of each insertion as fits,
 * and passes lengthTip to ToastUtil.show only when nothing fits.
 */
package com.fenlavan.libcore;

import android.text.InputFilter;
import android.text.Spanned;

public class LengthFilter implements InputFilter{
    private int mMax;
   private String lengthTip;
    public LengthFilter(int max,String lengthTipStr) {
        mMax = max;
        lengthTip=lengthTipStr;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Room left after this edit is mMax minus the text that survives it. For example, with
            // mMax 10, dest 8 chars and 5 inserted with nothing selected, keep is 2: only the
            // first 2 are kept and no tip is shown.
            int keep = mMax - (dest.length() - (dend - dstart));

            if (keep <= 0) {
                ToastUtil.show(lengthTip);
                return "";
            } else if (keep >= end - start) {
                return null;
            } else {
                keep += start;
                // 不截断代理对
                if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                    --keep;
                    if (keep == start) {
                        return "";
                    }
                }
            }

            return source.subSequence(start, keep);

    }
}
