/*
 * Searches courses by keyword by swapping one container between a search-history list and the
 * course list. Typing non-blank text hands the trimmed text to the single CourseListFragment and
 * shows it. Clearing the text shows a new history fragment. A CourseSearchEvent received on the
 * main thread fills the edit box with the event's search name and shows the list for it. Tapping
 * ll_left hides the keyboard and closes the screen.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.ui.search;

import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.evenbusinter.CourseSearchEvent;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.CourseListFragment;
import com.fenlavan.libcore.MyTextWacher;
import com.fenlavan.libcore.StringUtils;
import com.fenlavan.libcore.TDevice;
import com.fenlavan.libcore.base.EventBusActivity;
import com.fenlavan.libcore.duolaapp.SearchBean;
import com.xw.repo.XEditText;

public class CourseSearchActivity extends EventBusActivity {

    @Bind(R.id.ll_linecontainer)
    LinearLayout mLlContainer;
    @Bind(R.id.tv_preview)
    TextView tvPreview;
    @Bind(R.id.et_keycontent)
    XEditText mXEditText;

    /**
     * Created once in initWidget and reused for every keyword, so each search reconfigures the
     * same instance before putting it back in the container.
     */
    private CourseListFragment mCourseListFragment;

    /**
     * Setting the text here also fires the watcher from initWidget. A non-blank name therefore
     * reaches the list fragment by both paths. A blank name makes the watcher show history first,
     * and then this method shows the list anyway.
     */
    public void onEventMainThread(CourseSearchEvent event) {
        SearchBean sb = event.mSearchBean;
        if (sb != null) {
            String searchName = sb.getSearchName();
            mXEditText.setText(searchName);
            mCourseListFragment.setKeyWordContent(searchName);
            replaceFragment(R.id.ll_linecontainer, mCourseListFragment);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.act_course_search;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mCourseListFragment = new CourseListFragment();
        CourseSearchHistoryFragment mCourseSearchHistoryFragment = new CourseSearchHistoryFragment();
        mXEditText.addTextChangedListener(new MyTextWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Reads the edit box rather than s and trims it, so text of only spaces counts as
                // empty and brings back the history list.
                String editText = mXEditText.getText().toString().trim();
                if (!StringUtils.isEmpty(editText)) {
                    mCourseListFragment.setKeyWordContent(editText);
                    replaceFragment(R.id.ll_linecontainer, mCourseListFragment);
                } else {
                    replaceFragment(R.id.ll_linecontainer, new CourseSearchHistoryFragment());
                }

            }
        });

        // History is the first content shown. tvPreview is hidden and the edit box is made visible
        // in its place.
        replaceFragment(R.id.ll_linecontainer, mCourseSearchHistoryFragment);
        tvPreview.setVisibility(View.GONE);
        mXEditText.setVisibility(View.VISIBLE);

    }

    @OnClick({R.id.ll_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                TDevice.hideSoftKeyboard(mLlContainer);
                finish();
                break;
        }
    }

}
