/*
 * Retrofit endpoints for messages and notifications: a message query with a posted body, a paged
 * notification fetch and a form post that marks one notification read.
 */
package app.network.api2;

import com.prisavan.shiyicheng.network.entity.MessageEntity;
import com.prisavan.shiyicheng.network.entity.NoticeEntity;
import com.prisavan.shiyicheng.network.entity.StringEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 消息相关接口
 */

public interface MessageApi {
    @POST
    Observable<MessageEntity> fetchMessages(@Url String url, @Body RequestBody param);

    /**
     * userId, pageIndex and pageSize are appended as query parameters to the given URL.
     */
    @GET
    Observable<NoticeEntity> fetchNotificationPage(@Url String url,@Query("userId")  int userId,@Query("pageIndex") int pageIndex,@Query("pageSize") int pageSize);

    /**
     * userId and notificationId travel as form fields in the POST body.
     */
    @FormUrlEncoded
    @POST
    Observable<StringEntity> markNotificationRead(@Url String url, @Field("userId") int userId, @Field("notificationId") int notificationId);
}
