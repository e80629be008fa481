/*
 * Keeps a small local cache of recommended category strings, with one row per account keyed by
 * jwSn and one guest row keyed by "-1", and refreshes it from the server. getIntelligentCategory
 * answers from the cache, or calls initIntelligentCategoryFromServer when the row is missing or
 * stale. That request writes the result back and then calls the CallBack.
 * updateUnLoginIntelligentCategory merges new values into the guest row, while singOut and clear
 * delete rows. Every method opens the box through ObjectBox.get(), so the store must be set up
 * first.
 */
package bczp.activity.dao;

import bczp.activity.AppConfig;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppTimeHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class IntelligentHelper {
    /**
     * Hands the cached comma-separated string to callBack, or lets the server request deliver it
     * later. callBack may be null, in which case only the cache is refreshed.
     */
    public static void getIntelligentCategory(final CallBack callBack) {
        BoxStore boxStore = ObjectBox.get();
        Box<IntelligentCategory> box = boxStore.boxFor(IntelligentCategory.class);
        IntelligentCategory intelligent = null;
        // The row is chosen by login state: the account's jwSn when logged in, otherwise "-1".
        if (AppAccountHelper.isLogin()) {
            intelligent = box.query().equal(IntelligentCategory_.jwSn, AppAccountHelper.getAccount().getJwSn()).build().findFirst();
        } else {
            intelligent = box.query().equal(IntelligentCategory_.jwSn, "-1").build().findFirst();
        }

        if (intelligent == null) { //获取不到
            initIntelligentCategoryFromServer(callBack);
        } else if (AppAccountHelper.isLogin()) { //已登录 的状态 , 15分钟更新一次
            // 15 minutes is 900,000 ms. A row saved 16 minutes ago (960,000 ms) is refetched,
            // while one saved 14 minutes ago is served as is.
            if (AppTimeHelper.getNowMills() - intelligent.getMills() > 15 * 60 * 1000) {
                initIntelligentCategoryFromServer(callBack);
            } else if(callBack != null){
                callBack.call(intelligent.getIntelligentCategory());
            }
        } else { //未登录 7天更新一次
            // 7 days is 604,800,000 ms, which still fits in int, so the product does not overflow
            // before it is compared.
            if (AppTimeHelper.getNowMills() - intelligent.getMills() > 7 * 24 * 60 * 60 * 1000) {
                initIntelligentCategoryFromServer(callBack);
            } else if(callBack != null){
                callBack.call(intelligent.getIntelligentCategory());
            }
        }
    }

    // 删除登陆后的数据
    public static void singOut() {
        BoxStore boxStore = ObjectBox.get();
        Box<IntelligentCategory> box = boxStore.boxFor(IntelligentCategory.class);
        // Reads the current account's jwSn with no isLogin check, so call it while the account is
        // still present. The guest row "-1" is kept.
        IntelligentCategory categoryEntity = box.query().equal(IntelligentCategory_.jwSn, AppAccountHelper.getAccount().getJwSn()).build().findFirst();
        if (categoryEntity != null) {
            box.remove(categoryEntity);
        }
    }

    public static void clear() {
        BoxStore boxStore = ObjectBox.get();
        Box<IntelligentCategory> box = boxStore.boxFor(IntelligentCategory.class);
        // Drops every row, guest and account alike, so the next getIntelligentCategory goes to the
        // server.
        box.removeAll();
    }

    /**
     * Only touches the guest row. Empty input returns at once and leaves the row unchanged.
     */
    public static void updateUnLoginIntelligentCategory(String category) {
        if (AppTextHelper.isEmpty(category)) {
            return;
        }
        BoxStore boxStore = ObjectBox.get();
        Box<IntelligentCategory> box = boxStore.boxFor(IntelligentCategory.class);
        IntelligentCategory intelligent = box.query().equal(IntelligentCategory_.jwSn, "-1").build().findFirst();
        if (intelligent == null) {
            // No guest row yet, so one is created with id 0 and put assigns it a new id.
            intelligent = new IntelligentCategory();
            intelligent.setId(0);
            intelligent.setJwSn("-1");
            intelligent.setIntelligentCategory(category);
            intelligent.setMills(AppTimeHelper.getNowMills());
            box.put(intelligent);
        } else if (AppTextHelper.isEmpty(intelligent.getIntelligentCategory())) {
            intelligent.setIntelligentCategory(category);
            intelligent.setMills(AppTimeHelper.getNowMills());
            box.put(intelligent);
        } else {
            // Both strings are split on commas and combined, with the new ones passed first, and
            // only the first three entries of the result are kept. For example, if combine yields
            // [a, b, c, d], the stored value becomes "a,b,c".
            List<String> newCategorys = AppCollectionHelper.combine(category.split(","), intelligent.getIntelligentCategory().split(","));
            if (newCategorys.size() > 3) {
                intelligent.setIntelligentCategory(AppCollectionHelper.join(newCategorys.subList(0, 3), ","));
            } else {
                intelligent.setIntelligentCategory(AppCollectionHelper.join(newCategorys, ","));
            }
            // Every branch stamps the current time, which restarts the 7-day staleness check in
            // getIntelligentCategory.
            intelligent.setMills(AppTimeHelper.getNowMills());
            box.put(intelligent);
        }
    }

    /**
     * Asks for categories for the selected city site. Jwsn is sent only when logged in, and
     * TakeNum asks for three. The answer arrives asynchronously, so this method returns before
     * callBack runs.
     */
    public static void initIntelligentCategoryFromServer(final CallBack callBack) {
        Map<String, String> params = new HashMap<>();
        if (AppAccountHelper.isLogin()) {
            params.put("Jwsn", String.valueOf(AppAccountHelper.getAccount().getJwSn()));
        }
        params.put("SiteCode", AppConfig.getSelectCitySiteCode());
        params.put("TakeNum", "3");
        OkHttpUtils
                .get()
                .url(UrlHelper.GET_INTELLIGENT_GATEGORY)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<String>>(){
                    @Override
                    public void onResponse(AppResponse<String> response, int id) {
                        if (response.isSuccessCode()) {
                            String category = response.getData();
                            // Drops one leading comma, so ",a,b" becomes "a,b". The isEmpty check
                            // keeps substring away from an empty string.
                            if (!AppTextHelper.isEmpty(category) && ",".equals(category.substring(0, 1))) {
                                category = category.substring(1);
                            }
                            BoxStore boxStore = ObjectBox.get();
                            Box<IntelligentCategory> box = boxStore.boxFor(IntelligentCategory.class);
                            IntelligentCategory intelligent = null;
                            // Login state is read again when the response arrives, so the result
                            // goes to the row that matches the state at that moment.
                            if (AppAccountHelper.isLogin()) {
                                intelligent = box.query().equal(IntelligentCategory_.jwSn, AppAccountHelper.getAccount().getJwSn()).build().findFirst();
                            } else {
                                intelligent = box.query().equal(IntelligentCategory_.jwSn, "-1").build().findFirst();
                            }
                            // Insert or update: a missing row is created with id 0 and an existing
                            // one is overwritten. Either way mills is set to now, which restarts
                            // the staleness timers.
                            if (intelligent == null) {
                                intelligent = new IntelligentCategory();
                                intelligent.setId(0);
                                if (AppAccountHelper.isLogin()) {
                                    intelligent.setJwSn(AppAccountHelper.getAccount().getJwSn());
                                } else {
                                    intelligent.setJwSn("-1");
                                }
                                intelligent.setIntelligentCategory(category);
                                intelligent.setMills(AppTimeHelper.getNowMills());
                                box.put(intelligent);
                            } else {
                                intelligent.setIntelligentCategory(category);
                                intelligent.setMills(AppTimeHelper.getNowMills());
                                box.put(intelligent);
                            }
                            if (callBack != null) {
                                callBack.call(intelligent.getIntelligentCategory());
                            }
                        } else {
                            // A non-success code and a failed request both report "" and leave the
                            // cache untouched, so callers get the same value as for an empty
                            // answer.
                            if (callBack != null) {
                                callBack.call("");
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The base callback's error handling runs first, then callBack gets "".
                        super.onError(call, e, id);
                        if (callBack != null) {
                            callBack.call("");
                        }
                    }
                });
    }

    /**
     * Receives the category string. call gets "" when the request fails.
     */
    public interface CallBack {
        void call(String category);
        void start();
    }
}
