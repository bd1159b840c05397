/*
 * Shows and edits the signed-in user's profile, which is kept as JSON under "USER_INFO" in Prefs.
 * initView parses that JSON into user and draws it through showUser. Tapping the name row opens
 * SYCEditTextActivity, and tapping the avatar row opens the system content picker; both answers
 * come back through onActivityResult. A new name goes to the presenter, which reports back through
 * updateUserName. A picked image is copied to the cache and posted with SmsApi. Both paths end in
 * saveUser, which rewrites the stored JSON, sets RESULT_OK for the opening screen and redraws the
 * views.
 */
package com.prisavan.shiyicheng.business.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.UploadEntity;
import com.prisavan.shiyicheng.network.entity.UserEntity;

import app.config.AppConfig;
import app.mvp.view.BaseActivity;
import app.network.Prefs;
import app.network.SmsApi;
import app.presenter.UserInfoPresenter;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 个人信息: 更换头像 (从相册选图上传), 修改昵称 (SYCEditTextActivity), 有修改时返回 RESULT_OK
 */
public class SYCUserInfoActivity extends BaseActivity<UserInfoPresenter> {

    /**
     * These request codes let onActivityResult tell a name edit from an image pick, so the two
     * values must differ.
     */
    public static final int REQUEST_EDIT_NAME = 1;
    public static final int REQUEST_PICK_AVATAR = 2;

    public ImageView rivAvatar;
    public TextView tvName;
    public UserEntity.UserBean user;

    @Override
    public int getLayoutId() {
        return R.layout.activity_syc_user_info;
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public ArrayList<String> getRequestTags() {
        ArrayList<String> tags = new ArrayList<>();
        tags.add("USER_INFO_ACTIVITY_UPDATE_USER_NAME");
        return tags;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("个人信息");
        findViewById(R.id.iv_right).setVisibility(View.GONE);
        rivAvatar = findViewById(R.id.riv_avatar);
        tvName = findViewById(R.id.tv_name);
        findViewById(R.id.iv_left).setOnClickListener(this);
        findViewById(R.id.rl_avatar).setOnClickListener(this);
        findViewById(R.id.rl_name).setOnClickListener(this);
        // Gson returns null for an empty string, so a missing entry falls through to a blank
        // UserBean and the screen still draws.
        user = new Gson().fromJson(Prefs.getString("USER_INFO", ""), UserEntity.UserBean.class);
        if (user == null) {
            user = new UserEntity.UserBean();
        }
        ((TextView) findViewById(R.id.tv_phone)).setText(user.getTelephone());
        showUser();
    }

    public final void showUser() {
        tvName.setText(user.getUserName());
        // The stored avatar is appended to baseUrl, so it is kept as a suffix, which is the form
        // uploadAvatar saves from getAvatarUrlSuffix. The default image shows while loading and
        // when loading fails.
        Glide.with(this).load(AppConfig.getInstance().baseUrl + user.getAvatar())
                .placeholder(R.mipmap.default_avatar).error(R.mipmap.default_avatar).into(rivAvatar);
    }

    /**
     * 保存用户信息并告知打开本页的页面
     */
    public final void saveUser() {
        Prefs.saveString("USER_INFO", new Gson().toJson(user));
        // setResult only records the result, which is delivered when the activity finishes. A user
        // who changes both the name and the avatar still returns a single RESULT_OK.
        setResult(RESULT_OK);
        showUser();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_name:
                startActivityForResult(new Intent(this, SYCEditTextActivity.class)
                        .putExtra("EXTRA_KEY_TITLE", "昵称")
                        .putExtra("EXTRA_KEY_VALUE", user.getUserName()), REQUEST_EDIT_NAME);
                break;
            case R.id.rl_avatar:
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_AVATAR);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or edit is ignored and leaves user unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_EDIT_NAME) {
            // Nothing is saved locally here; the stored user changes only when the presenter calls
            // updateUserName.
            presenter.updateUserName(data.getStringExtra("EXTRA_KEY_RESULT_VALUE"));
        } else if (requestCode == REQUEST_PICK_AVATAR && data.getData() != null) {
            uploadAvatar(data.getData());
        }
    }

    /**
     * 昵称已保存到服务器
     */
    public void updateUserName(UserEntity.UserBean userBean) {
        // A null reply keeps the current user, but saveUser still runs and the success toast still
        // shows.
        if (userBean != null) {
            user = userBean;
        }
        saveUser();
        ToastUtils.showShort("修改成功");
    }

    /**
     * 把选中的图片复制到缓存目录后上传
     */
    public final void uploadAvatar(Uri uri) {
        // Every upload overwrites the same cache file. The picker returns a content Uri, while
        // SmsApi.uploadAvatar takes a File, so the bytes are copied first.
        File file = new File(getCacheDir(), "avatar.jpg");
        // try-with-resources closes both streams even when the copy fails. Any IOException returns
        // before the loading dialog opens.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            ToastUtils.showShort("读取图片失败");
            return;
        }
        showLoadingDialog();
        // OkHttp runs this callback off the main thread, so dismissing the dialog and changing the
        // views are posted with runOnUiThread.
        SmsApi.uploadAvatar(user.getId(), file, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> dismissDialog());
                ToastUtils.showShort(getString(R.string.network_error));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the background thread, before switching to the main thread.
                UploadEntity entity = new Gson().fromJson(response.body().string(), UploadEntity.class);
                runOnUiThread(() -> {
                    dismissDialog();
                    // The avatar changes only when code is 200, a body exists and isUploadResult
                    // is true. The server message is shown in every case.
                    if (entity.code == 200 && entity.getBody() != null && entity.getBody().isUploadResult()) {
                        user.setAvatar(entity.getBody().getAvatarUrlSuffix());
                        saveUser();
                    }
                    ToastUtils.showShort(entity.message);
                });
            }
        });
    }
}
