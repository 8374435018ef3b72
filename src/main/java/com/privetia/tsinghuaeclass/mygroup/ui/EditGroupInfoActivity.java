/*
 * Edits a group's name, theme and picture using the create-group form. The camera (1001) is opened
 * only from onPermissionGranted, and the album (1002) opens from the pick dialog. Either result is
 * cropped (1003) and saved under picDir as croppedPicPath. On submit the BuildPresenter gets
 * either the original picture value or the new local file. The activity implements the
 * NoticeEditView callbacks for progress, messages, permission results and the finished update.
 */
package com.privetia.tsinghuaeclass.mygroup.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.privetia.basemodule.application.BaseActivity;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.basemodule.imageloader.glide.GlideImageConfig;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.build.presenter.BuildPresenter;
import com.privetia.tsinghuaeclass.component.EditGroupInfoComponent;
import com.privetia.tsinghuaeclass.di.factory.ActivityModule2;
import com.privetia.tsinghuaeclass.notice.contract.NoticeEditView;
import com.privetia.tsinghuaeclass.utils.BitmapUtils;
import com.privetia.tsinghuaeclass.utils.CacheUtils;
import com.privetia.tsinghuaeclass.utils.KeyboardUtils;
import com.orhanobut.logger.Logger;

import java.io.File;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Edits an existing group using the create-group layout. Starting values come from the intent; on
 * success onGroupInfoUpdated hands the new values back to the caller and finishes.
 */
public class EditGroupInfoActivity extends BaseActivity<BuildPresenter> implements NoticeEditView {


    /**
     * The layout and IDs are the same as in CreateGroupFragment; create_group acts as the submit
     * button after initView relabels it.
     */
    @BindView(R.id.group_name)
    EditText groupName;
    @BindView(R.id.group_theme)
    EditText groupTheme;
    @BindView(R.id.create_group)
    Button createGroup;
    @BindView(R.id.choose_pic)
    LinearLayout choosePic;
    @BindView(R.id.group_icon)
    ImageView groupIcon;
    @BindView(R.id.main_view)
    LinearLayout main;

