package app.network.api;

import com.prisavan.shiyicheng.network.entity.KeywordsEntity;
import com.prisavan.shiyicheng.network.entity.ToolsEntity;

import app.network.api2.KeywordApi;

import app.mvp.model.PlainBase;

import app.config.AppConfig;
import app.network.RetrofitClient;

import io.reactivex.Observer;

import i.c0;
import i.w;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ToolsService extends PlainBase {

    public final KeywordApi api;

    public ToolsService() {
        api = RetrofitClient.getInstance().getRetrofit().create(KeywordApi.class);
    }

    public void getTools(Observer<ToolsEntity> observer) {
        api.fetchTools(AppConfig.getInstance().baseUrl + "Api/Tools/GetTools")
                .subscribeOn(e.a.f0.a_2.b())
                .observeOn(e.a.x.b.a_2.a())
                .subscribe(observer);
    }

    public void searchKeywords(String content, int pageIndex, Observer<KeywordsEntity> observer)  {
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", 15);
        params.put("keyword", content);
        c0 body = c0.create(w.b("application/json; charset=utf-8"), new JSONObject(params).toString());
        api.fetchKeywords(AppConfig.getInstance().baseUrl + "api/mine/keyword/list", body)
                .subscribeOn(e.a.f0.a_2.b())
                .observeOn(e.a.x.b.a_2.a())
                .subscribe(observer);
    }
}
