package app.network.api;

import com.prisavan.shiyicheng.network.entity.CourseDetailEntity;
import com.prisavan.shiyicheng.network.entity.CourseEntity;

import app.network.api2.CourseApi;

import app.mvp.model.PlainBase;

import app.network.RetrofitClient;

import e.a.s;

public class CourseService extends PlainBase {

    public final CourseApi api;

    public CourseService() {
        api = RetrofitClient.getInstance().getRetrofit().create(CourseApi.class);
    }

    public void getCourseTypes(s<CourseEntity> observer) {
        api.fetchCourses("https://api.shop.example//api/course/type/list")
                .subscribeOn(e.a.f0.a_2.b())
                .observeOn(e.a.x.b.a_2.a())
                .subscribe(observer);
    }

    public void getCourseInfos(int id, s<CourseDetailEntity> observer) {
        api.fetchCourseDetail("https://api.shop.example//api/course/info/list", id)
                .subscribeOn(e.a.f0.a_2.b())
                .observeOn(e.a.x.b.a_2.a())
                .subscribe(observer);
    }
}
