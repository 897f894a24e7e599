package com.beldetro.chengren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import com.beldetro.network.ApiService;
import com.beldetro.utils.SharedXmlUtil;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the backend stand-in (one per test JVM), waiting for network answers on
 * the main looper, and reading what the app opened or showed.
 */
public final class AppTestSupport {

    private static BackendServer backend;

    private AppTestSupport() {
    }

    public static synchronized BackendServer backend() {
        if (backend == null) {
            try {
                backend = BackendServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return backend;
    }

    /** Stops the backend, so that requests fail, until the next call of backend(). */
    public static synchronized void stopBackend() {
        backend.stop();
        backend = null;
    }

    /** Runs the main looper until the condition holds; answers from the backend arrive there. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    public static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity and returns its intent. */
    public static Intent waitForStart() {
        Intent[] started = new Intent[1];
        waitUntil("an activity to start", () -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    public static void assertStarted(Class<? extends Activity> expected, Intent intent) {
        assertNotNull("no activity was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    /** Logs in through LoginActivity with the SMS code the backend sends, as a user would. */
    public static void login(String phone) {
        Activity login = Robolectric.buildActivity(com.beldetro.chengren.view.LoginActivity.class).setup().get();
        View root = login.getWindow().getDecorView();
        type(root, R.id.et_phone, phone);
        click(root, R.id.button_code);
        waitUntil("an SMS code", () -> backend().smsCode(phone) != null);
        type(root, R.id.et_code, backend().smsCode(phone));
        click(root, R.id.check);
        click(root, R.id.btn_login);
        waitUntil("the login", login::isFinishing);
        assertStarted(MainActivity.class, nextStarted());
    }

    /** The device's camera app, which the feedback photo row looks for before it starts it. */
    public static void installCamera() {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "device.camera";
        camera.activityInfo.name = "device.camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Stores a logged-in user as a successful login does. */
    public static void storeUser(String token, String nickname) {
        SharedXmlUtil.getInstance().write("has_privacy_permission", true);
        SharedXmlUtil.getInstance().write(ApiService.UserConfig.TOKEN, token);
        SharedXmlUtil.getInstance().write(ApiService.UserConfig.USER_NICKNAME, nickname);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A finger's swipe across the view at height y, sent as the screen sends it: down, moves, up. */
    public static void swipe(View view, float y, boolean toTheLeft) {
        float from = view.getWidth() * (toTheLeft ? 0.8f : 0.2f);
        float by = view.getWidth() * (toTheLeft ? -0.6f : 0.6f);
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, MotionEvent.ACTION_MOVE, from + by * i / 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, from + by, y, 0));
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The gallery's part: its media provider answers the picked picture's file path. */
    public static class Gallery extends ContentProvider {

        public static String picked;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picked});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
