/*
 * Lets the user edit a single text value and hands it back to the caller as an activity result.
 * The caller passes a label in EXTRA_KEY_TITLE, which is used for both the header and the input
 * hint, and a starting value in EXTRA_KEY_VALUE. Saving returns the trimmed text under
 * EXTRA_KEY_RESULT_VALUE with RESULT_OK, while the back icon returns RESULT_CANCELED.
 */
package com.prisavan.shiyicheng.business.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.AndroidBarUtils;

import com.prisavan.shiyicheng.R;

import com.blankj.utilcode.util.ToastUtils;
import app.mvp.view.BaseActivity;
import app.mvp.presenter.BasePresenter;

import java.util.ArrayList;

/**
 * 编辑文本
 */

public class SYCEditTextActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.et_value)
    public EditText etValue;
    @BindView(R.id.action_bar)
    public View actionBar;

    /**
     * Kept after initView because the empty-input toast repeats the label.
     */
    public String title;
    /**
     * This screen has no presenter and no request keys; both methods return null.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public ArrayList<String> getRequestKeys() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_text;
    }

    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);
        AndroidBarUtils.setBarPaddingTop(this, actionBar);
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorFont));
        title = getIntent().getStringExtra("EXTRA_KEY_TITLE");
        tvTitle.setText(title);
        ivLeft.setImageResource(R.mipmap.ic_back);

        ivRight.setVisibility(View.GONE);
        etValue.setHint("请输入"+title);
        String value = getIntent().getStringExtra("EXTRA_KEY_VALUE");
        etValue.setText(value);
    }

    @OnClick({R.id.iv_left,  R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.btn_save:
                // Because the text is trimmed, input of only spaces counts as empty. For example,
                // "  abc " is returned as "abc", while "   " shows the toast and keeps the screen
                // open with no result set.
                String text = etValue.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShort("请输入"+title);
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("EXTRA_KEY_RESULT_VALUE", text);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
