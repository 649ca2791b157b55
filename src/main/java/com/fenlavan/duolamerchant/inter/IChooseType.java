/*
 * Callback through which a chooser hands back the Scale that was picked.
 */
package com.fenlavan.duolamerchant.inter;

import com.fenlavan.duolamerchant.ui.coursemanager.entry.Scale;

public interface IChooseType {

    void chooseType(Scale scale);
}
