/*
 * Shows a paged list of sale users, filtered by a keyword typed into a search field. Every edit of
 * the field stores the trimmed keyword and calls initData. initData runs the base class's loading
 * step, then requests the page at mIndexNum with that keyword through SaleUserApi. The reply goes
 * to mStringCallback, with the type given by getType. A posted PromoterUpdate event reloads the
 * list through EventBus, which is registered in initWidget and unregistered in onDestroy. Tapping
 * a row opens the detail view for that user's id.
 */
package com.fenlavan.duolamerchant.ui.promoter;

import android.text.Editable;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.api.SaleUserApi;
import com.fenlavan.duolamerchant.evenbusinter.PromoterUpdate;
import com.fenlavan.duolamerchant.improve.BaseListFragment;
import com.fenlavan.duolamerchant.ui.UIHleper;
import com.fenlavan.duolamerchant.ui.coursemanager.entry.SaleUserDto;
import com.fenlavan.duolamerchant.ui.promoter.adapter.PromoterAdapter;
import com.fenlavan.libcore.MyTextWacher;
import com.fenlavan.libcore.StringUtils;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.bean.Pagination;
import com.google.gson.reflect.TypeToken;
import com.xw.repo.XEditText;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;

public class PromoterManagerListFragment extends BaseListFragment {

    @Bind(R.id.et_keycontent)
    XEditText mEtKeyContent;


    /**
     * Starts empty, so the first load is unfiltered. Each search replaces it with the typed
     * keyword, and a blank field empties it again.
     */
    String keyContent="";
    /**
     * EventBus calls this on the main thread, by its method-name convention, whenever a
     * PromoterUpdate is posted. It reloads with whatever keyword is current.
     */
    public void onEventMainThread(PromoterUpdate event) {
        initData();
    }




    @Override
    protected int getLayoutId() {
        return R.layout.frg_promotermanager;
    }

    @Override
    protected String getChildFrgName() {
        return "推广人员管理";
    }

    @Override
    protected int getSpace() {
        return 10;
    }

    /**
     * Builds the full generic reply type with a Gson TypeToken so the nested type arguments
     * survive erasure. It is one Pagination page of SaleUserDto wrapped in BaseResult.
     */
    @Override
    protected Type getType() {
        return new TypeToken<BaseResult<Pagination<SaleUserDto>>>() {
        }.getType();
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Registration here is paired with unregister in onDestroy; without that, EventBus would
        // keep a reference to the destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected BaseQuickAdapter getQuickAdapter() {
        PromoterAdapter promoterAdapter = new PromoterAdapter();
        promoterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data.
                SaleUserDto saleUserDto = promoterAdapter.getData().get(position);
                // Only the row's id is passed on; the detail view works from that id.
                UIHleper.gotoPromoterDetailView(mContext, saleUserDto.getId());
            }
        });
        return promoterAdapter;
    }

    @Override
    protected void initListerner() {
        super.initListerner();
        // The watcher fires on every edit, so each keystroke sends a fresh request with the new
        // keyword.
        mEtKeyContent.addTextChangedListener(new MyTextWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String etKeyContent = mEtKeyContent.getText().toString().trim();
                // Blank or whitespace-only input clears the keyword and reloads the whole list.
                if (!StringUtils.isEmpty(etKeyContent)){
                    keyContent=etKeyContent;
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
        super.initData();
        // The base class keeps the page index; the keyword is sent as is, and is empty for an
        // unfiltered list.
        SaleUserApi.requestSaleUserList(mIndexNum,keyContent, mStringCallback);
    }
}
