package com.syvetor.basis.net.request;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.syvetor.basis.net.HttpRequestHelper;
import com.syvetor.basis.net.JsonParamsHelper;
import com.syvetor.basis.net.VolleyQueueFactory;
import com.syvetor.basis.utils.AppConfig;
import com.syvetor.basis.utils.AppContext;

import java.util.Iterator;

import okhttp3.Call;

import org.json.JSONObject;

public class JsonRequestSender {

    /**
     * 单例
     */
    private final static JsonRequestSender instance = new JsonRequestSender();

    protected RequestQueue rq;

    protected JsonRequestSender() {
        rq = VolleyQueueFactory.createRequestQueue(AppContext.getContext());
    }

    public static JsonRequestSender getInstance() {
        return instance;
    }


    /**
     * 发送JSON网络请求，data 中的字段会合并到公共参数中，data 无法解析时忽略
     */
    public Call postJson(String url, String data, final Response.Listener<JSONObject> lis,
                         Response.ErrorListener errLis) throws Exception {
        JSONObject params = JsonParamsHelper.getBaseParams(AppContext.getContext());
        try {
            JSONObject actualJson = new JSONObject(data);
            Iterator<String> keys = actualJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                params.put(key, actualJson.get(key));
            }
        } catch (Exception e) {
        }

        return HttpRequestHelper.postJson(url, JsonParamsHelper.wrapParams(params, AppConfig.getRequestFlag())
                , lis, errLis);
    }
}
