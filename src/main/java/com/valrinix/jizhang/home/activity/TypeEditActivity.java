/*
 * Lets the user add a bookkeeping category for the current user and account type, and saves it
 * through greenDAO. The type comes from the launching Intent. On save, the entered name is trimmed
 * and checked, and the user's existing categories of that type are read in index order. The new
 * row takes over the last row's index, and that last row moves one step later. RESULT_OK is
 * returned so the caller can reload its list.
 */
package com.valrinix.jizhang.home.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.module.base.BaseActivity;
import com.base.module.http.bean.HttpError;
import com.base.module.http.bean.HttpResponse;
import com.base.module.utils.StringUtils;
import com.base.module.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.valrinix.jizhang.R;
import com.valrinix.jizhang.app.App;
import com.valrinix.jizhang.greendao.Type;
import com.valrinix.jizhang.greendao.gen.TypeDao;
import com.valrinix.jizhang.utils.UserUtils;

import java.util.List;

/**
 * 添加记账分类：新分类排在“添加”之前
 */
public class TypeEditActivity extends BaseActivity<Object> {
    @BindView(R.id.edit_name)
    EditText editName;
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.type_edit_layout;
    }

    @Override
    protected void initEventAndData() {
        // Falls back to 1 when the caller sends no EXTRA_ACCOUNT_TYPE.
        type = getIntent().getIntExtra("EXTRA_ACCOUNT_TYPE", 1);
    }

    @OnClick({R.id.tv_back, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_save:
                MobclickAgent.onEvent(this, "click_type_save");
                String name = editName.getText().toString().trim();
                if (StringUtils.isEmpty(name)) {
                    ToastUtil.shortShow(this, "请输入分类名称");
                    return;
                }
                TypeDao dao = App.getInstance().getSession().getTypeDao();
                // At least one row must exist for this uid and type, because both the first and
                // last entries are read below; an empty result would throw
                // IndexOutOfBoundsException.
                List<Type> list = dao.queryBuilder()
                        .where(TypeDao.Properties.Uid.eq(UserUtils.getUid()), TypeDao.Properties.Type.eq(type))
                        .orderAsc(TypeDao.Properties.Index).list();
                // 新分类占“添加”的位置，“添加”后移一位，仍在最后；图标沿用第一个分类的
                Type add = list.get(list.size() - 1);
                // Example: indexes 0 to 5 give the new row index 5, and the last row moves to 6.
                // The null id leaves the key to the database.
                dao.insert(new Type(null, UserUtils.getUid(), add.getIndex(), type, name, list.get(0).getIcon(), list.get(0).getSelecticon()));
                add.setIndex(add.getIndex() + 1);
                dao.update(add);
                setResult(RESULT_OK);
                finish();
                break;
        }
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
}
