/*
 * Questionnaire screen that shows one question at a time with four selectable answers and, after
 * the last one, sends the user to PayGuideActivity or to SYCLoginActivity. initView sets up the
 * list and buttons, then calls loadQuestions and checkPayment. loadQuestions fills questions and
 * optionsList through applyQuestions and bindQuestions, and checkPayment sets needPayment. btnNext
 * moves currentIndex through those lists and refills currentOptions in place for the adapter. Any
 * ApiResponse posted on the default bus finishes this screen, which is how the later screens close
 * it.
 */
package com.prisavan.shiyicheng.business.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.udesk.AndroidBarUtils;
import cn.udesk.StatusBarUtils;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.application.AppApplication;
import com.prisavan.shiyicheng.network.entity.QuestionEntity;
import com.prisavan.shiyicheng.network.entity.StringEntity;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.mvp.view.BaseActivity;
import app.mvp.presenter.BasePresenter;
import app.ui.adapter.SelectableTextAdapter;
import app.module.api.UserApi;
import app.network.LoginNavigator;
import app.model.ApiResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QuestionActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.action_bar)
    public View actionBar ;

    @BindView(R.id.rvQuestion)
    public RecyclerView rvQuestion ;

    @BindView(R.id.tvExit)
    public TextView tvExit ;

    @BindView(R.id.tvQuestion)
    public TextView tvQuestion ;

    @BindView(R.id.iv_left)
    public ImageView ivLeft ;

    @BindView(R.id.tv_title)
    public TextView tvTitle ;

    @BindView(R.id.iv_right)
    public ImageView ivRight ;

    @BindView(R.id.tvDesc)
    public TextView tvDesc ;

    @BindView(R.id.btnNext)
    public Button btnNext ;

    //默认需要付费
    public boolean needPayment = true;
    //当前的问题索引
    public int currentIndex = 0 ;

    /**
     * Built in initView over the currentOptions list. Its selected position, -1 when nothing is
     * chosen, is what btnNext checks.
     */
    public SelectableTextAdapter adapter = null ;

    //当前问题的选项集合
    public List<String> currentOptions = new ArrayList<>();
    //所有问题集合
    public List<String> questions = new ArrayList<>() ;
    //所有的选项集合
    public List<List<String>> optionsList = new ArrayList<>() ;

    /**
     * Created in loadQuestions; checkPayment uses it right after.
     */
    public UserApi apiService ;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public ArrayList<String> getPermissionList() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    public void initView() {

        AndroidBarUtils.setBarTranslucent(this);
        AndroidBarUtils.setBarPaddingTop(this,actionBar);
        StatusBarUtils.setColor(this,ContextCompat.getColor(this,R.color.colorFont),0);

        ivLeft.setImageResource(R.mipmap.ic_back);
        ivRight.setVisibility(View.GONE);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvQuestion.setLayoutManager(manager);
        adapter = new SelectableTextAdapter(R.layout.item_question,currentOptions);
        rvQuestion.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        tvExit.getPaint().setUnderlineText(true);

        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exit calls AppApplication.finishAllActivities instead of finishing only this
                // screen.
                AppApplication.getInstance().finishAllActivities();
            }
        });

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

          //没有选择就无法进行下一项
                if(adapter.getSelectedPosition() == -1){
                    // A selection of -1 means nothing is chosen. btnNext resets it to -1 after
                    // each question change, so every question needs a fresh choice.
                    ToastUtils.showLong("请先选择一项");
                    return;
                }

                //判断是否是最后一项
                if(currentIndex == optionsList.size()-1){
                    // With three questions the last index is 2: presses at index 0 and 1 advance,
                    // and only the press at 2 leaves. needPayment is still true here unless
                    // checkPayment's 200 reply set it otherwise, so a failed check still routes
                    // through payment.
                    if(needPayment){//需要付费
                        startActivity(new Intent(QuestionActivity.this,PayGuideActivity.class));
                    }else{
                        startActivity(new Intent(QuestionActivity.this, SYCLoginActivity.class));
                        // Posting before finish also closes any other screen that finishes on
                        // ApiResponse. This activity is still registered, so its own onEvent calls
                        // finish as well.
                        EventBus.getDefault().post(new ApiResponse());
                        finish();
                    }

                }else{
                    //如果不是最后一项,显示下一组选项,当前的索引需要改变，下一个问题也需要显示
                    currentIndex++ ;
                    // currentOptions is the list the adapter was built with, so it is cleared and
                    // refilled rather than reassigned; the same index then takes the question text
                    // from questions.
                    currentOptions.clear();
                    currentOptions.addAll(optionsList.get(currentIndex));
                    tvQuestion.setText(questions.get(currentIndex));
                    //重置Adapter选中状态
                    adapter.setSelectedPosition(-1);
                }


            }
        });


        //开始网络加载
        loadQuestions();

        // Order matters: loadQuestions creates apiService, which this call uses immediately, so
        // swapping the two calls would leave apiService null.
        checkPayment();

    }

    public final void checkPayment() {

        apiService.d(new Observer<StringEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StringEntity entity) {
                if(entity.code == -1){
                    ToastUtils.showLong(entity.message);
                }else if(entity.code == 200){
                    // Only a body of exactly "0" keeps payment required; any other body, including
                    // null, sets it to false.
                    needPayment = TextUtils.equals(entity.getBody(),"0");
                }else if(entity.code == 999){
                    ToastUtils.showLong(entity.message);
                    LoginNavigator.toLogin(QuestionActivity.this);
                }else{
                    ToastUtils.showShort(entity.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort(getString(R.string.network_error));
            }

            @Override
            public void onComplete() {

            }
        });

    }

    public final void loadQuestions() {

        apiService = new UserApi();

        apiService.listAllQuestionnaires(new Observer<QuestionEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(QuestionEntity entity) {
                if(entity.code == -1){
                    ToastUtils.showLong(entity.message);
                }else if(entity.code == 200){
                    applyQuestions(QuestionActivity.this,entity.getBody());
                }else if(entity.code == 999){
                    ToastUtils.showLong(entity.message);
                    LoginNavigator.toLogin(QuestionActivity.this);
                }else{
                    ToastUtils.showShort(entity.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort(getString(R.string.network_error));
            }

            @Override
            public void onComplete() {

            }
        });

    }

    public static void applyQuestions(QuestionActivity activity, List<QuestionEntity.QuestionBodyEntity> body) {
        activity.bindQuestions(body);
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Stays registered until onDestroy, so ApiResponse events posted by later screens reach
        // onEvent while this screen sits in the back stack.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void onEvent(ApiResponse event) {
        finish();
    }

    public final void bindQuestions(List<QuestionEntity.QuestionBodyEntity> body) {

        // On a null or empty list nothing is shown and both lists stay empty.
        if(body == null || body.size() == 0){
            return;
        }

        //切分数据
        for(int i=0;i < body.size(); i++){
            QuestionEntity.QuestionBodyEntity entity = body.get(i);
            //问题
            questions.add(entity.getQuestion());
            //选项
            List<String> list = new ArrayList<>() ;
            // Every question gets exactly four options, in the order A, B, C, D; a null option
            // stays in the list as a null entry.
            list.add(entity.getSelectA());
            list.add(entity.getSelectB());
            list.add(entity.getSelectC());
            list.add(entity.getSelectD());

            optionsList.add(list);

        }

        //默认显示第一个问题
        tvQuestion.setText(questions.get(currentIndex));
        // This shows whichever question currentIndex points at, which is the first one on a fresh
        // screen. notifyDataSetChanged below is needed because the adapter's list was changed in
        // place.
        currentOptions.addAll(optionsList.get(currentIndex));
        adapter.notifyDataSetChanged();

        // The title, description and both button labels come only from the first entry; later
        // entries supply just their question and options.
        tvTitle.setText(body.get(0).getTitleOne());
        tvDesc.setText(body.get(0).getTitleTwo().replace("\\n","\n"));
        btnNext.setText(body.get(0).getButtonOne());
        tvExit.setText(body.get(0).getButtonTwo().replace("\\n","\n"));



    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //如果选择的是同一个就不刷新
        if (position == this.adapter.getSelectedPosition()) {
            // Tapping the option that is already selected does nothing, so a choice can be changed
            // by tapping another option but not cleared.
            return;
        }

        this.adapter.setSelectedPosition(position);


    }
}
