/*
 * Application that, at start, sets the HTTP base URL and opens one greenDAO session on jizhang.db,
 * shared through getInstance().getSession(). It also keeps a list of activities that exit()
 * finishes together.
 */
package com.valrinix.jizhang.app;

import android.app.Activity;
import android.app.Application;

import com.base.module.http.HttpClient;
import com.valrinix.jizhang.R;
import com.valrinix.jizhang.greendao.gen.DaoMaster;
import com.valrinix.jizhang.greendao.gen.DaoSession;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {
    private static App instance;
    private DaoSession session;
    private final List<Activity> activities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // This must come before any request, since HttpClient builds every URL from this base.
        HttpClient.init(getString(R.string.base_url));
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "jizhang.db");
        session = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getSession() {
        return session;
    }

    /**
     * 记录打开的页面，退出登录时一起关闭
     */
    public void add(Activity activity) {
        activities.add(activity);
    }

    public void exit() {
        for (Activity activity : activities) {
            // Activities already finishing are skipped, and the list is emptied afterwards.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
