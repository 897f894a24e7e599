/*
 * Runs the app inside Robolectric as a scripted session. A stack of ActivityControllers mirrors
 * the app's back stack. settle advances the main looper in 250 ms slices; each newly started
 * activity becomes a pushed controller, and each finishing one is popped. Intents without a
 * component are held as the permission request or outside-app request for a later allow or photo
 * step to answer. Steps find views by exact visible text or by resource entry name, searching only
 * views that are shown, and they act on the popup, dialog or activity that is currently on top.
 */
package com.beldetro.chengren;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The README's start command: the host's part and no more. It starts the backend stand-in, lets
 * Robolectric create MyApp, opens the manifest's launcher activity, runs the main looper until the
 * app settles, opens each activity the app starts, and prints the screen that shows with its
 * visible texts (a PNG too, where Robolectric can draw: -Drobolectric.graphicsMode=NATIVE).
 * -Dactions="step;step" plays a user's steps, each followed by settling:
 * click:TEXT or click:@view_id, type:@view_id=TEXT ({sms} is the code the backend last sent),
 * swipe:left@view_id or swipe:right@view_id (a finger across the view's lower part), wait:SECONDS,
 * back; and the system's and other apps' parts: allow (the permission dialog grants
 * what was last asked) and photo:FILE (the camera or gallery answers with that picture).
 * Not a test: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class AppStart {

    /**
     * The head of the deque is the activity on screen: open pushes and settle pops finishing ones,
     * like the system's back stack.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Extra key carrying the asked permission names; an intent that has it is treated as a
     * permission request.
     */
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    /** The app's last permission request, which allow answers. */
    private Intent permissionRequest;
    /** The last intent for another app, which photo:FILE answers. */
    private Intent forResult;
    /**
     * The last toast text printed, so the same toast is not printed again on every settle slice.
     */
    private String lastToast;
    /**
     * Counts the pictures written, numbering the PNG files from 1.
     */
    private int screens;

    @Test
    public void start() throws Exception {
        // Started before the launcher opens so that the app's first requests get answers; later
        // backend() calls also give the last SMS code.
        AppTestSupport.backend();
        AppTestSupport.installCamera();
        // Registers the test Gallery under the MediaStore authority, so the content URI that a
        // photo step returns is answered by Gallery.
        Robolectric.setupContentProvider(AppTestSupport.Gallery.class, MediaStore.AUTHORITY);
        // The manifest's launcher intent chooses the first activity, so the start follows
        // whichever activity the manifest marks.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launch);
        settle(Duration.ofSeconds(4));
        show();
        String actions = System.getProperty("actions", "");
        // Steps are separated by semicolons; blank ones, such as one after a trailing ';' or an
        // unset property, are skipped.
        for (String step : actions.split(";")) {
            if (!step.trim().isEmpty()) {
                System.out.println("\n>> " + step.trim());
                act(step.trim());
                settle(Duration.ofSeconds(4));
                show();
            }
        }
    }

    private void open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("-> opens " + type.getSimpleName());
        // setup takes the activity through create, start and resume and makes it visible before
        // the controller goes on the stack.
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    /** An intent for the system or another app: printed, and answered by a later step. */
    private void outside(Intent intent) {
        // Requests are told apart by the names extra; any other intent without a component is kept
        // as a request to another app.
        String[] permissions = intent.getStringArrayExtra(PERMISSION_NAMES);
        if (permissions != null) {
            System.out.println("-> asks for " + String.join(", ", permissions));
            // Only the latest request of each kind is kept, so allow and photo answer the most
            // recent one.
            permissionRequest = intent;
        } else {
            System.out.println("-> starts " + intent.getAction());
            forResult = intent;
        }
    }

    /** Runs the app's clock and its network answers until nothing new opens or closes. */
    private void settle(Duration clock) throws Exception {
        // The clock moves in 250 ms slices so that screens opening or closing are noticed between
        // them; 4 seconds with no changes is 16 slices.
        long step = 250;
        for (long passed = 0; passed < clock.toMillis(); passed += step) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            // A short real pause lets answers from background network threads arrive before the
            // next slice.
            Thread.sleep(60);
            Intent next;
            // Drains every activity start recorded since the last slice, each one opening on top
            // of the one before.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) {
                    outside(next);
                    continue;
                }
                if (!stack.isEmpty()) {
                    // The covered activity is paused and stopped, as the system does when another
                    // screen covers it.
                    stack.peek().pause().stop();
                }
                open(next);
                // Resetting the counter gives the new screen a fresh clock, so a screen that opens
                // 3.5 s in still gets about 4 s more.
                passed = 0;
            }
            // Pops every finishing activity, even several in a row, and restarts and resumes each
            // one that becomes uncovered.
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) {
                    stack.peek().restart().resume();
                }
                passed = 0;
            }
            render();
            // Only the newest toast is checked, so when two different toasts appear within one
            // slice, only the later one is printed.
            String toast = ShadowToast.getTextOfLatestToast();
            if (toast != null && !toast.equals(lastToast)) {
                lastToast = toast;
                System.out.println("toast: " + toast);
            }
        }
    }

    /** Draws a frame, as the screen would, which also moves scrolling pages along. */
    private Bitmap render() {
        View root = root();
        // A window that has not been laid out has width 0, and Bitmap.createBitmap rejects zero
        // sizes, so nothing is drawn.
        if (root == null || root.getWidth() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    private View root() {
        // Only the latest popup and the latest dialog are considered; a showing popup wins over a
        // showing dialog, and either wins over the top activity.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            return popup.getContentView();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return stack.isEmpty() ? null : stack.peek().get().getWindow().getDecorView();
    }

    private void show() throws Exception {
        if (stack.isEmpty()) {
            System.out.println("== the app has closed");
            return;
        }
        Activity activity = stack.peek().get();
        System.out.println("== screen: " + activity.getClass().getSimpleName());
        View root = root();
        // When a popup or dialog covers the activity, the activity beneath is printed first so
        // that both layers appear.
        if (root != activity.getWindow().getDecorView()) {
            print(activity.getWindow().getDecorView(), "   ");
            System.out.println("   -- on top of it:");
        }
        print(root, "   ");
        writePng();
    }

    private void print(View view, String indent) {
        // isShown is false for any view with a hidden ancestor, so whole hidden subtrees are
        // skipped.
        if (!view.isShown()) {
            return;
        }
        // getGlobalVisibleRect returns false for a view clipped entirely out of its window, so
        // texts scrolled out of view are not printed.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            TextView text = (TextView) view;
            String id = idName(view).isEmpty() ? "" : "@" + idName(view);
            if (view instanceof EditText) {
                // An empty field prints its hint in parentheses so it can still be identified; a
                // filled field prints only its text.
                System.out.println(indent + "[" + id + ": " + text.getText() + (text.length() == 0 ? "(" + text.getHint() + ")" : "") + "]");
            } else if (text.length() > 0) {
                System.out.println(indent + text.getText() + (id.isEmpty() ? "" : "  " + id));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private void writePng() throws Exception {
        Bitmap bitmap = render();
        // Only NATIVE graphics mode draws real pixels, so other modes write no file; render has
        // still drawn the frame.
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode")) || bitmap == null) {
            return;
        }
        // Files are numbered per run, as screen-1.png, screen-2.png and so on, under
        // target/screens.
        File file = new File("target/screens/screen-" + (++screens) + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (picture: " + file.getPath() + ")");
    }

    private void act(String step) {
        if (step.equals("back")) {
            // Goes to the top activity; any finish this causes is handled by the settle that
            // follows the step.
            stack.peek().get().onBackPressed();
            return;
        }
        if (step.equals("allow")) {
            // Needs an earlier permission request, because permissionRequest is read without a
            // check.
            String[] permissions = permissionRequest.getStringArrayExtra(PERMISSION_NAMES);
            // Granting in the shadow first means later permission checks by the app also see these
            // permissions as granted.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
            // the dialog's answer reaches onRequestPermissionsResult; all zero: PERMISSION_GRANTED
            Intent answer = new Intent().putExtra(PERMISSION_NAMES, permissions)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[permissions.length]);
            // Delivered to the top activity as a result for the stored request intent.
            shadowOf(stack.peek().get()).receiveResult(permissionRequest, Activity.RESULT_OK, answer);
            return;
        }
        if (step.startsWith("photo:")) {
            // The path is resolved against the working directory, so photo:pics/a.jpg reads
            // pics/a.jpg there.
            File file = new File(step.substring(6)).getAbsoluteFile();
            Intent result = new Intent();
            // The camera answer is a thumbnail in the data extra, 160 pixels wide with the
            // picture's proportions kept; a 4000x3000 picture gives 160x120.
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(forResult.getAction())) {
                Bitmap picture = BitmapFactory.decodeFile(file.getPath());
                result.putExtra("data", Bitmap.createScaledBitmap(picture, 160, 160 * picture.getHeight() / picture.getWidth(), true));
            } else {
                // Gallery.picked tells the registered provider which file to serve for the
                // returned URI under the external images table.
                AppTestSupport.Gallery.picked = file.getPath();
                result.setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1));
            }
            shadowOf(stack.peek().get()).receiveResult(forResult, Activity.RESULT_OK, result);
            return;
        }
        if (step.startsWith("swipe:")) {
            // The id allows only letters, digits and underscores, as in swipe:left@view_pager.
            Matcher m = Pattern.compile("swipe:(left|right)@(\\w+)").matcher(step);
            if (!m.matches()) {
                throw new IllegalArgumentException(step);
            }
            View view = find(root(), "@" + m.group(2));
            // The finger runs 20 pixels above the view's bottom edge.
            AppTestSupport.swipe(view, view.getHeight() - 20, m.group(1).equals("left"));
            return;
        }
        if (step.startsWith("wait:")) {
            // Advances the app clock only; any screen that opens or closes is picked up by the
            // settle that follows the step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(step.substring(5))));
            return;
        }
        if (step.startsWith("type:")) {
            // Everything after the first '=' is typed, so type:@et_phone=a=b types a=b.
            Matcher m = Pattern.compile("type:@(\\w+)=(.*)").matcher(step);
            if (!m.matches()) {
                throw new IllegalArgumentException(step);
            }
            String value = m.group(2);
            if (value.contains("{sms}")) {
                // {sms} needs the phone number already typed into @et_phone, because the backend
                // is asked for the code sent to that number.
                EditText phone = find(root(), "@et_phone");
                value = value.replace("{sms}", String.valueOf(AppTestSupport.backend().smsCode(phone.getText().toString())));
            }
            ((EditText) find(root(), "@" + m.group(1))).setText(value);
            return;
        }
        if (step.startsWith("click:")) {
            // The target is visible text or an @id, matched exactly against the first shown view
            // in depth-first order.
            View view = find(root(), step.substring(6));
            if (view == null) {
                throw new IllegalArgumentException("nothing to click: " + step);
            }
            // The click goes to the nearest clickable ancestor, as a finger on a label inside a
            // clickable row would.
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
            return;
        }
        throw new IllegalArgumentException("unknown step: " + step);
    }

    private static String idName(View view) {
        try {
            // Views without an id, or whose id is not found in the resources, get an empty name,
            // so @ targets never match them.
            return view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(View view, String target) {
        // Hidden subtrees are skipped, so a target only matches what a user could see.
        if (!view.isShown()) {
            return null;
        }
        if (target.startsWith("@")) {
            if (idName(view).equals(target.substring(1))) {
                return (T) view;
            }
        } else if (view instanceof TextView && ((TextView) view).getText().toString().equals(target)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // A parent is checked before its children, and an earlier child's match wins over
                // later siblings.
                T found = find(((ViewGroup) view).getChildAt(i), target);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
