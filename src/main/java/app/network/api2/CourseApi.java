package app.network.api2;

import com.prisavan.shiyicheng.network.entity.CourseDetailEntity;
import com.prisavan.shiyicheng.network.entity.CourseEntity;

import e.a.l_2;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 课程相关接口
 */

public interface CourseApi {
    @GET
    l_2<CourseEntity> fetchCourses(@Url String url);
    @GET
    l_2<CourseDetailEntity> fetchCourseDetail(@Url String url,@Query("courseTypeId") int id);
}
