/*
 * Exercises FeedbackActivity against the shared backend. Local checks block sending. A valid send
 * is recorded by the backend and clears the form. A server refusal shows the server's message and
 * keeps the text. The photo row opens a popup with camera and album buttons; each first requests
 * its permission, and only a click after the grant starts the capture or pick for result. Results
 * are delivered through ShadowActivity.receiveResult, after which the image view must show the
 * picture and the popup must close. For a picked picture, the activity gets the file path from the
 * Gallery provider registered under the media authority.
 */
package com.beldetro.chengren.view;

import static com.beldetro.chengren.AppTestSupport.backend;
import static com.beldetro.chengren.AppTestSupport.click;
import static com.beldetro.chengren.AppTestSupport.installCamera;
import static com.beldetro.chengren.AppTestSupport.text;
import static com.beldetro.chengren.AppTestSupport.type;
import static com.beldetro.chengren.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.PopupWindow;

import com.beldetro.chengren.AppTestSupport;
import com.beldetro.chengren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/** The feedback form's checks, sending, the server's refusal and the photo row's two sources. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    private FeedbackActivity activity;
    private View root;

    /**
     * Each test gets a fresh activity, and backend() runs first so that the server exists before
     * any request.
     */
    @Before
    public void open() {
        backend();
        activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        root = activity.getWindow().getDecorView();
    }

    @Test
    public void contentAndPhoneAreCheckedBeforeSending() {
        // The backend's feedback list lives for the whole test JVM, so the test compares against
        // the count before the clicks rather than against zero.
        int kept = backend().feedback().size();
        click(root, R.id.button_sub);
        assertEquals("请先输入内容", ShadowToast.getTextOfLatestToast());
        type(root, R.id.et_content, "加载有点慢");
        // The content is filled but the phone has only seven digits, so the second click stops at
        // the phone check and nothing reaches the server.
        type(root, R.id.et_phone, "1380000");
        click(root, R.id.button_sub);
        assertEquals("请先写正确手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(kept, backend().feedback().size());
    }

    @Test
    public void validFeedbackIsKeptByTheServerAndTheFormCleared() {
        type(root, R.id.et_content, "希望增加夜间模式");
        type(root, R.id.et_phone, "13800000000");
        click(root, R.id.button_sub);
        // waitForToast runs the main looper until the response's toast appears, so the server
        // record and the cleared fields are checked only after the answer has been handled.
        waitForToast("提交成功");
        // Fields are matched by the form keys the app sends; renaming either key on the app or
        // server side breaks this match.
        assertTrue(backend().feedback().stream()
                .anyMatch(form -> "希望增加夜间模式".equals(form.get("app_feedback_content"))
                        && "13800000000".equals(form.get("app_feedback_contact_information"))));
        assertEquals("", text(root, R.id.et_content));
        assertEquals("", text(root, R.id.et_phone));
    }

    @Test
    public void aRefusalShowsTheServerMessageAndKeepsTheForm() {
        // Whitespace passes the app's own content check and the empty phone is not checked, so the
        // request reaches the server, which refuses it. Its message comes back as the toast, and
        // the typed text stays.
        type(root, R.id.et_content, "   ");
        click(root, R.id.button_sub);
        waitForToast("反馈内容不能为空");
        assertEquals("   ", text(root, R.id.et_content));
    }

    @Test
    public void photoRowAsksForTheCameraThenShowsThePicture() {
        click(root, R.id.rl_img_1);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ShadowActivity shadow = shadowOf(activity);
        // Without the camera permission the click only requests it; nothing is started yet.
        popup.getContentView().findViewById(R.id.btn_camera_pop_camera).performClick();
        assertEquals(Manifest.permission.CAMERA, shadow.getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        installCamera();
        popup.getContentView().findViewById(R.id.btn_camera_pop_camera).performClick();
        Intent capture = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());

        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // The capture result carries the bitmap in the data extra, and assertSame proves the image
        // view shows that very object.
        shadow.receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertSame(photo, ((BitmapDrawable) activity.img.getDrawable()).getBitmap());
        assertFalse(popup.isShowing());
    }

    @Test
    public void photoRowAsksForStorageThenShowsThePickedPicture() {
        click(root, R.id.rl_img_1);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ShadowActivity shadow = shadowOf(activity);
        View album = popup.getContentView().findViewById(R.id.btn_camera_pop_album);
        album.performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadow.getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        album.performClick();
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());

        // Gallery answers any query with one row holding Gallery.picked, so the returned content
        // uri resolves to this file path.
        Robolectric.setupContentProvider(AppTestSupport.Gallery.class, MediaStore.AUTHORITY);
        AppTestSupport.Gallery.picked = new File("stubs/pictures/6.jpg").getAbsolutePath();
        shadow.receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 6)));
        Bitmap shown = ((BitmapDrawable) activity.img.getDrawable()).getBitmap();
        // The shown bitmap must come out of decoding the picked file at 120 by 80 pixels.
        assertEquals(120, shown.getWidth());
        assertEquals(80, shown.getHeight());
        assertFalse(popup.isShowing());
    }

    @Test
    public void aScreenRecreatedWhileTheGalleryIsOpenShowsABigPhotoScaledToTheScreen() throws IOException {
        // The 3200 by 2400 JPEG is far larger than a phone screen, so the activity has to shrink
        // it to pass the final check.
        File photo = File.createTempFile("photo", ".jpg");
        photo.deleteOnExit();
        ImageIO.write(new BufferedImage(3200, 2400, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // Uses its own controller instead of the @Before activity, because it must be able to
        // recreate the screen.
        ActivityController<FeedbackActivity> controller = Robolectric.buildActivity(FeedbackActivity.class).setup();
        // Storage is granted first, so the single album click starts the pick at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(controller.get().getWindow().getDecorView(), R.id.rl_img_1);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_camera_pop_album).performClick();
        Intent pick = shadowOf(controller.get()).getNextStartedActivityForResult().intent;

        // recreate() destroys the activity and builds a new one, and the pick result goes to the
        // new instance. Showing the picture therefore cannot depend on state held only by the old
        // instance.
        FeedbackActivity recreated = controller.recreate().get();
        Robolectric.setupContentProvider(AppTestSupport.Gallery.class, MediaStore.AUTHORITY);
        AppTestSupport.Gallery.picked = photo.getAbsolutePath();
        shadowOf(recreated).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 7)));
        Bitmap shown = ((BitmapDrawable) recreated.img.getDrawable()).getBitmap();
        DisplayMetrics screen = recreated.getResources().getDisplayMetrics();
        // The bound is twice the screen in each direction. For example, a 480 by 800 screen allows
        // at most 960 by 1600, which the raw 3200 by 2400 would exceed.
        assertTrue(shown.getWidth() + "x" + shown.getHeight(),
                shown.getWidth() <= 2 * screen.widthPixels && shown.getHeight() <= 2 * screen.heightPixels);
    }
}
