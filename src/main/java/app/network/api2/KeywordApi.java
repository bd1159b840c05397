/*
 * Retrofit endpoints that load tools by GET and keywords by POST with a caller-built body; both
 * take their full URL from the caller.
 */
package app.network.api2;

import com.prisavan.shiyicheng.network.entity.KeywordsEntity;
import com.prisavan.shiyicheng.network.entity.ToolsEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 工具及关键词相关接口
 */

public interface KeywordApi {
    @GET
    Observable<ToolsEntity> fetchTools(@Url String path);
    /**
     * The body goes out unchanged, so the keyword query format is decided where the RequestBody is
     * made.
     */
    @POST
    Observable<KeywordsEntity> fetchKeywords(@Url String url,@Body RequestBody body);
}
