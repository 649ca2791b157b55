/*
 * Binds one editable price row per Scale, labelled with its group size, and writes each edit
 * straight back into that Scale. After every edit the watcher rechecks the whole list in order and
 * tells the ISpellPriceForm listener whether the prices are valid; the listener must be set before
 * the first edit. Each EditText keeps its current watcher in its tag so that a later bind of the
 * same view can detach it.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.ui.coursemanager.entry.Scale;
import com.fenlavan.libcore.MyTextWacher;
import com.fenlavan.libcore.StringUtils;
import com.fenlavan.libcore.ToastUtil;

public class SpellPriceAdapter extends BaseQuickAdapter<Scale, BaseViewHolder> {
    ISpellPriceForm mISpellPriceForm;

    public interface ISpellPriceForm {
        void checkPinForm(boolean flag);
    }

    public void setISpellPriceForm(ISpellPriceForm form) {
        mISpellPriceForm = form;
    }

    public SpellPriceAdapter() {
        super(R.layout.layout_item_add);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Scale item) {

        final int scaleNum = item.getNum();

        // With num 3 the label reads "3人团费用".
        helper.setText(R.id.tv_numtuan, String.format("%d人团费用", scaleNum));


        final EditText etMoney = ((EditText) helper.getView(R.id.edit_money));
        // A recycled row still carries the watcher of the item it showed before; it is removed
        // before the new price is set, so it cannot write into that item or its position.
        if (etMoney.getTag() instanceof TextWatcher) {
            etMoney.removeTextChangedListener((TextWatcher) etMoney.getTag());
        }

        double scaleMoney = item.getPrice();
        // A price of 0 is shown as an empty field, so a new row and a row holding 0 look the same;
        // clearing the field stores 0 again in the watcher below.
        if (scaleMoney != 0) {
            String scaleMoneyFomate = StringUtils.toDoubleStr(StringUtils.double_df3, scaleMoney + "");
            helper.setText(R.id.edit_money, scaleMoneyFomate);
        } else {
            helper.setText(R.id.edit_money, "");
        }

        // The position is captured at bind time, and the watcher writes the item back into the
        // list at that index.
        final int adapterPosition = helper.getAdapterPosition();
        TextWatcher priceWatcher = new MyTextWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                String etMoneyStr = etMoney.getText().toString().trim();
                double currentMoney;
                try {
                    // Unparseable text such as "." throws here. The catch clears the price and
                    // reports the form incomplete.
                    if (!StringUtils.isEmpty(etMoneyStr)) {
                        currentMoney = Double.parseDouble(etMoneyStr);
                        item.setPrice(currentMoney);
                        getData().set(adapterPosition, item);
                    } else {
                        item.setPrice(0);
                        getData().set(adapterPosition, item);
                    }

                    //验证逻辑
                    int scaleSize = getData().size();
                    // With fewer than two rows there is nothing to compare, so any parseable input
                    // reports the form valid.
                    if (scaleSize >= 2) {
                        for (int i = 0; i < scaleSize; i++) {
                            Scale currentScale = getData().get(i); //拿到当前价格
                            double currentScaleMoney = currentScale.getPrice();
                            int currentScaleNum = currentScale.getNum();

                            if (i + 1 < scaleSize) {
                                Scale nextScale = getData().get(i + 1);
                                double nextScaleMoney = nextScale.getPrice();
                                int nextScaleNum = nextScale.getNum();

                                // Prices must not rise as the list goes on, and equal prices pass.
                                // For rows of 2人 at 100 and 3人 at 120, 120 > 100, so the toast
                                // names 3 and 2 and the form is reported invalid. A blank row
                                // counts as 0 and never fails against the row before it, but a
                                // priced row that follows a blank one does fail.
                                if (nextScaleMoney > currentScaleMoney) {
                                    String errorTip = String.format("%d人团价格要小于%d人团价格", nextScaleNum, currentScaleNum);
                                    ToastUtil.show(errorTip);
                                    mISpellPriceForm.checkPinForm(false);
                                    return;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    item.setPrice(0);
                    mISpellPriceForm.checkPinForm(false);
                    return;
                }
                mISpellPriceForm.checkPinForm(true);
            }
        };
        // The tag is the only reference to this watcher kept on the view, and the check at the top
        // of convert reads it back.
        etMoney.setTag(priceWatcher);
        etMoney.addTextChangedListener(priceWatcher);
    }
}
