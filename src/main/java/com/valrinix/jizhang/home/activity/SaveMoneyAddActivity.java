/*
 * Shows the user's saving plans of one type and lets the user start a new plan, deposit into a
 * plan, open a plan's detail or delete a plan by swiping it. initEventAndData works out the login
 * token and id, writes them into Constants, fills the header from Constants arrays indexed by
 * typeID - 1, wires up the adapter and asks PlanPresenter for the list. Each user action becomes a
 * presenter fetch call, and the presenter answers through the PlanContract.ITabView callbacks
 * further down. Most of those callbacks fetch the list again, and successful add, delete and
 * update calls post a SaveMoneyEventBusBean on the default EventBus.
 */
package com.valrinix.jizhang.home.activity;

import android.content.Intent;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrinix.jizhang.R;
import com.valrinix.jizhang.app.App;
import com.valrinix.jizhang.common.Constants;
import com.valrinix.jizhang.home.adapter.SaveMoneyItemAdapter;
import com.valrinix.jizhang.home.bean.SaveMoneyEventBusBean;
import com.valrinix.jizhang.home.bean.plan.PlanSaveMoneyBeanInfo;
import com.valrinix.jizhang.home.bean.plan.PlanSaveMoneyListInfo;
import com.valrinix.jizhang.home.bean.plan.PlanUpdateBeanInfo;
import com.valrinix.jizhang.home.contract.PlanContract;
import com.valrinix.jizhang.home.present.PlanPresenter;
import com.valrinix.jizhang.login.bean.UserInfo;
import com.valrinix.jizhang.utils.SharePreferenceUtils;
import com.valrinix.jizhang.utils.UserInfoService;
import com.valrinix.jizhang.utils.Util;
import com.valrinix.jizhang.widget.AddSaveMoneyDialog;
import com.valrinix.jizhang.widget.DetailDelDialog;
import com.base.module.base.BaseActivity;
import com.base.module.http.bean.HttpError;
import com.base.module.http.bean.HttpResponse;
import com.base.module.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 开启存钱计划
 */