    /**
     * The initial values come from the intent and are not changed afterwards. croppedPicPath stays
     * null until a crop is saved, and it decides which presenter call the submit button makes.
     * groupId and groupType are only passed on to the presenter.
     */
    private String cameraPath, picDir, initialGroupName, initialGroupTheme, initialGroupPic,croppedPicPath,groupId,groupType;
    /**
     * loadGroupIcon uses this without a null check, so it must be set before initView loads the
     * initial picture.
     */
    ImageLoader3 imageLoader;
    RxPermissions rxPermissions;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_group;
    }

    /**
     * Uses the same scroll rule as CreateGroupFragment. When main reaches more than 100 px below
     * the visible frame and the button's bottom passes the visible bottom, main scrolls to the
     * overlap plus 15dp. For example, a button bottom of 1150 against 1100 gives 50 px plus 15dp.
     * Otherwise main scrolls back to 0.
     */
    private void setupKeyboardListener() {
        main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                main.getWindowVisibleDisplayFrame(rect);
                int[] location = new int[2];
                main.getLocationInWindow(location);
                int mainInvisibleHeight = location[1] + main.getHeight() - rect.bottom;
                Logger.d("布局高度" + main.getHeight());
                Logger.d("键盘高度" + mainInvisibleHeight);
                Logger.d("可见区域底部" + rect.bottom);
                // main可见区域进行了调整大小，判断为键盘正在显示
                if (mainInvisibleHeight > 100) {
                    int[] button = new int[2];
                    createGroup.getLocationInWindow(button);
                    Logger.d("登录按钮位置" + button[1]);
                    // 判断按钮的底部是否会被键盘遮住，按钮底部在可见区域的底部之下
                    if ((button[1] + createGroup.getHeight()) > rect.bottom) {
                        // 滑动高度为 按钮在整个布局中的位置和高度 之和 + 15dp - 键盘上方可见区域底部的位置
                        int scrollHeight = button[1] + createGroup.getHeight() + ToastUtils.dp2px(15.0F) - rect.bottom;
                        main.scrollTo(0, scrollHeight);
                        Logger.d("滑动高度" + scrollHeight);
                    }
                } else { //键盘收起
                    main.scrollTo(0, 0);
                }
            }
        });
    }

    @Override
    protected void initData() {
        toolBar.setTitleText("修改群信息");
        // The directory must exist before the camera or a crop result writes files into picDir.
        File file = new File(CacheUtils.getGroupImagePath());//图片的目录
        if (!file.exists()) {
            file.mkdirs();
        }
        picDir = file.toString();
    }
    /**
     * Item 0 asks the presenter for permissions instead of opening the camera directly; openCamera
     * runs only from onPermissionGranted. Item 1 opens the album under request code 1002.
     */
    public void showPickDialog(Activity pcontext) {
        String[] items = {"拍照", "相册"};
        AlertDialog.Builder builder = new AlertDialog.Builder(
                pcontext);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                switch (i) {
                    case 0:
                        presenter.requestPermissions();
                        break;
                    case 1:
                        Intent albumIntent = new Intent(Intent.ACTION_PICK, null);
                        albumIntent.setDataAndType(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                "image/*");
                        startActivityForResult(albumIntent, 1002);
                        break;
                }
            }
        }).show();
    }

    /**
     * Same crop request as in CreateGroupFragment: a 200x200 bitmap returned inline as the "data"
     * extra under request code 1003. The aspect pair is 9998:9999 for manufacturers containing
     * HUAWEI and 1:1 otherwise.
     */
    public void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        if ((Build.MANUFACTURER.contains("HUAWEI"))) {
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        }else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 1003);
    }


    @Override
    protected void initView() {
        // Extras are read only when an intent exists. The groupName and groupTheme extras must be
        // present, because their length() puts the cursor at the end of each text.
        if (getIntent() != null) {
            initialGroupName = getIntent().getStringExtra("groupName");
            initialGroupTheme = getIntent().getStringExtra("groupTheme");
            initialGroupPic = getIntent().getStringExtra("groupPic");
            groupId = getIntent().getStringExtra("groupId");
            groupType = getIntent().getStringExtra("GROUPTYPE");
        }
        groupName.setText(initialGroupName);
        groupName.setSelection(initialGroupName.length());
        groupTheme.setText(initialGroupTheme);
        groupTheme.setSelection(initialGroupTheme.length());
        // Shows the current picture before any change, passing the value to the loader as its URL.
        loadGroupIcon(initialGroupPic);
        // The create button is relabelled and reused as the submit button.
        createGroup.setText("修改群信息");
        choosePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPickDialog(EditGroupInfoActivity.this);
            }
        });
        createGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Validator.isBlank(groupName.getText().toString())){
                    ToastUtils.showToast("请输入群名称");
                } else if(Validator.isBlank(groupTheme.getText().toString())){
                    ToastUtils.showToast("请输入群主题");
                } else {
                    // Name and theme are checked first, in that order. Without a new crop on disk,
                    // the original picture value goes to updateBuildInfo; otherwise
                    // uploadBuildWithImage gets the local file path.
                    if (TextUtils.isEmpty(croppedPicPath) || !new File(croppedPicPath).exists()) {
                        presenter.updateBuildInfo(groupName.getText().toString(),
                                groupTheme.getText().toString(),initialGroupPic,groupId,groupType);
                    }else {
                        presenter.uploadBuildWithImage(groupName.getText().toString(),
                                groupTheme.getText().toString(),croppedPicPath,groupId,groupType);
                    }
                }
            }
        });
        setupKeyboardListener();
    }
    private void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Camera output always goes to temp.jpg in picDir, replacing the previous photo.
        cameraPath = String.format("%s/%s.jpg", picDir, "temp");
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cameraPath)));
        startActivityForResult(cameraIntent, 1001);
    }
    /**
     * Builds EditGroupInfoComponent from the app component and an ActivityModule2 around this
     * activity, then injects into this activity.
     */
    @Override
    protected void injectComponent(AppComponent appComponent) {
        EditGroupInfoComponent.Builder builder = EditGroupInfoComponent.builder();
        builder.appComponent(appComponent);
        builder.activityModule(new ActivityModule2(this));
        builder.build().inject(this);
    }

    /**
     * 返回修改后的群信息并关闭页面
     */
    @Override
    public void onGroupInfoUpdated(String groupName,String groupTheme,String groupPicPath) {
        // These extra keys match the ones read in initView, so the caller reads the result under
        // the same names.
        Intent intent = new Intent();
        intent.putExtra("groupName", groupName);
        intent.putExtra("groupTheme", groupTheme);
        intent.putExtra("groupPic", groupPicPath);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * showProgress and showLoading both open the same loading dialog.
     */
    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public RxPermissions getRxPermissions() {
        return rxPermissions;
    }


    @Override
    public void onPermissionGranted() {
        openCamera();
    }

    /**
     * 展示给用户的消息
     */
    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * On each ACTION_DOWN, hides the keyboard when the touch falls outside the focused view. The
     * event is always passed on to super, so taps still reach their targets.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前获得焦点的View
            View v = getCurrentFocus();
            if (KeyboardUtils.isTouchOutside(v, ev)) {
                KeyboardUtils.hideKeyboard(v.getWindowToken(), this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onPermissionDenied() {
        ToastUtils.showToast("权限被拒绝,无法打开相机");
    }

    /**
     * Non-OK results are ignored. Camera (1001) and album (1002) results feed cropImage. The crop
     * result (1003) and unknown codes return early, so cropImage never gets an unassigned uri.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Uri uri;
            switch (requestCode) {
                case 1001:
                    uri = Uri.fromFile(new File(cameraPath));
                    break;
                case 1002:
                    uri = data.getData();
                    break;
                case 1003:
                    if (data != null) {
                        Bitmap bmp = data.getExtras().getParcelable("data");
                        if (bmp != null) {
                            // A time-based name such as 12345groupPic.jpg gives each crop its own
                            // file. Setting croppedPicPath switches the submit button to
                            // uploadBuildWithImage.
                            croppedPicPath = String.format("%s/%s.jpg", picDir, System.currentTimeMillis() +"groupPic");
                            BitmapUtils.saveBitmap(bmp, croppedPicPath, Bitmap.Config.RGB_565, Bitmap.CompressFormat.JPEG);
                            loadGroupIcon(croppedPicPath);
                        }
                    }
                    return;
                default:
                    return;
            }
            cropImage(uri);
        }
    }
    /**
     * Loads into groupIcon through imageLoader; it is used for both the initial picture and each
     * new crop.
     */
    private void loadGroupIcon(String groupPicPath) {
        GlideImageConfig.Builder builder = GlideImageConfig.newBuilder();
        builder.setUrl(groupPicPath);
        builder.setImageView(groupIcon);
        imageLoader.loadImage(this, builder.build());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Deletes picDir together with the camera photo and every crop saved in it.
        CacheUtils.deleteRecursively(picDir);
    }


    /**
     * Opens the same loading dialog as showProgress.
     */
    @Override
    public void showLoading() {
        showLoadingDialog();
    }
}
