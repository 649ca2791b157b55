/*
 * Bottom-anchored dialog that lists accounts vertically, marks the tapped one as the only checked
 * account, reports it through IAccount and closes. The list can arrive before or after the view
 * exists: setAccountList always stores it, but only pushes it to the adapter once initView has
 * created one. initView in turn loads any list stored earlier. A tap on the outer layout mLl
 * closes the dialog without choosing anything.
 */
package com.fenlavan.duolamerchant.ui.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.ui.finanicial.adapter.AccountAdapter;
import com.fenlavan.duolamerchant.ui.finanicial.bean.OrgAccount;
import com.fenlavan.libcore.RecycleviewUtils;
import com.fenlavan.libcore.dialog.BaseDialog;

import java.util.List;

public class AccountDialog extends BaseDialog {

    public AccountDialog(Context context) {
        super(context);
    }

    private List<OrgAccount> mAccountList;
    private AccountAdapter mAccountAdapter;

    @Override
    protected void initView(View view) {
        RecycleviewUtils.initRecycle(mContext, mRvView, LinearLayoutManager.VERTICAL);
        mAccountAdapter = new AccountAdapter();
        mAccountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every account is unchecked first, so after the tap exactly one account carries
                // isCheck.
                List<OrgAccount> accountList = mAccountAdapter.getData();
                if(accountList != null && !accountList.isEmpty()) {
                    for(OrgAccount account: accountList) {
                        account.isCheck = false;
                    }
                }

                OrgAccount account = accountList.get(position);
                account.isCheck = true;

                mAccountAdapter.notifyDataSetChanged();

                // The listener is called without a null check, so setIAccount must be called
                // before the user can tap a row.
                mIAccount.account(account);

                dismiss();
            }
        });
        mRvView.setAdapter(mAccountAdapter);
        // The adapter was just created, so this check really waits on mAccountList: a list set
        // before the view was built is applied here.
        if(mAccountAdapter != null && mAccountList != null) {
            mAccountAdapter.replaceData(mAccountList);
        }

        mLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setAccountList(List<OrgAccount> accountList) {
        mAccountList = accountList;

        // Before initView runs the adapter is still null, so the list only waits in mAccountList
        // until initView loads it.
        if(mAccountAdapter != null && mAccountList != null) {
            mAccountAdapter.replaceData(mAccountList);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_account;
    }

    @Bind(R.id.rv_list)
    RecyclerView mRvView;

    @Bind(R.id.ll)
    LinearLayout mLl;

    IAccount mIAccount;

    public void setIAccount(IAccount iAccount) {
        mIAccount = iAccount;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    public interface IAccount {
        void account(OrgAccount account);
    }
}
