/*
 * Handles user notifications and customer messages: adding a notification record for a user,
 * paging a user's notifications, and paging messages through a JSON search. The first two go to
 * the configured baseUrl, while the message search goes to historyMsgUrl. All three run on the IO
 * scheduler and report to the caller's Observer on the Android main thread.
 */
package app.network.api;

import com.prisavan.shiyicheng.network.entity.MessageEntity;
import com.prisavan.shiyicheng.network.entity.NoticeEntity;
import com.prisavan.shiyicheng.network.entity.StringEntity;

import app.config.AppConfig;

import app.network.api2.MessageApi;

import app.mvp.model.BaseModel;

import app.network.RetrofitClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NotificationService extends BaseModel {

    public final MessageApi api;

    public NotificationService() {
        api = RetrofitClient.getInstance().getRetrofit().create(MessageApi.class);
    }

    public void addNotificationRecord(int userId, int notificationId, Observer<StringEntity> observer) {
        // Both ids are passed to MessageApi as separate arguments, and the reply arrives as a
        // StringEntity.
        api.markNotificationRead(AppConfig.getInstance().baseUrl + "api/notification/query/addNotificationRecord", userId, notificationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getNotifications(int userId, int pageIndex, int pageSize, Observer<NoticeEntity> observer){
        // Paging values go to MessageApi as plain arguments, unlike getCustomerMessages, which
        // puts them in a JSON body.
        api.fetchNotificationPage(AppConfig.getInstance().baseUrl + "api/notification/query/getNotification", userId, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getCustomerMessages(int itemType, int userId, String content, int pageIndex, int pageSize, Observer<MessageEntity> observer){
        Map<String, Object> params = new HashMap<>();
        params.put("appUserId", userId);
        params.put("content", content);
        // An itemType of 0 is replaced by null, so the body never carries type 0, while itemType 2
        // is sent as 2.
        params.put("type", itemType == 0 ? null: itemType);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
        // This request uses historyMsgUrl, not baseUrl, so changing the main server address does
        // not move it.
        api.fetchMessages(AppConfig.getInstance().historyMsgUrl +  "historyMsg/openApi/customerSee/list", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
