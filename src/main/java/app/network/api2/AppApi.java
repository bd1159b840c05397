/*
 * Retrofit endpoint that fetches an AppEntity as an RxJava Observable, using the full URL the
 * caller passes in.
 */
package app.network.api2;

import com.prisavan.shiyicheng.network.entity.AppEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * 版本相关接口
 */

public interface AppApi {
    @GET
    Observable<AppEntity> fetchApp(@Url String url);
}
