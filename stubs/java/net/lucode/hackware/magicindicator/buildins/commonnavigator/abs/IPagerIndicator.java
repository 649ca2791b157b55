// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator), which no registry serves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {

    /**
     * Marks the given title view (null when there is none), laid out in the indicator's parent.
     */
    void onPageSelected(View titleView);
}
