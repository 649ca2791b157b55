package com.fenlavan.libcore;

import com.fenlavan.libcore.cache.CacheManager;
import com.fenlavan.libcore.duolaapp.SearchBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        assertFalse(StringUtils.isMobileNO("12800000001"));
        assertFalse(StringUtils.isMobileNO("1380000000"));
        assertFalse(StringUtils.isMobileNO(null));
        assertEquals("138****1234", PhoneUtils.phoneToec("13812341234"));
    }

    @Test
    public void datesCompareAcrossFormatsAndCountWholeDays() {
        assertEquals(1, MyTime.compare_date("2026-01-01 10:00", "2026-01-01 09:59:59"));
        assertEquals(-1, MyTime.compare_date("2025-12-31", "2026-01-01 00:00"));
        assertEquals(2, MyTime.getDaySub("2026-02-27 23:00:00", "2026-03-01 01:00:00"));
        assertEquals(-1, MyTime.getDaySub("2026-01-01", "2025-12-31"));
    }

    @Test
    public void numbersReadInChinese() {
        assertEquals("十五", NumUtil.numberToChinese(15));
        assertEquals("一百零五", NumUtil.numberToChinese(105));
        assertEquals("一千零一十", NumUtil.numberToChinese(1010));
    }

    @Test
    public void cacheKeepsAnObjectUntilNullClearsIt() {
        SearchBean bean = new SearchBean();
        bean.setSearchName("钢琴");
        CacheManager.saveObject(RuntimeEnvironment.getApplication(), bean, "searchbean");
        assertEquals("钢琴", ((SearchBean) CacheManager.readObject(RuntimeEnvironment.getApplication(), "searchbean")).getSearchName());
        CacheManager.saveObject(RuntimeEnvironment.getApplication(), null, "searchbean");
        assertNull(CacheManager.readObject(RuntimeEnvironment.getApplication(), "searchbean"));
    }
}
