/*
 * Lets the user write feedback with an optional phone number and attach a picture taken by the
 * camera or picked from the gallery. Tapping the image row opens a bottom popup and dims the
 * window; the popup's buttons ask for a permission or start the camera or gallery, and
 * onActivityResult dismisses the popup, which restores the window, and shows the returned picture
 * in img. Submitting validates the text fields and hands content and phone to MePresenter, which
 * reports back through feedbackResult to reset the form. The chosen picture is only displayed; it
 * is not passed to the presenter.
 */
package com.beldetro.chengren.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetro.chengren.R;
import com.beldetro.chengren.presenter.MePresenter;
import com.beldetro.chengren.utils.ToastUtils;
import com.beldetro.mvp.BaseMvpActivity;

public class FeedbackActivity extends BaseMvpActivity<MePresenter> {

    @BindView(R.id.rl_img)
    RelativeLayout rlImg;

    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.et_phone)
    EditText etPhone;

    /**
     * Recreated on every showPopwindow call and read later by the cancel button and by
     * onActivityResult to close it.
     */
    private PopupWindow popWindow;

    /**
     * Request code for the gallery pick; onActivityResult matches it, while the camera uses the
     * literal 1000.
     */
    private int IMAGE_REQUEST_CODE = 105;

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        mTitleText.setText(R.string.tv_feedback);
        mToolBar.setBackgroundColor(getResources().getColor(R.color.white));
        setShowToolbar(true);
    }

    @Override
    protected MePresenter createPresenter() {
        return new MePresenter();
    }

    @OnClick({R.id.rl_img_1, R.id.button_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_img_1:
                showPopwindow();
                break;
            case R.id.button_sub:
                // Empty content stops the submit; whitespace-only text is not empty and passes.
                if (etContent.getText().toString().equals("")) {
                    ToastUtils.showShort(mContext, "请先输入内容");
                    return;
                }
                String phone = etPhone.getText().toString();
                // The phone is optional: an empty field passes, but any length other than 11 is
                // rejected, so "1380013800" (10 characters) is refused while an empty field is
                // sent as "". Only the length is checked, not the characters.
                if (phone.length() > 0 && phone.length() != 11) {
                    ToastUtils.showShort(mContext, "请先写正确手机号");
                    return;
                }
                mPresenter.submitFeedback(this, etContent.getText().toString(), phone);
                break;
        }
    }

    /**
     * Called by MePresenter once the backend has kept the feedback: resets the form and shows
     * success.
     */
    public void feedbackResult() {
        etContent.setText("");
        etPhone.setText("");
        img.setImageResource(R.mipmap.help_img);
        ToastUtils.showShort(mContext, "提交成功");
    }

    public void showPopwindow() {
        //拿到跟布局
        View rootview = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        View popView = View.inflate(this, R.layout.popwindow_photo, null);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Full screen width and content height, so when shown at the bottom it spans the screen
        // like a sheet.
        popWindow = new PopupWindow(popView, screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setAnimationStyle(R.style.popwin_anim_style);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        // Any way the popup closes, whether by cancel, an outside touch, back or a returned
        // result, ends here and puts the window alpha back to 1.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeWindowAlfa(1f);
                Lightoff();
            }
        });
        TextView btnCamera = popView.findViewById(R.id.btn_camera_pop_camera);
        TextView btnAlbum = popView.findViewById(R.id.btn_camera_pop_album);
        TextView btnCancel = popView.findViewById(R.id.text_camera_pop_cancel);
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without camera permission this tap only asks for it with code 1001 and starts
                // nothing.
                if (ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(FeedbackActivity.this, new String[]{
                            Manifest.permission.CAMERA}, 1001);
                } else {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // If no app can handle the capture intent, nothing is started and the popup
                    // stays open.
                    if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(takePictureIntent, 1000);
                    }
                }
            }
        });
        btnAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gallery pick is gated on write-storage permission; without it, this tap asks
                // for it with code 140 and starts nothing.
                if (ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, IMAGE_REQUEST_CODE);
                } else {
                    ActivityCompat.requestPermissions(FeedbackActivity.this, new String[]{
                            Manifest.permission
                                    .WRITE_EXTERNAL_STORAGE}, 140);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        popWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popWindow.showAtLocation(rootview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dims the window to 0.4 alpha while the popup is up; the dismiss listener reverses it.
        Lighton();
    }

    private void Lighton() {
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.alpha = 0.4f;
        getWindow().setAttributes(wl);
    }

    /**
     * Sets the window alpha to any value; with 1f it has the same effect as Lightoff, which the
     * dismiss listener also calls.
     */
    private void changeWindowAlfa(float alfa) {
        final WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = alfa;
        getWindow().setAttributes(attributes);
    }

    private void Lightoff() {
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.alpha = 1f;
        getWindow().setAttributes(wl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE_REQUEST_CODE) {
            //相册返回
            if (null != popWindow) {
                // Closing the popup here also triggers its dismiss listener, so the window is
                // undimmed even if the pick was cancelled.
                popWindow.dismiss();
            }
            if (resultCode == RESULT_OK) {
                try {
                    Uri selectedImage = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};

                    // Resolves the picked content URI to a file path through the DATA column; the
                    // cursor is closed in finally even if reading fails.
                    Cursor cursor = getContentResolver().query(selectedImage,
                            filePathColumn, null, null, null);
                    String picturePath;
                    try {
                        cursor.moveToFirst();

                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        picturePath = cursor.getString(columnIndex);
                    } finally {
                        cursor.close();
                    }

                    // The picked file is decoded scaled down to about the screen's size, so a
                    // full-size photo does not run out of memory.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The first decode reads only the size into outWidth and outHeight without
                    // allocating pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(picturePath, options);
                    DisplayMetrics screen = getResources().getDisplayMetrics();
                    // Divides each side by the matching screen side and takes the larger factor,
                    // at least 1: a 4000x3000 photo on a 1080x1920 screen gives max(3, 1) = 3,
                    // while an 800x600 picture gives max(0, 0), raised to 1.
                    options.inSampleSize = Math.max(1, Math.max(options.outWidth / screen.widthPixels,
                            options.outHeight / screen.heightPixels));
                    options.inJustDecodeBounds = false;
                    Bitmap bm = BitmapFactory.decodeFile(picturePath, options);
                    img.setImageBitmap(bm);
                } catch (Exception e) {
                    // Any failure while querying or decoding is only printed, leaving the previous
                    // picture in place.
                    e.printStackTrace();
                }

            }
        }

        if (requestCode == 1000) {
            //拍照返回
            if (null != popWindow) {
                popWindow.dismiss();
            }
            if (resultCode == RESULT_OK) {
                // Without an output location the camera app returns a small bitmap in the "data"
                // extra, which is shown directly.
                Bundle bundle = data.getExtras();
                Bitmap bm = (Bitmap) bundle.get("data");
                img.setImageBitmap(bm);
            }
        }
    }



    @Override
    protected int getActLayoutId() {
        return R.layout.activity_feedback;
    }


}
