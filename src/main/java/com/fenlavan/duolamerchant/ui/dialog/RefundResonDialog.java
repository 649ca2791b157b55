/*
 * Refunds one order with a reason picked from a list the server sends. The constructor starts the
 * reason request at once, and its success handler fills mReasonAdapter, the adapter that initView
 * creates. Tapping a row only stores that reason in mRefundReason. The confirm button then calls
 * refund, which sends the order id with the reason's alias name and alias value. On success the
 * optional IRefundReason listener is told of the refund and then asked to dismiss; the dialog does
 * not call dismiss itself on that path.
 */
package com.fenlavan.duolamerchant.ui.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.api.OrderApi;
import com.fenlavan.duolamerchant.ui.waitorder.RefundReason;
import com.fenlavan.duolamerchant.ui.waitorder.RefundReasonAdapter;
import com.fenlavan.libcore.RecycleviewUtils;
import com.fenlavan.libcore.ToastUtil;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.bean.DialogCallback;
import com.fenlavan.libcore.dialog.BaseDialog;
import com.fenlavan.libcore.log.LogUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * Lists the refund reasons from the server; confirm refunds the order with the picked reason.
 */
public class RefundResonDialog extends BaseDialog {

    private String mOrderId;
    private RefundReasonAdapter mReasonAdapter;
    /**
     * The last reason the adapter reported as picked. It is null until a row is chosen, and refund
     * stops with a toast while it is null.
     */
    private RefundReason mRefundReason;
    /**
     * Optional. When it is unset, a successful refund shows only the toast and the dialog stays
     * open.
     */
    private IRefundReason mIRefundReason;

    public RefundResonDialog(Context context, String orderId) {
        super(context);
        mOrderId = orderId;
        OrderApi.requestOrderRefundRemark(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String body = response.body();
                    LogUtil.e("requestOrderRefundRemark", body);
                    BaseResult<List<RefundReason>> baseResult = AppContext.createGson().fromJson(body,
                            new TypeToken<BaseResult<List<RefundReason>>>() {
                            }.getType());
                    if (baseResult.isSuccess()) {
                        // Replaces the adapter's data rather than appending, so the list holds
                        // exactly the reasons from this response.
                        mReasonAdapter.replaceData(baseResult.getData());
                    } else {
                        ToastUtil.show(baseResult.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_refund_reason;
    }

    @Override
    protected void initView(View v) {
        RecyclerView rvList = (RecyclerView) v.findViewById(R.id.rv_list);
        RecycleviewUtils.initRecycle(mContext, rvList, LinearLayoutManager.VERTICAL);
        mReasonAdapter = new RefundReasonAdapter();
        mReasonAdapter.setIRefundReason(new RefundReasonAdapter.IRefundReason() {
            @Override
            public void refundOrder(RefundReason reason, int position) {
                // Only records the choice. Nothing goes to the server until the confirm button is
                // tapped.
                mRefundReason = reason;
            }
        });
        rvList.setAdapter(mReasonAdapter);
        v.findViewById(R.id.ll_dimiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        v.findViewById(R.id.bt_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refund();
            }
        });
    }

    private void refund() {
        if (mRefundReason == null) {
            ToastUtil.show("请选择退款原因");
            return;
        }
        // Sends the order id together with the picked reason's aliasName and aliasValue.
        OrderApi.requestOrderRefund(mOrderId, mRefundReason.aliasName, mRefundReason.aliasValue,
                new DialogCallback<String>(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            LogUtil.e("requestOrderRefund", body);
                            BaseResult<String> baseResult = AppContext.createGson().fromJson(body,
                                    new TypeToken<BaseResult<String>>() {
                                    }.getType());
                            if (baseResult.isOk()) {
                                ToastUtil.show("退款成功");
                                // Both calls depend on a listener being set. refundReasonState
                                // runs before dissmiss, so the caller can update its order state
                                // before the dialog closes.
                                if (mIRefundReason != null) {
                                    mIRefundReason.refundReasonState();
                                    mIRefundReason.dissmiss();
                                }
                            } else {
                                ToastUtil.show(baseResult.getMessage());
                            }
                        } catch (Exception e) {
                            // A parse failure here is only printed; the user sees neither a
                            // success toast nor an error message.
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void setIRefundReason(IRefundReason IRefundReason) {
        mIRefundReason = IRefundReason;
    }

    /**
     * Callbacks made after a successful refund, in a fixed order: refundReasonState first, then
     * dissmiss.
     */
    public interface IRefundReason {
        /**
         * The order was refunded.
         */
        void refundReasonState();

        void dissmiss();
    }
}
