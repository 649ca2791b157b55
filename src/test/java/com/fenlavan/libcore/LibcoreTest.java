/*
 * Pins the exact outputs of libcore helpers on fixed inputs: phone number checks and masking, date
 * comparison and day counts across formats, Chinese numerals, the object cache, time formatting
 * and parsing, and three view helpers for adapter removal, the tab indicator and the title bar.
 * RobolectricTestRunner supplies the Android framework, so the cache and the views can use
 * RuntimeEnvironment.getApplication() as their context. The view test checks wiring rather than
 * drawing: what observers are told, the pager's current item and one click listener.
 */
package com.fenlavan.libcore;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlavan.libcore.cache.CacheManager;
import com.fenlavan.libcore.duolaapp.SearchBean;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules of libcore's helpers that the login, order and course screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class LibcoreTest {

    @Test
    public void phoneNumbersAreCheckedAndMasked() {
        assertTrue(StringUtils.isMobileNO("13800000001"));
        // A number must start with 1 and then a valid second digit: 12… fails, as do ten digits,
        // and null gives false instead of throwing.
        assertFalse(StringUtils.isMobileNO("12800000001"));
        assertFalse(StringUtils.isMobileNO("1380000000"));
        assertFalse(StringUtils.isMobileNO(null));
        // Keeps the first three and last four digits: 13812341234 becomes 138 + **** + 1234.
        assertEquals("138****1234", PhoneUtils.phoneToec("13812341234"));
    }

    @Test
    public void datesCompareAcrossFormatsAndCountWholeDays() {
        // The two sides may differ in precision: 10:00 without seconds against 09:59:59 still
        // compares as later, giving 1.
        assertEquals(1, MyTime.compare_date("2026-01-01 10:00", "2026-01-01 09:59:59"));
        // A date with no time counts as earlier here: 2025-12-31 against 2026-01-01 00:00 gives
        // -1.
        assertEquals(-1, MyTime.compare_date("2025-12-31", "2026-01-01 00:00"));
        // Only 26 hours apart, yet 2 is expected: calendar days are counted, 27 Feb to 28 Feb to 1
        // Mar in a non-leap year, not whole 24-hour spans, which would give 1.
        assertEquals(2, MyTime.getDaySub("2026-02-27 23:00:00", "2026-03-01 01:00:00"));
        // Reversed order gives a negative count, -1 for one day back.
        assertEquals(-1, MyTime.getDaySub("2026-01-01", "2025-12-31"));
    }

    @Test
    public void numbersReadInChinese() {
        // A leading ten drops its 一: 15 reads 十五, not 一十五.
        assertEquals("十五", NumUtil.numberToChinese(15));
        assertEquals("一百零五", NumUtil.numberToChinese(105));
        // A zero inside the number is read as one 零, and a ten that is not leading keeps its 一:
        // 1010 reads 一千零一十.
        assertEquals("一千零一十", NumUtil.numberToChinese(1010));
    }

    @Test
    public void cacheKeepsAnObjectUntilNullClearsIt() {
        SearchBean bean = new SearchBean();
        bean.setSearchName("钢琴");
        CacheManager.saveObject(RuntimeEnvironment.getApplication(), bean, "searchbean");
        assertEquals("钢琴", ((SearchBean) CacheManager.readObject(RuntimeEnvironment.getApplication(), "searchbean")).getSearchName());
        // Saving null under the same key must clear the entry, so the read after it gives null
        // rather than the earlier bean.
        CacheManager.saveObject(RuntimeEnvironment.getApplication(), null, "searchbean");
        assertNull(CacheManager.readObject(RuntimeEnvironment.getApplication(), "searchbean"));
    }

    @Test
    public void timesReadTheDateAndHourTheyAreGiven() {
        // Month, day and seconds come out without leading zeros: 05, 06 and 00 become 5, 6 and 0.
        assertEquals("2024年5月6日 12时30分0秒", TimeUtil.getYearMonthDayHHmmSS("2024-05-06 12:30:00"));
        Calendar yearAgo = Calendar.getInstance();
        yearAgo.add(Calendar.YEAR, -1);
        // The string drops seconds and milliseconds, so the equality below holds only if format
        // type 1 shows nothing finer than minutes.
        String when = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(yearAgo.getTime());
        assertEquals(TimeUtil.getTime(yearAgo.getTimeInMillis(), 1), TimeUtil.strToDate(1, when, null));
        // A slash date that does not match the dash pattern gives an empty string rather than an
        // exception.
        assertEquals("", TimeUtil.getStringdDataInfo("2024/05/06", "yyyy-MM-dd"));
        // An end time without its colon, 1130, makes the range unreadable, and -1 is expected.
        assertEquals(-1, TimeUtil.getBetweenTime("8:30-1130"));
    }

    @Test
    public void listTabAndTitleHelpersKeepTheirViewsInStep() {
        // Layout id 0 is enough because convert binds nothing and no view holder is ever created;
        // only the item count matters.
        final BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(0) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
            }
        };
        adapter.replaceData(Arrays.asList("a", "b", "c"));
        // told starts at 3 and follows what observers hear: onChanged resets it to the real count,
        // a range removal subtracts; any other notify, such as a range change, leaves it at 3 and
        // fails the check below.
        final int[] told = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told[0] = adapter.getItemCount();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                told[0] -= itemCount;
            }
        });
        AdapterUtls.safeRemove(adapter, 0);
        assertEquals(adapter.getItemCount(), told[0]);

        ViewPager pager = new ViewPager(RuntimeEnvironment.getApplication());
        // Three plain views; isViewFromObject can compare by identity because instantiateItem
        // returns the view itself as the page key.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Three titles for a pager of three pages; the indicator is built with null attributes, as
        // from code rather than a layout.
        MagicIndicatorUtils.initMagicIndicator(RuntimeEnvironment.getApplication(), Arrays.asList("一", "二", "三"),
                new MagicIndicator(RuntimeEnvironment.getApplication(), null), pager);
        // Setting up the indicator must leave the pager on its first page.
        assertEquals(0, pager.getCurrentItem());

        TitleView title = new TitleView(RuntimeEnvironment.getApplication());
        final int[] shares = {0};
        title.setImgRight(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shares[0]++;
            }
        });
        // The click goes to tv_right, so setImgRight has to attach its listener to that view;
        // exactly one call shows it fires once per click.
        title.findViewById(R.id.tv_right).performClick();
        assertEquals(1, shares[0]);
    }
}
