/*
 * Retrofit endpoints for course lists and course details; each call takes its complete URL from
 * the caller through @Url, so no path is fixed here.
 */
package app.network.api2;

import com.prisavan.shiyicheng.network.entity.CourseDetailEntity;
import com.prisavan.shiyicheng.network.entity.CourseEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 课程相关接口
 */

public interface CourseApi {
    @GET
    Observable<CourseEntity> fetchCourses(@Url String url);
    /**
     * The id is sent as the courseTypeId query parameter on the given URL.
     */
    @GET
    Observable<CourseDetailEntity> fetchCourseDetail(@Url String url,@Query("courseTypeId") int id);
}
