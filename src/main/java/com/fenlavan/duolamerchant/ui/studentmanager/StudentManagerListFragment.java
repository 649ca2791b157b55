/*
 * Shows a searchable, paged list of students and applies remark edits made in its rows. Through
 * overrides it gives BaseListFragment the layout, a name, the Gson response type and the adapter,
 * and initData requests page mIndexNum filtered by keyContent. Text changes in the search field
 * update keyContent and reload the list. A confirmed remark in StudentManagerAdapter calls
 * sendRemarkOper, which sends it and, on success, updates that StudentInfo and refreshes its row.
 */
package com.fenlavan.duolamerchant.ui.studentmanager;

import android.text.Editable;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.api.StuentManagerApi;
import com.fenlavan.duolamerchant.improve.BaseListFragment;
import com.fenlavan.libcore.MyTextWacher;
import com.fenlavan.libcore.StringUtils;
import com.fenlavan.libcore.TDevice;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.bean.DialogCallback;
import com.fenlavan.libcore.bean.Pagination;
import com.fenlavan.libcore.log.LogUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.xw.repo.XEditText;

import java.lang.reflect.Type;

public class StudentManagerListFragment extends BaseListFragment {
    /**
     * Search text shared by the text watcher and initData; it starts empty and then holds the
     * trimmed field text.
     */
    String keyContent = "";
    @Bind(R.id.et_keycontent)
    XEditText mEtKeyContent;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_promotermanager;
    }

    @Override
    protected String getChildFrgName() {
        return "tab_home_student_manager";
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the full generic type
        // BaseResult<Pagination<StudentInfo>>, which a plain class literal would lose to erasure.
        return new TypeToken<BaseResult<Pagination<StudentInfo>>>() {
        }.getType();
    }

    @Override
    protected BaseQuickAdapter getQuickAdapter() {
        // Each call creates a new adapter, and its remark callback is wired before the adapter is
        // returned.
        final StudentManagerAdapter studentManagerAdapter = new StudentManagerAdapter();
        studentManagerAdapter.setStudentManagerRemark(new StudentManagerAdapter.IStudentManagerRemark() {
            @Override
            public void sendRemarkOper(final int position, final String content, final StudentInfo student) {
                // Sends the student's current remarkId and the user id with the new text. Without
                // userInfo no user id is sent, and the server's answer is shown.
                StuentManagerApi.requestStudentManagerRemark(student.remarkId, content, student.userInfo == null ? null : student.userInfo.getId(), "", new DialogCallback<String>(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            LogUtil.e("requestStudentManagerRemark", body);
                            // A malformed body, or an empty one that Gson turns into null, throws
                            // here or at isOk and is caught below, so the user sees nothing.
                            BaseResult<StudnetManagerResponse> result = AppContext.createGson().fromJson(body, new TypeToken<BaseResult<StudnetManagerResponse>>() {
                            }.getType());
                            if (result.isOk()) {
                                // The row holds this same StudentInfo instance, so
                                // notifyItemChanged rebinds it through convert and the row shows
                                // "(content)"; the id from the result replaces remarkId for later
                                // edits.
                                student.remarkName = content;
                                student.remarkId = result.getId();
                                studentManagerAdapter.notifyItemChanged(position);
                                showToast("修改备注成功");
                            } else {
                                showToast(result.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void sendKeyBordHide() {
                TDevice.hideSoftKeyboard(mSmartrefresh);
            }
        });
        return studentManagerAdapter;
    }

    @Override
    protected void initListerner() {
        super.initListerner();
        mEtKeyContent.setHint("账号/备注/手机号码");
        // Every text change reloads the list. Clearing the field clears keyContent, so the whole
        // list comes back.
        mEtKeyContent.addTextChangedListener(new MyTextWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Whitespace-only input trims to empty and takes the else branch; typing "138"
                // sets keyContent to "138". Each change sends a new request.
                String etKeyContent = mEtKeyContent.getText().toString().trim();
                if (!StringUtils.isEmpty(etKeyContent)) {
                    keyContent = etKeyContent;
                    initData();
                } else {
                    keyContent = "";
                    initData();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The parent's initData runs first, then the list request goes out with the current page
        // index and search text to mStringCallback.
        super.initData();
        StuentManagerApi.requestStudentList(mIndexNum, keyContent, mStringCallback);
    }
}
