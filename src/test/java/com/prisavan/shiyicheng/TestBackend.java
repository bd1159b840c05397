package com.prisavan.shiyicheng;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.module.api.UserApi;
import com.netease.nim.uikit.api.NimUIKit;
import com.prisavan.shiyicheng.application.AppApplication;
import im.preference.LoginPreferences;
import app.network.Prefs;
import backend.BackendServer;

import com.google.gson.Gson;
import com.prisavan.shiyicheng.network.entity.UserEntity;

import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Starts the backend stand-in once per sandbox and points the setting app.baseUrl at it. */
public final class TestBackend {

    public static BackendServer server;

    public static synchronized BackendServer start() throws Exception {
        if (server == null) {
            server = BackendServer.start(0, Paths.get("stubs/server/seed.json"));
            System.setProperty("app.baseUrl", server.baseUrl());
        }
        return server;
    }

    /** Logs in through the SMS code as the login screen does, and keeps what the app stores. */
    public static void login(String phone) throws Exception {
        start();
        UserApiTest.sendCode(phone);
        Result<UserEntity> login = new Result<>();
        new UserApi().loginBySms(phone, server.lastSmsCode(phone, 2), login);
        UserEntity.UserBean user = login.get().body;
        Prefs.saveString("TOKEN", user.getToken());
        Prefs.saveInt("USER_ID", user.getId());
        Prefs.saveString("USER_PHONE", phone);
        Prefs.saveString("USER_INFO", new Gson().toJson(user));
        LoginPreferences.saveAccount(phone);
        LoginPreferences.saveToken(user.getToken());
        NimUIKit.login(AppApplication.getLoginInfo(), null);
    }

    /** Runs the main looper until the condition holds (the app observes on the main thread). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A finger's tap at the middle of the view's place in its window, given to the window as the screen does. */
    public static void tap(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle(); // the click is posted
    }

    /** An observer that keeps the answer or the error. */
    public static class Result<T> implements Observer<T> {
        public final AtomicReference<Object> value = new AtomicReference<>();

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(T t) {
            value.set(t);
        }

        @Override
        public void onError(Throwable e) {
            value.set(e);
        }

        @Override
        public void onComplete() {
        }

        @SuppressWarnings("unchecked")
        public T get() throws InterruptedException {
            await(() -> value.get() != null);
            if (value.get() instanceof Throwable) {
                throw new AssertionError((Throwable) value.get());
            }
            return (T) value.get();
        }
    }
}