public class SaveMoneyAddActivity extends BaseActivity<PlanPresenter> implements PlanContract.ITabView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_msg_one)
    TextView tvMsgOne;
    // 添加类型
    private AddSaveMoneyDialog addSaveMoneyDialog;
    @BindView(R.id.list_recycle_view)
    RecyclerView rvRroperty;
    private SaveMoneyItemAdapter saveMoneyItemAdapter;
    /**
     * Plan type read from the "typeID" intent extra, defaulting to 1. It counts from 1, so typeID
     * - 1 indexes imageArr, title and msgOne, while the raw value goes to fetchPlanList and the
     * new-plan dialog.
     */
    private int typeID;
    private int userID;
    private String userToken;
    private UserInfo userInfo;
    private UserInfoService userInfoService;
    private Gson gson = new Gson();
    /**
     * Last non-empty list delivered to getPlanListSuccess; DelCancel puts it back into the adapter
     * so a swiped row reappears. It stays null until a non-empty list arrives.
     */
    private List<PlanSaveMoneyListInfo> list;

    @Override
    protected int getLayoutId() {
        return R.layout.save_add_money_layout;
    }

    @Override
    protected void initEventAndData() {

        ((App) getApplication()).add(SaveMoneyAddActivity.this);

        //如果userToken为空，先从本地用户信息service尝试获取用户信息 如果service中没有 ，就从本地SharedPreference去获取
        userInfoService = new UserInfoService();
        userInfo = userInfoService.getCurrentUserInfo();
        //实例化presenter
        presenter = new PlanPresenter(this);

        // The service copy is rejected when it is null, has an empty token or has id 0. In that
        // case the stored "jz_user" JSON is parsed and written back to the service, so the next
        // lookup is served from memory.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getToken()) || userInfo.getId() == 0) {
            String userJson = (String) SharePreferenceUtils.get(SaveMoneyAddActivity.this, "jz_user", "");
            if (!TextUtils.isEmpty(userJson)) {
                userInfo = gson.fromJson(userJson, UserInfo.class);
                Constants.APP_LOGIN_TOKEN = userInfo.getToken();
                Constants.APP_LOGIN_ID = userInfo.getId();
                //保存到service
                userInfoService.updateCurrentUserInfo(userInfo);
            }
        } else {
            Constants.APP_LOGIN_TOKEN = userInfo.getToken();
            Constants.APP_LOGIN_ID = userInfo.getId();
        }

        // Read back from Constants after the lookup, so if neither source held a user these keep
        // whatever Constants already contained.
        userToken = Constants.APP_LOGIN_TOKEN;
        userID = Constants.APP_LOGIN_ID;
        System.out.println("uid:-2--" + userID);
        typeID = getIntent().getIntExtra("typeID",1);
        // The background is a drawable resolved by name; for example, typeID 2 loads the name
        // stored at imageArr[1].
        Glide.with(this)
                .load(Util.getImageResIdByName(this,Constants.imageArr[typeID - 1], 0))
                .into(imgBg);

        tvTitle.setText(Constants.title[typeID - 1]);
        tvMsgOne.setText(Constants.msgOne[typeID - 1]);

        // The adapter starts with no data; rows arrive later through replaceData in
        // getPlanListSuccess.
        saveMoneyItemAdapter = new SaveMoneyItemAdapter(null, true, new SaveMoneyItemAdapter.ItemLayoutInterFace() {
            @Override
            public void OnItemCustomClick(int position) {
                PlanSaveMoneyListInfo saveMoneyModelInfo = saveMoneyItemAdapter.getData().get(position);
                // The dialog is kept in a field so its callbacks can dismiss it. openDeposit
                // creates a new plan from the dialog's bean, while openCustomDeposit redraws the
                // row with its input shown and sends the row's deposit amount for the same plan
                // id.
                addSaveMoneyDialog = new AddSaveMoneyDialog(activity, saveMoneyModelInfo.getType(), userID, saveMoneyModelInfo, new AddSaveMoneyDialog.DetailInterFace() {
                    @Override
                    public void openDeposit(PlanSaveMoneyBeanInfo saveMoneyBeanInfo) {
                        // 开启存钱
                        presenter.fetchSavePlan(userToken, saveMoneyBeanInfo);
                        addSaveMoneyDialog.dismiss();
                    }

                    @Override
                    public void openCustomDeposit(PlanSaveMoneyListInfo saveMoneyListInfo) {
                        saveMoneyListInfo.setShowInputType(true);
                        saveMoneyItemAdapter.notifyItemChanged(position);
                        // The amount comes from the model the dialog handed back, but the id comes
                        // from the clicked row.
                        PlanUpdateBeanInfo planUpdateBeanInfo = new PlanUpdateBeanInfo(saveMoneyListInfo.getDepositAmount(), 0, userID, saveMoneyModelInfo.getId());
                        presenter.fetchUpdatePlan(userToken, planUpdateBeanInfo);
                        addSaveMoneyDialog.dismiss();
                    }
                });
                addSaveMoneyDialog.show();
            }

            @Override
            public void OnItemFixedClick(int position) {
                PlanSaveMoneyListInfo model = saveMoneyItemAdapter.getData().get(position);
                // The row is raised locally before the server answers. For example, depositAmount
                // 300 with initAmount 50 shows 350 at once and sends 350; a failed update reloads
                // the list to undo this.
                long amount = model.getDepositAmount() + model.getInitAmount();
                model.setDepositAmount(amount);
                model.setShowInputType(true);
                saveMoneyItemAdapter.notifyItemChanged(position);
                PlanUpdateBeanInfo planUpdateBeanInfo = new PlanUpdateBeanInfo(amount, 0, userID, model.getId());
                presenter.fetchUpdatePlan(userToken, planUpdateBeanInfo);
            }
        });

        // The footer is inflated without a parent and stays below the plan rows.
        View view = LayoutInflater.from(this).inflate(R.layout.main_list_footer_view_layout, null);
        saveMoneyItemAdapter.addFooterView(view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvRroperty.setLayoutManager(linearLayoutManager);

        //增加左滑删除的功能
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(saveMoneyItemAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rvRroperty);
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START);
        saveMoneyItemAdapter.enableSwipeItem();
        saveMoneyItemAdapter.setOnItemSwipeListener(onItemSwipeListener);
        saveMoneyItemAdapter.setOnItemClickListener(this);

        rvRroperty.setAdapter(saveMoneyItemAdapter);

        // Without a user or token the list is never requested, so only the header and footer show.
        if (userInfo == null || TextUtils.isEmpty(userToken)) {
            return;
        }
        //获取列表
        presenter.fetchPlanList(userToken, typeID);
    }

    OnItemSwipeListener onItemSwipeListener = new OnItemSwipeListener() {
        @Override
        public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {

        }

        @Override
        public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {

        }

        @Override
        public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
            // The item is read at the swiped position and passed on; nothing is deleted until the
            // dialog is confirmed.
            PlanSaveMoneyListInfo model = saveMoneyItemAdapter.getItem(pos);
            deleteType(model);
        }

        @Override
        public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {

        }
    };

    /**
     * Asks for confirmation before deleting the plan with info's id.
     */
    private void deleteType(PlanSaveMoneyListInfo info){
        DetailDelDialog detailDelDialog = new DetailDelDialog(SaveMoneyAddActivity.this, getResources().getString(R.string.dialog_delete_type_two), new DetailDelDialog.DelInterFace() {
            @Override
            public void DelSure() {
                // The outcome arrives in getDelPlanSuccess or getDelPlanFailed; both fetch the
                // list again.
                presenter.fetchDelPlan(userToken,info.getId());
            }

            @Override
            public void DelCancel() {
                // Restores the rows from the last fetched list, which brings back the row removed
                // by the swipe.
                saveMoneyItemAdapter.replaceData(list);
                saveMoneyItemAdapter.notifyDataSetChanged();
            }
        });
        detailDelDialog.show();
    }

    /**
     * img_draw closes the screen; float_button opens the dialog for a new plan of the current
     * typeID.
     */
    @OnClick({R.id.float_button, R.id.img_draw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_draw:
                finish();
                break;
            case R.id.float_button:
                MobclickAgent.onEvent(this, "click_save_add_btn");
                addSaveMoneyDialog = new AddSaveMoneyDialog(activity, typeID, userID, new AddSaveMoneyDialog.DetailInterFace() {
                    @Override
                    public void openDeposit(PlanSaveMoneyBeanInfo saveMoneyBeanInfo) {
                        // 开启存钱
                        presenter.fetchSavePlan(userToken, saveMoneyBeanInfo);
                        addSaveMoneyDialog.dismiss();
                    }

                    @Override
                    public void openCustomDeposit(PlanSaveMoneyListInfo model) {

                    }
                });
                addSaveMoneyDialog.show();

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens SaveMoneyAddListActivity with the tapped row's model under the extra
        // "saveMoneyModelInfo".
        MobclickAgent.onEvent(this, "click_save_add_model");
        PlanSaveMoneyListInfo saveMoneyModelInfo = saveMoneyItemAdapter.getData().get(position);
        activity.startActivity(new Intent(activity, SaveMoneyAddListActivity.class).putExtra("saveMoneyModelInfo", saveMoneyModelInfo));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause so the analytics session covers the time
        // this screen is visible.
        MobclickAgent.onResume(this);
        MobclickAgent.onEvent(this, "SaveMoneyAddActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void requestFail(HttpError httpError) {

    }

    @Override
    public void requestSuccess(HttpResponse httpResponse) {

    }

    @Override
    public void requestTokenInvalid() {

    }

    @Override
    public void getSavePlanFailed() {
        ToastUtil.shortShow(this, "添加失败");
    }

    @Override
    public void getSavePlanSuccess() {
        // After a plan is added, the list is fetched again and other listeners are told through
        // addNewItem.
        ToastUtil.shortShow(this, "添加成功");
        presenter.fetchPlanList(userToken, typeID);
        MobclickAgent.onEvent(this, "click_save_add_sure");
        SaveMoneyEventBusBean saveMoneyEventBusBean = new SaveMoneyEventBusBean();
        saveMoneyEventBusBean.setAddNewItem(true);
        EventBus.getDefault().post(saveMoneyEventBusBean);

    }

    @Override
    public void getPlanListFailed() {

    }

    @Override
    public void getPlanListSuccess(List<PlanSaveMoneyListInfo> modelList) {
        // An empty or null result leaves the current rows in place and turns off load-more.
        if (modelList != null && !modelList.isEmpty()) {
            list = modelList;
            saveMoneyItemAdapter.replaceData(modelList);
        } else {
            saveMoneyItemAdapter.loadMoreComplete();
            saveMoneyItemAdapter.setEnableLoadMore(false);
        }

        // A new layout animation is set on every delivery. A delay of 0.2 is a fraction of the
        // animation's length per row, so a 500 ms animation would start each row 100 ms after the
        // one before it.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.left);
        //得到一个LayoutAnimationController对象；
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        //设置控件显示的顺序；
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        //设置控件显示间隔时间；
        controller.setDelay(0.2f);
        //为RecyclerView设置布局动画
        rvRroperty.setLayoutAnimation(controller);
    }

    @Override
    public void getDelPlanFailed() {
        ToastUtil.show(this,"删除失败");
        presenter.fetchPlanList(userToken, typeID);
    }

    @Override
    public void getDelPlanSuccess() {
        // delNewItem tells other EventBus subscribers that a plan was removed.
        SaveMoneyEventBusBean saveMoneyEventBusBean = new SaveMoneyEventBusBean();
        saveMoneyEventBusBean.setDelNewItem(true);
        EventBus.getDefault().post(saveMoneyEventBusBean);
        ToastUtil.show(this,"删除成功");
        // The saved list must drop the deleted plan, or a cancelled swipe brings it back.
        presenter.fetchPlanList(userToken, typeID);
    }

    @Override
    public void getUpdatePlanFailed() {
        // The row was raised before the request: the list is fetched again to show the saved total.
        ToastUtil.shortShow(this, "存入失败");
        presenter.fetchPlanList(userToken, typeID);
    }

    @Override
    public void getUpdatePlanSuccess() {
        // No reload follows a successful update, because the row already shows the new amount;
        // only the updateNewItem event is posted.
        SaveMoneyEventBusBean saveMoneyEventBusBean = new SaveMoneyEventBusBean();
        saveMoneyEventBusBean.setUpdateNewItem(true);
        EventBus.getDefault().post(saveMoneyEventBusBean);
    }
}
