/*
 * Loads the tool list and runs paged keyword searches through a Retrofit KeywordApi proxy. Each
 * call runs on the IO scheduler, and results go to the caller's Observer on the Android main
 * thread.
 */
package app.network.api;

import com.prisavan.shiyicheng.network.entity.KeywordsEntity;
import com.prisavan.shiyicheng.network.entity.ToolsEntity;

import app.network.api2.KeywordApi;

import app.mvp.model.BaseModel;

import app.config.AppConfig;
import app.network.RetrofitClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ToolsService extends BaseModel {

    public final KeywordApi api;

    public ToolsService() {
        api = RetrofitClient.getInstance().getRetrofit().create(KeywordApi.class);
    }

    public void getTools(Observer<ToolsEntity> observer) {
        api.fetchTools(AppConfig.getInstance().baseUrl + "Api/Tools/GetTools")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void searchKeywords(String content, int pageIndex, Observer<KeywordsEntity> observer)  {
        // The caller's content is sent under the key "keyword", singular, unlike the "keyWords"
        // field used by the goods searches.
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        // Page size is fixed at 15, so callers advance only pageIndex. For example, pageIndex 3
        // with content "shoe" posts pageIndex 3, pageSize 15 and keyword "shoe" as a JSON body.
        params.put("pageSize", 15);
        params.put("keyword", content);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
        api.fetchKeywords(AppConfig.getInstance().baseUrl + "api/mine/keyword/list", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
