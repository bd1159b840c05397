/*
 * Fetches course types and the course entries under one type through a Retrofit CourseApi proxy.
 * Each call runs on the IO scheduler and calls the caller's Observer back on the Android main
 * thread.
 */
package app.network.api;

import com.prisavan.shiyicheng.network.entity.CourseDetailEntity;
import com.prisavan.shiyicheng.network.entity.CourseEntity;

import app.network.api2.CourseApi;

import app.mvp.model.BaseModel;

import app.config.AppConfig;
import app.network.RetrofitClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CourseService extends BaseModel {

    public final CourseApi api;

    public CourseService() {
        api = RetrofitClient.getInstance().getRetrofit().create(CourseApi.class);
    }

    public void getCourseTypes(Observer<CourseEntity> observer) {
        api.fetchCourses(AppConfig.getInstance().baseUrl + "/api/course/type/list")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getCourseInfos(int id, Observer<CourseDetailEntity> observer) {
        // id is handed to CourseApi unchanged along with the info list URL, and the result arrives
        // as a CourseDetailEntity.
        api.fetchCourseDetail(AppConfig.getInstance().baseUrl + "/api/course/info/list", id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
