/*
 * Shows the user's profile header on the profile tab and sends each menu tile to a screen, a store
 * page, a share sheet, a web page or a spreadsheet export. On setup it finds the logged-in user,
 * asks SettingPresenter for the bill list, the savings-plan list and a feature switch, and plays
 * entry animations. The presenter answers through the ITabView callbacks, which store the two
 * lists in fields and show or hide one tile. A tap on the export tile opens ExcelDialog, whose
 * choice sets excelType; checkOpenExcel then checks storage permissions and exportExcel writes the
 * stored list for that type, so export depends on the list callbacks having arrived first.
 */
package com.valrinix.jizhang.home.Fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrinix.jizhang.R;
import com.valrinix.jizhang.common.Constants;
import com.valrinix.jizhang.excelUtils.ExcelDepositUtil;
import com.valrinix.jizhang.home.activity.AccountBookActivity;
import com.valrinix.jizhang.home.activity.AmusementActivity;
import com.valrinix.jizhang.home.activity.CalendarActivity;
import com.valrinix.jizhang.home.activity.MyBillActivity;
import com.valrinix.jizhang.home.activity.SayMainActivity;
import com.valrinix.jizhang.home.activity.SettingActivity;
import com.valrinix.jizhang.home.bean.CircuitStaBean;
import com.valrinix.jizhang.home.bean.bill.BillListInfo;
import com.valrinix.jizhang.home.bean.plan.PlanSaveMoneyListInfo;
import com.valrinix.jizhang.home.contract.SettingContract;
import com.valrinix.jizhang.home.present.SettingPresenter;
import com.valrinix.jizhang.login.bean.UserInfo;
import com.valrinix.jizhang.share.ShareBottomView;
import com.valrinix.jizhang.utils.MarketUtils;
import com.valrinix.jizhang.utils.SharePreferenceUtils;
import com.valrinix.jizhang.utils.TimeUtil;
import com.valrinix.jizhang.utils.UserInfoService;
import com.valrinix.jizhang.widget.AnimationLinearLayout;
import com.valrinix.jizhang.widget.ExcelDialog;
import com.valrinix.jizhang.widget.SemicircleView;
import com.base.module.base.BaseFragment;
import com.base.module.http.bean.HttpError;
import com.base.module.http.bean.HttpResponse;
import com.base.module.utils.StringUtils;
import com.base.module.utils.ToastUtil;
import com.base.module.widget.CircleImageView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyFragment extends BaseFragment<SettingPresenter> implements SettingContract.ITabView {
    @BindView(R.id.ll_bottom_container)
    AnimationLinearLayout llBottomContainer;
    @BindView(R.id.ll_top_container)
    AnimationLinearLayout llTopContainer;
    @BindView(R.id.sv_top)
    SemicircleView semicircleView;
    @BindView(R.id.img_logo)
    CircleImageView circleImageView;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.layout_ten)
    LinearLayout layout_ten;
    /**
     * Savings plans last delivered by getPlanListSuccess; null until the presenter answers, and a
     * failed fetch leaves the old value in place. Export type 1 writes this list.
     */
    private List<PlanSaveMoneyListInfo> planSaveMoneyListInfoList;
    /**
     * Bills last delivered by getAccountListSuccess, with the same null-until-loaded rule; export
     * type 2 writes this list.
     */
    private List<BillListInfo> billListInfoList;
    /**
     * Export folder: the external storage root plus a fixed folder name, computed once when the
     * fragment is created; exportExcel creates it when absent and appends the file name to it.
     */
    private String filePath = Environment.getExternalStorageDirectory().toString()+"/享记账";
    /**
     * Export choice set by the dialog callbacks before checkOpenExcel runs: 1 for savings plans, 2
     * for bills. It lives in a field because checkOpenExcel takes no argument and passes the value
     * on to exportExcel.
     */
    private int excelType;
    /**
     * Parses the user JSON cached in shared preferences when the user service has no usable login.
     */
    private Gson gson=new Gson();
    private UserInfoService userInfoService;
    private UserInfo userInfo;
    /**
     * Factory that attaches an empty argument Bundle; nothing in this class reads from it.
     */
    public static Fragment newInstance() {
        Fragment fragment = new MyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.my_layout;
    }

    /**
     * Runs once the views are bound. A user counts as logged in only when the service returns one
     * with a non-empty token and a non-zero id; otherwise the JSON under the "jz_user" preference
     * key is tried. For example, a stored user with id 0 falls through to the preference; if that
     * string is empty, no list is fetched and the header keeps its layout defaults, so a later
     * export tap only shows the no-data toast.
     */
    @Override
    protected void initEventAndData() {
        userInfoService = new UserInfoService();
        userInfo=userInfoService.getCurrentUserInfo();
        // Both branches below call the presenter, so it has to be created before either runs.
        presenter = new SettingPresenter(this);
        if (userInfo==null||TextUtils.isEmpty(userInfo.getToken())||userInfo.getId()==0){
            String userJson = (String) SharePreferenceUtils.get(getContext(), "jz_user", "");
            if (!TextUtils.isEmpty(userJson)) {
                userInfo = gson.fromJson(userJson, UserInfo.class);
                // Publishes the restored login to the global constants and writes it back to the
                // user service, so later getCurrentUserInfo calls find it without parsing the JSON
                // again.
                Constants.APP_LOGIN_TOKEN = userInfo.getToken();
                Constants.APP_LOGIN_ID = userInfo.getId();
                userInfoService.updateCurrentUserInfo(userInfo);
                presenter.fetchAccountList(userInfo.getToken());
                presenter.fetchPlanList(userInfo.getToken());
                tv_name.setText(userInfo.getNickname());
                // The avatar is loaded only for a non-empty icon URL; otherwise the layout's
                // default image stays.
                if (!StringUtils.isEmpty(userInfo.getUserIcon())) {
                    Glide.with(getContext()).load(userInfo.getUserIcon())
                            .into(circleImageView);
                }
                tv_id.setText("ID: " + userInfo.getId());
            }
        }else {
            presenter.fetchAccountList(userInfo.getToken());
            presenter.fetchPlanList(userInfo.getToken());
            tv_name.setText(userInfo.getNickname());
            if (!StringUtils.isEmpty(userInfo.getUserIcon())) {
                Glide.with(getContext()).load(userInfo.getUserIcon())
                        .into(circleImageView);
            }
            tv_id.setText("ID: " + userInfo.getId());
        }
        // The feature switch is fetched whether or not a user was found; its answer arrives in
        // getCircuitSuccess.
        presenter.fetchCircuit();
        // The null checks cover views absent from the layout; the semicircle animation starts only
        // together with the top container, which slides down while the bottom container slides up.
        if (llTopContainer != null){
            llTopContainer.startTweenAnim(AnimationLinearLayout.AnimType.DOWN);
            if (semicircleView != null){
                semicircleView.startAnim();
            }
        }
        if (llBottomContainer != null){
            llBottomContainer.startTweenAnim(AnimationLinearLayout.AnimType.UP);
        }


    }

    /**
     * The generic and cancellation callbacks are left empty: this tab reacts only to the list and
     * switch results below.
     */
    @Override
    public void requestSuccess(HttpResponse response) {

    }

    @Override
    public void requestFail(HttpError error) {

    }

    @Override
    public void requestTokenInvalid() {

    }

    @Override
    public void getUserCancelSuccess() {

    }

    @Override
    public void getUserCancelFailed() {

    }

    /**
     * Replaces the stored bill list; an empty list makes the bookkeeping export show the no-data
     * toast.
     */
    @Override
    public void getAccountListSuccess(List<BillListInfo> billListInfoList) {
        this.billListInfoList=billListInfoList;
    }

    @Override
    public void getAccountListFailed() {

    }

    @Override
    public void getPlanListSuccess(List<PlanSaveMoneyListInfo> planSaveMoneyListInfoList) {
        this.planSaveMoneyListInfoList=planSaveMoneyListInfoList;

    }

    @Override
    public void getPlanListFailed() {

    }

    /**
     * Shows the tile bound to layout_ten only when the server switch is on; INVISIBLE rather than
     * GONE keeps its slot, so the other tiles do not shift.
     */
    @Override
    public void getCircuitSuccess(CircuitStaBean circuitStaBean) {
        if (circuitStaBean.isOpenAm()){
            layout_ten.setVisibility(View.VISIBLE);
        }else {
            layout_ten.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Single click handler for the eleven tiles wired up in MyFragment_ViewBinding; every case
     * except layout_ele logs a Umeng analytics event before acting.
     */
    @OnClick({R.id.layout_ten,R.id.layout_one, R.id.layout_two, R.id.layout_tir,R.id.layout_for, R.id.layout_five, R.id.layout_six, R.id.layout_seven, R.id.layout_eight, R.id.layout_nine,R.id.layout_ele})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_one:
                MobclickAgent.onEvent(activity,"home_calendar");
                startActivity(new Intent(getContext(), CalendarActivity.class));
                break;
            case R.id.layout_two:
                MobclickAgent.onEvent(activity,"home_report");
                startActivity(new Intent(getContext(), MyBillActivity.class));
                break;
            case R.id.layout_tir:
                MobclickAgent.onEvent(activity,"account_book");
                startActivity(new Intent(getContext(), AccountBookActivity.class));
                break;
            case R.id.layout_ele:
                ShareBottomView.showShareBottomView(activity, null, "http://download.example/app/share/xjz2.1.6.apk", "http://download.example/app/share/xjz2.1.6.apk", "享记账", null, null, false, "");
                ShareBottomView.goneShareBottomView();
                break;
            case R.id.layout_for:
                MobclickAgent.onEvent(getContext(),"book_click_say");
                startActivity(new Intent(getContext(), SayMainActivity.class));
                break;
            // layout_five and layout_seven both open this app's own store listing, found by its
            // package name; only their analytics event differs.
            case R.id.layout_five:
                MobclickAgent.onEvent(activity, "home_update");
                MarketUtils.getTools().startMarket(getContext(), getContext().getPackageName());
                break;
            // The dialog reports which export was picked. Each callback records excelType and goes
            // on only when its list has loaded and is non-empty; otherwise it shows a toast.
            case R.id.layout_six:
                MobclickAgent.onEvent(getContext(),"click_setting_excel");
                new ExcelDialog(getContext(), new ExcelDialog.SureSaveInterface() {
                    @Override
                    public void depositExport() {
                        MobclickAgent.onEvent(getContext(),"click_setting_deposit");
                        excelType=1;
                        if (planSaveMoneyListInfoList != null && !planSaveMoneyListInfoList.isEmpty()){
                            checkOpenExcel();
                        }else {
                            ToastUtil.shortShow(getContext(),"当前没有可导出账单");
                        }
                    }
                    @Override
                    public void bookkeepingExport() {
                        MobclickAgent.onEvent(getContext(),"click_setting_bookkeeping");
                        excelType=2;
                        if (billListInfoList != null && !billListInfoList.isEmpty()){
                            checkOpenExcel();
                        }else {
                            ToastUtil.shortShow(getContext(),"当前没有可导出账单");
                        }
                    }
                }).show();
                break;
            case R.id.layout_seven:
                MobclickAgent.onEvent(activity, "home_score");
                MarketUtils.getTools().startMarket(getContext(), getContext().getPackageName());
                break;
            case R.id.layout_eight:
                MobclickAgent.onEvent(getContext(),"click_setting_products");
                Uri uri = Uri.parse("https://support.qq.com/product/YOUR_PRODUCT_ID");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            case R.id.layout_nine:
                MobclickAgent.onEvent(activity, "home_setting");
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.layout_ten:
                MobclickAgent.onEvent(activity, "home_amusement");
                startActivity(new Intent(getContext(), AmusementActivity.class));
                break;
            default:
                break;
        }
    }
    /**
     * Collects the entries of Constants.NEED_PERMISSIONS that are not yet granted. If any are
     * missing, they are requested from the fragment with request code 111 and this call does not
     * export. Only when all are granted does it call exportExcel with the stored excelType.
     */
    private void checkOpenExcel() {
        List<String> mPermissionList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //逐个判断你要的权限是否已经通过
            for (String permission : Constants.NEED_PERMISSIONS) {
                if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permission);
                }
            }
            //申请权限
            if (mPermissionList.toArray(new String[mPermissionList.size()]).length>0){
                requestPermissions(mPermissionList.toArray(new String[mPermissionList.size()]), 111);
            }else {
                //已经授权
                exportExcel(excelType);
            }
        }
    }

    /**
     * Writes one .xls file under filePath for the given type: 1 selects savings plans with seven
     * columns, and any other value selects bills with five. The sheet name is the same label
     * chosen for the type. For type 1 on a day whose TimeUtil string is d, the path is filePath +
     * "/享记账(存)" + d + ".xls".
     */
    private void exportExcel(int type) {
        String excelName="";
        if (type==1){
            excelName = "存钱数据";
        }else {
            excelName = "记账数据";
        }
        String sheetName = excelName;
        File file = new File(filePath);
        // The folder is created on first export so initExcel has a directory to write into.
        if (!file.exists()) {
            file.mkdirs();
        }
        //调用API导出数据到Excel
        String currentDay2 = TimeUtil.getCurrentDay2();
        if (type==1){
            String fileName = "/享记账(存)"+currentDay2+".xls";
            //调用API生存Excel
            String[] title={"开始日期","结束日期","存钱计划","存钱类型","持续天数","已存金额","目标金额"};
            String path = filePath + fileName;
            // The column titles go to initExcel first, then the stored rows are written to the
            // same path, with the type passed along to the writer.
            ExcelDepositUtil.initExcel(path, "表格名称", sheetName, title);
            ExcelDepositUtil.writeObjListToExcel(planSaveMoneyListInfoList, path, getContext(),type);
        }else {
            String fileName = "/享记账(记)"+currentDay2+".xls";
            String[] title={"创建时间","记账类型","分类","金额","账本类型"};
            //调用API生存Excel
            String path = filePath + fileName;
            ExcelDepositUtil.initExcel(path, "表格名称", sheetName, title);
            ExcelDepositUtil.writeObjListToExcel(billListInfoList, path, getContext(),type);
        }
    }
}
