/*
 * Shows the current user's bill categories of one kind (income or spending) as a five-column grid,
 * loaded from the greenDAO Type table and sorted by their index. The row whose name equals
 * modelName starts out selected. Tapping a row moves the selection and posts a BillSelectBean on
 * EventBus. Tapping the last row instead opens TypeEditActivity, and a RESULT_OK reply from it
 * reloads the grid, with mPosition and modelName carrying the selection across reloads.
 */
package com.valrinix.jizhang.home.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valrinix.jizhang.R;
import com.valrinix.jizhang.app.App;
import com.valrinix.jizhang.greendao.Type;
import com.valrinix.jizhang.greendao.gen.TypeDao;
import com.valrinix.jizhang.home.activity.TypeEditActivity;
import com.valrinix.jizhang.home.adapter.AddBillItemAdapter;
import com.valrinix.jizhang.home.bean.BillSelectBean;
import com.valrinix.jizhang.home.present.MainTabPresenter;
import com.valrinix.jizhang.utils.UserUtils;
import com.base.module.base.BaseFragment;
import com.base.module.http.bean.HttpError;
import com.base.module.http.bean.HttpResponse;
import com.base.module.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddBillFragment extends BaseFragment<MainTabPresenter> implements BaseQuickAdapter.OnItemClickListener{

    @BindView(R.id.recycleView)
    RecyclerView  recyclerView;
    /**
     * Filters the query to one kind of category, and is also handed to the editor and to every
     * posted BillSelectBean.
     */
    private  int type   ;//类型收入 消费
    private AddBillItemAdapter addBillItemAdapter;
    private String  modelName;
    private String selecticon;
    /**
     * Adapter index of the selected row, so a tap knows which row to clear.
     */
    private int  mPosition;
    /**
     * Holds the tapped adapter position, not a database key.
     */
    private int modelId ;
    private List<Type>listRecordInfo = new ArrayList<>();
    public static final int REQUEST_CODE_TYPE =1;

    /**
     * The int type is boxed when stored with putSerializable, and getInt in initEventAndData still
     * reads it back as an int.
     */
    public static Fragment newInstance(String consName, int type,String modelName) {
        Fragment fragment = new AddBillFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("consName",consName);
        bundle.putSerializable("type",type);
        bundle.putString("modelName",modelName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.add_bill_item_layout;
    }

    @Override
    public void requestSuccess(HttpResponse data) {

    }

    @Override
    public void requestFail(HttpError error) {

    }

    @Override
    public void requestTokenInvalid() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initEventAndData() {
        type  =getArguments().getInt("type");
        modelName=getArguments().getString("modelName");
        initTypeData();
    }

    private void initTypeData() {
        listRecordInfo.clear();
        // Only rows whose Uid matches UserUtils.getUid() and whose Type matches this fragment's
        // type are loaded.
        List<Type> list = App.getInstance().getSession().getTypeDao().queryBuilder()
                .where(TypeDao.Properties.Uid.eq(UserUtils.getUid()), TypeDao.Properties.Type.eq(type))
                .orderAsc(TypeDao.Properties.Index).list();
        listRecordInfo=list;
        // A reloaded list may not hold modelName: the selection starts again from item 0.
        mPosition=0;
        // With no rows, no adapter is built or attached, so the grid is left as it was.
        if (listRecordInfo!=null&&listRecordInfo.size()>0){

            // If no name matches, for example when modelName is empty, every flag is cleared and
            // mPosition stays 0 with nothing highlighted.
            for (int i = 0; i <listRecordInfo.size() ; i++) {
                if (!StringUtils.isEmpty(modelName) && modelName.equals(listRecordInfo.get(i).getName())) {
                    mPosition=i;
                    listRecordInfo.get(i).setSellect(true);
                } else {
                    listRecordInfo.get(i).setSellect(false);

                }
            }
            // Each reload builds a new adapter, so click handling and data are wired again every
            // time.
            addBillItemAdapter = new AddBillItemAdapter(activity, null);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
            addBillItemAdapter.setOnItemClickListener(this);
            addBillItemAdapter.setNewData(listRecordInfo);
            recyclerView.setAdapter(addBillItemAdapter);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The last entry of the adapter data acts as the add button, so it is never selected or
        // posted.
        if (position == adapter.getData().size() - 1) {
            MobclickAgent.onEvent(getContext(), "click_item_add");//统计  增加按钮

            Intent intent = new Intent(getContext(), TypeEditActivity.class);
            intent.putExtra("EXTRA_ACCOUNT_TYPE", type);
            startActivityForResult(intent,REQUEST_CODE_TYPE);
        }  else {
            // This branch covers a first load where nothing matched. mPosition is 0 but row 0 has
            // no flag yet, so tapping row 0 sets the flag.
            if (position == 0 && mPosition == position) {
                mPosition =position;
                Type  typelist=   (Type)adapter.getItem(position);
                typelist.setSellect(true);
                adapter.notifyItemChanged(position);
            } else {
                // For example, with mPosition 2 and a tap on row 4, row 2 is cleared and
                // refreshed, then row 4 is flagged and refreshed, and mPosition becomes 4. Tapping
                // the row that is already selected changes nothing here.
                if (mPosition !=position){
                    Type  typelist=   (Type)adapter.getItem(mPosition);
                    typelist.setSellect(false);
                    adapter.notifyItemChanged(mPosition);
                    mPosition = position;
                    Type  typelist2=   (Type)adapter.getItem(position);
                    typelist2.setSellect(true);
                    adapter.notifyItemChanged(mPosition);


                }

            }
            // These values are read even when the selection did not move, so every tap on a normal
            // row posts an event.
            modelName=  ((Type)adapter.getItem(position)).getName();
            modelId=  position   ;
            selecticon= ((Type)adapter.getItem(position)).getIcon();
            BillSelectBean  billSelectBean =new  BillSelectBean( modelName,modelId, selecticon,type);
            EventBus.getDefault().post(billSelectBean);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code must match. On reload, the kept modelName
        // selects the same category again if it still exists.
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode == REQUEST_CODE_TYPE){
                initTypeData();
            }
        }
    }
}
