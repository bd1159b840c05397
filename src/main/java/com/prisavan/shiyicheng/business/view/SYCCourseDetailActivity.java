/*
 * Shows the lessons of one course in a vertical list and opens a lesson's video when the stored
 * user's level allows it. initView reads the course id and name from the launching intent, builds
 * the list and adapter, and then asks the presenter to load the detail. Results come back through
 * appendCourses, which adds them to the list the adapter was built with. Each tap is checked
 * against the user record stored as JSON in preferences before the video screen is started.
 */
package com.prisavan.shiyicheng.business.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.AndroidBarUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.CourseDetailEntity;
import com.prisavan.shiyicheng.network.entity.UserEntity;
import com.google.gson.Gson;

import app.mvp.view.BaseActivity;
import app.ui.adapter.CourseAdapter;
import app.presenter.CourseDetailPresenter;
import app.ui.dialog.DialogUtils;
import app.network.Prefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程列表
 */
public class SYCCourseDetailActivity extends BaseActivity<CourseDetailPresenter> {


    @BindView(R.id.action_bar)
    public RelativeLayout actionBar;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.swipe_target)
    public RecyclerView swipeTarget;


    /**
     * Built once in setupAdapter; appendCourses adds to courseList and then refreshes this
     * adapter.
     */
    public CourseAdapter courseAdapter;
    public List<CourseDetailEntity.CourseDetailBean> courseList;
    @Override
    public int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    /**
     * Returns a new list holding the one request key for this screen's course-detail load.
     */
    @Override
    public ArrayList<String> getRequestKeys() {
        ArrayList<String> requestKeys = new ArrayList<>();
        requestKeys.add("COURSE_FRAGMENT_GET_COURSE_DETAIL");
        return requestKeys;
    }

    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);
        AndroidBarUtils.setBarPaddingTop(this, actionBar);
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorFont));
        ivRight.setVisibility(View.GONE);
        ivLeft.setImageResource(R.mipmap.ic_back);
        // A missing course_id extra falls back to 0.
        int courseId = getIntent().getIntExtra("course_id", 0);
        String courseName = getIntent().getStringExtra("course_name");
        tvTitle.setText(courseName);
        // The adapter and list must exist before the load starts, because appendCourses writes to
        // both.
        setupAdapter();
        presenter.loadCourseDetail(courseId);
    }

    @OnClick(R.id.iv_left)
    public void back() {
        finish();
    }

    @Override
    public CourseDetailPresenter createPresenter() {
        return new CourseDetailPresenter();
    }

    public void setupAdapter() {
        courseList = new ArrayList<>();
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        courseAdapter = new CourseAdapter(R.layout.item_course_detail, courseList);
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                // An empty stored user record sends the tap to the plain dialog instead of any
                // lesson check.
                String userJson = Prefs.getString("USER_INFO", "");
                if (!TextUtils.isEmpty(userJson)) {
                    UserEntity.UserBean userBean = new Gson().fromJson(userJson, UserEntity.UserBean.class);
                    if (courseList == null) {
                        return;
                    }
                    CourseDetailEntity.CourseDetailBean courseDetailBean = courseList.get(position);
                    // A lesson whose version level is higher than the user's is blocked with a
                    // dialog naming the required level. For example, lesson level 2 against user
                    // level 1 is blocked, while equal levels pass.
                    if (courseDetailBean.getVersionStatus() > userBean.getVersionStatus()) {
                        DialogUtils.showCustomServiceDialog(SYCCourseDetailActivity.this, "该视频仅限" + courseDetailBean.getVerStaName() + "观看");
                        return;
                    }
                    // A lesson with no video URL, or with a URL starting with ###, cannot play, so
                    // the plain dialog shows instead.
                    if (courseDetailBean == null||TextUtils.isEmpty(courseDetailBean.getVedioUrl())||courseDetailBean.getVedioUrl().startsWith("###")) {
                        DialogUtils.showCustomServiceDialog(SYCCourseDetailActivity.this);
                        return;
                    }
                    startActivity(new Intent(SYCCourseDetailActivity.this, VideoWebViewActivity.class)
                    .putExtra("url",courseList.get(position).getVedioUrl()).putExtra("title",courseList.get(position).getTitle()));
                } else {
                    DialogUtils.showCustomServiceDialog(SYCCourseDetailActivity.this);
                }

            }
        });
        swipeTarget.setAdapter(courseAdapter);
    }

    /**
     * Adds to the current lessons rather than replacing them; null or empty input leaves both the
     * list and the adapter untouched.
     */
    public void appendCourses(List<CourseDetailEntity.CourseDetailBean> courseDetails) {
        if (courseDetails!=null&&courseDetails.size()>0){
            courseList.addAll(courseDetails);
            courseAdapter.notifyDataSetChanged();
        }
    }
}
