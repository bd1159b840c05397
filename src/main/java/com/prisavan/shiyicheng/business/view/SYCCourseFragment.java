/*
 * Shows course categories as swipeable pages, each with a category icon, alongside tabs that carry
 * the category names. setupViews styles the header and asks the presenter to load the categories.
 * The result arrives in showCourses, which fills the shared courses list and then builds the pager
 * adapter and tab titles from it. CoursePagerAdapter reads courses live for its count, titles and
 * pages. Tapping a page's icon opens SYCCourseDetailActivity with that category's id and name.
 */
package com.prisavan.shiyicheng.business.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.udesk.AndroidBarUtils;

import com.bumptech.glide.Glide;
import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.CourseBean;
import com.flyco.tablayout.SlidingTabLayout;

import app.config.AppConfig;
import app.mvp.view.BaseFragment;
import app.presenter.CourseListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Activities that contain this fragment must implement the
 * {@link OnFragmentInteractionListener} interface.
 * Use the {@link SYCCourseFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SYCCourseFragment extends BaseFragment<CourseListPresenter> {

    @BindView(R.id.action_bar)
    public RelativeLayout actionBar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tabs)
    public SlidingTabLayout tabs;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;

    /**
     * Shared by showCourses, which rewrites it, and CoursePagerAdapter, which reads it on every
     * call.
     */
    public List<CourseBean> courses = new ArrayList<>();

    public SYCCourseFragment() {
        // Required empty public constructor
    }

    public static SYCCourseFragment newInstance() {
        return new SYCCourseFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course;
    }

    @Override
    public ArrayList<String> getRequestKeys() {
        ArrayList<String> requestKeys = new ArrayList<>();
        requestKeys.add("COURSE_FRAGMENT_GET_COURSE");
        return requestKeys;
    }

    /**
     * Throws when the host context does not implement OnFragmentInteractionListener, so only such
     * activities can hold this fragment.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            OnFragmentInteractionListener listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public CourseListPresenter createPresenter() {
        return new CourseListPresenter();
    }

    @Override
    public void setupViews(View root) {

        AndroidBarUtils.setBarPaddingTop(activity, actionBar);
        actionBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        tvTitle.setText("工具");
        tvTitle.setTextColor(Color.BLACK);
        // Loading starts only after the views are styled; showCourses later needs the bound pager
        // and tabs.
        presenter.loadCourses();
    }

    /**
     * Must be implemented by activities that contain this fragment.
     */
    public interface OnFragmentInteractionListener {
    }

    /**
     * Replaces the stored categories. A null or empty list only clears them and leaves the pager
     * and tabs as they were.
     */
    public void showCourses(List<CourseBean> courses) {
        this.courses.clear();
        if (courses != null && courses.size() > 0) {
            this.courses.addAll(courses);
            if (this.courses != null) {
                // Titles follow list order, so tab i names page i; three categories give a
                // three-entry array.
                String[] titles = new String[this.courses.size()];
                for (int i = 0; i < this.courses.size(); i++) {
                    titles[i] = this.courses.get(i).getTypeName();
                }
                // Keeps up to two pages on each side of the current one alive, so nearby pages are
                // not rebuilt on each swipe.
                viewPager.setOffscreenPageLimit(2);
                CoursePagerAdapter pagerAdapter = new CoursePagerAdapter();
                viewPager.setAdapter(pagerAdapter);
                tabs.setViewPager(viewPager, titles);
            }

        }
    }

    /**
     * Builds one page per entry of courses. Pages are views added to and removed from the
     * container directly, so isViewFromObject compares them by identity.
     */
    public class CoursePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return courses.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return courses.get(position).getTypeName();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_course_tab, null, false);
            ImageView imgCourse = view.findViewById(R.id.imgCourse);
            // The icon path is appended to the configured base URL; ic_empty shows while the image
            // loads and when loading fails.
            Glide.with(getContext()).load(AppConfig.getInstance().baseUrl + courses.get(position).getIconUrl())
                    .placeholder(R.mipmap.ic_empty)
                    .error(R.mipmap.ic_empty)
                    .into(imgCourse);
            imgCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), SYCCourseDetailActivity.class);
                    // position is captured per page, so each page opens the category it was built
                    // for.
                    intent.putExtra("course_id", courses.get(position).getId());
                    intent.putExtra("course_name", courses.get(position).getTypeName());
                    startActivity(intent);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        /**
         * Each page takes 90% of the pager's width, so part of the next page stays visible.
         */
        @Override
        public float getPageWidth(int position) {
            return 0.9f;
        }
    }
}
