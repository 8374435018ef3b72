/*
 * Screen for creating a group: the user picks a picture, crops it, and enters a name and a theme,
 * then submits through the hosting MyGroupActivity's presenter. Camera (1001) or album (1002)
 * results yield a URI, cropImage asks for a 200x200 crop (1003), and the returned bitmap is saved
 * as a JPEG under picDir, recorded in groupPicPath and shown in groupIcon. A global layout
 * listener on main scrolls the form so the submit button stays above the keyboard. picDir is
 * created in initData and deleted in onDestroy.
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
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.privetia.basemodule.application.BaseFragment;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.basemodule.imageloader.glide.GlideImageConfig;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.MyApplication;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.utils.BitmapUtils;
import com.privetia.tsinghuaeclass.utils.CacheUtils;
import com.orhanobut.logger.Logger;

import java.io.File;

public class CreateGroupFragment extends BaseFragment{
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
    /**
     * cameraPath is where the camera writes its photo, and picDir is the image directory set in
     * initData. groupPicPath is the saved crop; it stays null until a crop is saved, which blocks
     * submission.
     */
    private String cameraPath,picDir,groupPicPath;
    @BindView(R.id.main_view)
    LinearLayout main;
    private ImageLoader3 imageLoader;
    /**
     * Kept in a field so that onDestroyView can remove this same listener instance.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_group;
    }

    /**
     * Runs on each layout pass. mainInvisibleHeight is how far main reaches below the visible
     * frame: with main at y=200, 1600 high, and a visible bottom of 1100, it is 700, which is
     * above 100, so the keyboard counts as shown. With the button at y=1000 and 150 high, its
     * bottom of 1150 passes 1100, so main scrolls by 1150 + 15dp in px - 1100, which is 50 px plus
     * the margin.
     */
    private void setupKeyboardListener() {
        keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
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
                        // scrollTo sets an absolute offset, so repeated layout passes recompute
                        // the scroll instead of adding to it.
                        main.scrollTo(0, scrollHeight);
                        Logger.d("滑动高度" + scrollHeight);
                    }
                } else { //键盘收起
                    main.scrollTo(0, 0);
                }
            }
        };
        main.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    @Override
    protected void initData() {
        toolBar.setTitleText("创建群");
        // The directory must exist before openCamera or a crop result builds file paths inside
        // picDir.
        File file = new File(CacheUtils.getGroupImagePath());//图片的目录
        if (!file.exists()) {
            file.mkdirs();
        }
        picDir = file.toString();
    }

    /**
     * Item 0 does not open the camera here; it calls initBuildPage on the host activity's
     * presenter, and the camera opens only from onCameraGranted. Item 1 starts the album picker
     * under request code 1002.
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
                        ((MyGroupActivity) getActivity()).presenter.initBuildPage();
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
     * Requests a 200x200 bitmap returned inline as the "data" extra, under request code 1003.
     * Manufacturers whose name contains HUAWEI get the aspect pair 9998:9999; all others get 1:1.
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
    protected void initView(View view) {
        choosePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPickDialog(getActivity());
            }
        });
        createGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in the order picture, name, theme, and only the first failure is
                // shown. A path whose file no longer exists counts as a missing picture.
                if (TextUtils.isEmpty(groupPicPath) || !new File(groupPicPath).exists()) {
                    ToastUtils.showToast("请添加群图片");
                } else if(Validator.isBlank(groupName.getText().toString())){
                    ToastUtils.showToast("请输入群名称");
                } else if(Validator.isBlank(groupTheme.getText().toString())){
                    ToastUtils.showToast("请输入群主题");
                } else {
                    ((MyGroupActivity) getActivity()).presenter.createBuild(groupName.getText().toString(),
                            groupTheme.getText().toString(),groupPicPath);
                }
            }
        });

        setupKeyboardListener();
    }

    @Override
    public void injectComponent(AppComponent appComponent) {

    }
    private void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera always writes to the same temp.jpg in picDir, so each new photo replaces the
        // previous one.
        cameraPath = String.format("%s/%s.jpg", picDir, "temp");
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cameraPath)));
        startActivityForResult(cameraIntent, 1001);
    }

    public void onCameraGranted() {
        openCamera();
    }

    public void onCameraDenied() {
        ToastUtils.showToast("权限被拒绝,无法打开相机");
    }

    /**
     * Non-OK results are ignored. Camera and album results both go on to cropImage. The crop
     * result and unknown codes return early, so cropImage is never reached with an unassigned uri.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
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
                            // Joining the current milliseconds with groupPic, for example
                            // 12345groupPic.jpg, gives each crop its own file, and earlier crops
                            // stay in picDir.
                            groupPicPath = String.format("%s/%s.jpg", picDir, System.currentTimeMillis() +"groupPic");
                            BitmapUtils.saveBitmap(bmp, groupPicPath, Bitmap.Config.RGB_565, Bitmap.CompressFormat.JPEG);
                            loadGroupIcon(groupPicPath);
                        }
                    }
                    return;
                default:
                    return;
            }
            cropImage(uri);
        }
    }

    private void loadGroupIcon(String groupPicPath) {
        // The loader is fetched from the application's component on first use and reused
        // afterwards.
        if (imageLoader == null) {
            imageLoader = ((MyApplication) getContext().getApplicationContext()).getAppComponent().imageLoader();
        }
        GlideImageConfig.Builder builder = GlideImageConfig.newBuilder();
        builder.setUrl(groupPicPath);
        builder.setImageView(groupIcon);
        imageLoader.loadImage(getActivity(), builder.build());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes picDir together with the camera photo and every crop saved in it.
        CacheUtils.deleteRecursively(picDir);
    }

    @Override
    public void onDestroyView() {
        // Detaches the stored listener from main's tree observer so it stops firing for this view.
        main.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        super.onDestroyView();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // This runs after super has restored saved view state, so any restored text in both fields
        // is overwritten and the form starts empty.
        groupName.setText("");
        groupTheme.setText("");
    }
}
