package app.network.api2;

import com.prisavan.shiyicheng.network.entity.AppEntity;

import e.a.l_2;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * 版本相关接口
 */

public interface AppApi {
    @GET
    l_2<AppEntity> fetchApp(@Url String url);
}
