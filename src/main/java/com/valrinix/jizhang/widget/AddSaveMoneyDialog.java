/*
 * Runs in one of two modes, chosen by whether a plan is passed in. Without a plan it shows the
 * plan fields and builds a new PlanSaveMoneyBeanInfo. With a plan it shows only an amount field
 * and adds that amount to the plan's deposited total. Each mode checks that its inputs are
 * non-empty, then calls its callback without dismissing.
 */
package com.valrinix.jizhang.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.base.module.utils.StringUtils;
import com.base.module.utils.ToastUtil;
import com.valrinix.jizhang.R;
import com.valrinix.jizhang.home.bean.plan.PlanSaveMoneyBeanInfo;
import com.valrinix.jizhang.home.bean.plan.PlanSaveMoneyListInfo;
import com.valrinix.jizhang.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 新建存钱计划；传入计划时为自定义存入，金额加到已存金额上
 */
public class AddSaveMoneyDialog extends Dialog {
    private final int type;
    private final int uid;
    private final PlanSaveMoneyListInfo saveMoneyListInfo;
    private final DetailInterFace detailInterFace;

    public AddSaveMoneyDialog(Activity activity, int type, int uid, DetailInterFace detailInterFace) {
        this(activity, type, uid, null, detailInterFace);
    }

    public AddSaveMoneyDialog(Activity activity, int type, int uid, PlanSaveMoneyListInfo saveMoneyListInfo, DetailInterFace detailInterFace) {
        super(activity);
        this.type = type;
        this.uid = uid;
        this.saveMoneyListInfo = saveMoneyListInfo;
        this.detailInterFace = detailInterFace;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_save_money);
        boolean custom = saveMoneyListInfo != null;
        setTitle(custom ? "自定义存：" + saveMoneyListInfo.getName() : "新建存钱计划");
        findViewById(R.id.layout_plan).setVisibility(custom ? View.GONE : View.VISIBLE);
        findViewById(R.id.edit_amount).setVisibility(custom ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            if (custom) {
                String amount = text(R.id.edit_amount);
                if (StringUtils.isEmpty(amount)) {
                    ToastUtil.shortShow(getContext(), "请输入存入金额");
                    return;
                }
                // The passed plan is changed in place, so the caller's object holds the new total;
                // 500 already saved plus an entered 200 gives 700. Only emptiness is checked, so
                // non-numeric input throws NumberFormatException.
                saveMoneyListInfo.setDepositAmount(saveMoneyListInfo.getDepositAmount() + Long.parseLong(amount));
                detailInterFace.openCustomDeposit(saveMoneyListInfo);
                return;
            }
            String name = text(R.id.edit_name), init = text(R.id.edit_init), target = text(R.id.edit_target), days = text(R.id.edit_days);
            if (StringUtils.isEmpty(name) || StringUtils.isEmpty(init) || StringUtils.isEmpty(target) || StringUtils.isEmpty(days)) {
                ToastUtil.shortShow(getContext(), "请填写完整");
                return;
            }
            PlanSaveMoneyBeanInfo bean = new PlanSaveMoneyBeanInfo();
            bean.setType(type);
            bean.setUid(uid);
            bean.setName(name);
            // Amounts parse as long and days as int; a non-numeric or out-of-range entry throws,
            // because only emptiness is checked.
            bean.setInitAmount(Long.parseLong(init));
            bean.setTargetAmount(Long.parseLong(target));
            bean.setDays(Integer.parseInt(days));
            SimpleDateFormat format = new SimpleDateFormat(TimeUtil.dateFormatYMD);
            Calendar calendar = Calendar.getInstance();
            // Start is today and end is today plus the day count, rolling over month ends; 0 days
            // gives the same start and end.
            bean.setStartDate(format.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, bean.getDays());
            bean.setEndDate(format.format(calendar.getTime()));
            detailInterFace.openDeposit(bean);
        });
    }

    /**
     * Casts to TextView so the lookup also works for the EditText fields, and trims the result.
     */
    private String text(int id) {
        return ((TextView) findViewById(id)).getText().toString().trim();
    }

    public interface DetailInterFace {
        void openDeposit(PlanSaveMoneyBeanInfo saveMoneyBeanInfo);

        void openCustomDeposit(PlanSaveMoneyListInfo saveMoneyListInfo);
    }
}
