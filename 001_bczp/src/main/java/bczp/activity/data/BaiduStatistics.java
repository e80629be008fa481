/*
 * Holds string event codes for registration statistics. Each of its two trigger methods builds a
 * local parameter map holding the channel name, read from the APP_CHANNEL manifest meta-data.
 */
package bczp.activity.data;

import bczp.activity.App;

import cn.cytaria.framework.utils.AppSystemHelper;

import java.util.HashMap;
import java.util.Map;

public class BaiduStatistics {
    public static final String FullTimeRegister = "A1";    //全职注册
    public static final String PartTimeRegister = "A2";    //兼职注册
    public static final String RegisterFail = "A3";    //注册失败

    //百度统计：注册成功-全职
    public static void triggerFullTimeRegister(){
        Map<String, Object> params = new HashMap<>();
        params.put("渠道名称", AppSystemHelper.getAppMetaData(App.getContext(), "APP_CHANNEL"));

    }

    //百度统计：注册失败
    public static void triggerRegisterFail(){
        Map<String, Object> params = new HashMap<>();
        params.put("渠道名称", AppSystemHelper.getAppMetaData(App.getContext(), "APP_CHANNEL"));

    }
}
