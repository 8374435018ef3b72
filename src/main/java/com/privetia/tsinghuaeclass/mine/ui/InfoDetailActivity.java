/*
 * Shows a user's profile and, unless opened read-only, lets the fields be edited through the
 * presenter. initView reads the launch extras into readOnly, showRight, userId, userData and
 * fromType, and reshapes the toolbars. initData then shows the passed data or asks the presenter
 * to load it. In edit mode it also starts loading the city and industry lists and prepares the
 * head-image cache folder. Each tap records an edit type on the presenter and opens a text-edit
 * fragment, a picker, a dialog or the camera/album flow; showMessage later uses editType to decide
 * which row to update.
 */
package com.privetia.tsinghuaeclass.mine.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.privetia.basemodule.application.BaseActivity;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.basemodule.imageloader.glide.GlideImageConfig;
import com.privetia.basemodule.util.PermissionHelper;
import com.privetia.basemodule.util.SpUtil;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.basemodule.widgets.MyToolBar;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.component.DaggerInfoDetailComponent;
import com.privetia.tsinghuaeclass.di.factory.InfoUpdateModule;
import com.privetia.tsinghuaeclass.bean.CityJsonBean;
import com.privetia.tsinghuaeclass.bean.IndustryData;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.im.ui.ChatActivity;
import com.privetia.tsinghuaeclass.im.ui.HeadImageViewActivity;
import com.privetia.tsinghuaeclass.login.activity.ForgetPwdActivity;
import com.privetia.tsinghuaeclass.myfriends.ui.MyFriendsActivity;
import com.privetia.tsinghuaeclass.presenter3.ProfilePresenter;
import com.privetia.tsinghuaeclass.profile.contract.ProfileView;
import com.privetia.tsinghuaeclass.setting.ui.fragment.SettingFragment;
import com.privetia.tsinghuaeclass.styles.ui.fragment.StylesDetailFragment;
import com.privetia.tsinghuaeclass.utils.BitmapUtils;
import com.privetia.tsinghuaeclass.utils.CacheUtils;
import com.privetia.tsinghuaeclass.utils.KeyboardUtils;
import com.privetia.tsinghuaeclass.widgets.ConfirmDialog;
import com.privetia.tsinghuaeclass.widgets.InputDialog;
import com.tencent.imsdk.TIMConversationType;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as the ProfileView for an injected ProfilePresenter. Read-only mode shows a friend card
 * with a delete button and an optional chat entry; otherwise the rows are editable.
 */
public class InfoDetailActivity extends BaseActivity<ProfilePresenter> implements ProfileView {

    @BindView(R.id.mine_avatar)
    ImageView mineAvatar;
    @BindView(R.id.iv_next1)
    ImageView ivNext1;
    @BindView(R.id.my_wechat)
    LinearLayout myWechat;
    @BindView(R.id.iv_next2)
    ImageView ivNext2;
    @BindView(R.id.my_phone_num)
    LinearLayout myPhoneNum;
    @BindView(R.id.iv_next3)
    ImageView ivNext3;
    @BindView(R.id.my_postcode)
    LinearLayout myPostcode;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_class)
    TextView userClass;
    @BindView(R.id.my_company)
    LinearLayout myCompany;
    @BindView(R.id.my_position)
    LinearLayout myPosition;
    @BindView(R.id.my_industry)
    LinearLayout myIndustry;
    @BindView(R.id.user_info_head)
    LinearLayout userInfoHead;
    @BindView(R.id.top_line)
    View topLine;
    @BindView(R.id.my_address)
    LinearLayout myAddress;
    @BindView(R.id.my_address_detial)
    LinearLayout myAddressDetial;
    @BindView(R.id.my_birthday)
    LinearLayout myBirthday;
    @BindView(R.id.my_email)
    LinearLayout myEmail;
    @BindView(R.id.mine_head)
    LinearLayout mineHead;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.position)
    TextView position;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.address_detial)
    TextView addressDetial;
    @BindView(R.id.industry)
    TextView industry;
    @BindView(R.id.phone_number)
    TextView phoneNumber;
    @BindView(R.id.wechat)
    TextView wechat;
    @BindView(R.id.iv_next5)
    ImageView ivNext5;
    @BindView(R.id.post_code)
    TextView postCode;
    @BindView(R.id.user_avatar)
    ImageView userAvatar;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.delete_friend)
    Button deleteFriend;
    @BindView(R.id.iv_next10)
    ImageView ivNext10;
    @BindView(R.id.iv_next4)
    ImageView ivNext4;
    @BindView(R.id.iv_next6)
    ImageView ivNext6;
    @BindView(R.id.iv_next7)
    ImageView ivNext7;
    @BindView(R.id.iv_next8)
    ImageView ivNext8;
    @BindView(R.id.iv_next9)
    ImageView ivNext9;
    @BindView(R.id.tool_bar_2)
    MyToolBar toolBar2;
    @BindView(R.id.tv_left_2)
    ImageView tvLeft2;
    @BindView(R.id.tv_center_2)
    TextView tvCenter2;
    @BindView(R.id.tv_right_2)
    TextView tvRight2;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    /**
     * Set from the "readOnly" extra. When true, onClick ignores every tap on the bound rows,
     * initData skips city, industry and cache setup, and the friend header replaces the editable
     * head row.
     */
    private boolean readOnly;
    /**
     * Read only in read-only mode, where it decides whether the chat button is shown and wired.
     */
    private boolean showRight;
    /**
     * Taken from the passed UserData when present, otherwise from the "UID" extra, which defaults
     * to -1. It is used for loading, deleting and chatting.
     */
    private int userId;
    private UserData userData;
    /**
     * Code of the field being edited, set in onClick and read by showMessage: 0 wechat, 2 email, 3
     * company, 4 position, 5 industry, 6 region, 7 birthday, 8 avatar, 9 postal address, 10
     * postcode, and -1 for taps that set none.
     */
    private int editType;
    ImageLoader3 headImageLoader, userImageLoader;
    InfoUpdateFragment infoUpdateFragment;
    com.tbruyelle.rxpermissions2.RxPermissions rxPermissions;
    /**
     * File of the cropped avatar. It is named from the current time in milliseconds plus
     * "headPic", so each crop writes a new file in cacheDir.
     */
    private String headPicPath;    // 头像路径
    /**
     * Fixed "temp.jpg" in cacheDir that the camera writes to; onActivityResult reads it back for
     * cropping.
     */
    private String tempPhotoPath; // 临时图片路径
    /**
     * Folder from CacheUtils.getHeadImagePath(), set in initData in edit mode and again after a
     * crop. onDestroy deletes it with its contents, so the files above are temporary.
     */
    private String cacheDir;
    /**
     * Parallel lists for the city picker: cityList.get(p) holds the cities of province p, and
     * districtList.get(p).get(c) holds the districts of city c in that province.
     */
    private ArrayList<CityJsonBean> provinceList;
    private ArrayList<ArrayList<String>> cityList;
    private ArrayList<ArrayList<ArrayList<String>>> districtList;
    // 城市、行业数据是否已加载
    private boolean cityDataLoaded, industryLoaded;
    /**
     * Built lazily on the first birthday tap and reused afterwards.
     */
    private TimePickerView birthdayPicker;
    private List<IndustryData> industryList;
    /**
     * subIndustryList.get(i) holds the sub-industry names under industryList.get(i).
     */
    private ArrayList<ArrayList<String>> subIndustryList;
    private InputDialog inputDialog;
    /**
     * "FromType" extra, -1 when absent. onChatOpened passes it on, and onFriendStateChanged
     * compares it with EnumValues.FromType to flag which list must refresh.
     */
    private int fromType;
    /**
     * Starts empty so that a chat opened before any profile is shown gets an empty name rather
     * than null; showUserInfo replaces it.
     */
    private String displayName = "";

    /**
     * Two-level industry picker. The selection joins the top-level text and the sub-item with no
     * separator: for indices (2, 1) it is industryList.get(2)'s text followed by
     * subIndustryList.get(2).get(1). A joined result equal to "其他" opens the free-text dialog. Any
     * other result goes straight to updateProperty, with editType 5 already recorded on the
     * presenter by onClick.
     */
    private void showIndustryPicker() {
        OptionsPickerView pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String industry = industryList.get(options1).getPickerViewText()
                        + subIndustryList.get(options1).get(options2);
                if (TextUtils.equals("其他", industry)) {
                    showInputDialog();
                } else {
                    presenter.updateProperty(industry);
                }
            }
        })
                .setTitleText("行业选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .setTextIsSingleLine(true)
                .build();
        // Both lists come from showIndustryData; onClick only reaches this method when
        // industryLoaded is true.
        pickerView.setPicker(industryList, subIndustryList);
        pickerView.show();
    }

    /**
     * Three-level region picker. The chosen province, city and district texts are concatenated
     * with no separators. For example, indices (0, 1, 2) give provinceList.get(0)'s text +
     * cityList.get(0).get(1) + districtList.get(0).get(1).get(2). That string is sent through
     * updateProperty with edit type 6 already recorded.
     */
    private void showCityPicker() {
        // 创建Builder
        OptionsPickerView pickView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String address = provinceList.get(options1).getPickerViewText()
                        + cityList.get(options1).get(option2)
                        + districtList.get(options1).get(option2).get(options3);

                presenter.updateProperty(address);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
        //设置选择数据
        pickView.setPicker(provinceList, cityList, districtList);
        pickView.show();
    }

    /**
     * Asks before deleting. Only the positive button calls deleteFriend with userId; the negative
     * listener adds no action of its own.
     */
    private void showDeleteConfirm() {

        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.init();
        confirmDialog.setMessage("您确定删除好友吗");
        confirmDialog.setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.deleteFriend(userId);

            }
        });
        confirmDialog.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        confirmDialog.show();

    }

    /**
     * Read-only mode uses this to hide the ten arrow hints. INVISIBLE rather than GONE keeps the
     * space they occupy, so the rows keep their layout.
     */
    private void hideNextIcons() {
        ivNext1.setVisibility(View.INVISIBLE);
        ivNext2.setVisibility(View.INVISIBLE);
        ivNext3.setVisibility(View.INVISIBLE);
        ivNext4.setVisibility(View.INVISIBLE);
        ivNext5.setVisibility(View.INVISIBLE);
        ivNext6.setVisibility(View.INVISIBLE);
        ivNext7.setVisibility(View.INVISIBLE);
        ivNext8.setVisibility(View.INVISIBLE);
        ivNext9.setVisibility(View.INVISIBLE);
        ivNext10.setVisibility(View.INVISIBLE);

    }

    /**
     * Builds a date-only picker (year, month and day wheels on; time wheels off), limited to a
     * fixed range of years and opened on a fixed default date. The chosen date is formatted as a
     * four-digit year, a two-digit month and a two-digit day joined by hyphens, then passed to
     * updateProperty with edit type 7.
     */
    private void initBirthdayPicker() {
        //控制时间范围
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here is January; each bound is the first day of its
        // year.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2017, 0, 1);

        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(1970, 0, 1);

        //时间选择器
        birthdayPicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String time = sdf.format(date);

                presenter.updateProperty(time);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("选择出生日期")
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .build();

    }


    /**
     * Free-text dialog used for the "其他" industry choice. Input that is empty after trimming keeps
     * the dialog open and shows a toast. Otherwise the untrimmed text is sent to updateProperty
     * and the dialog closes. Each call creates a new dialog and replaces the field.
     */
    private void showInputDialog() {
        inputDialog = new InputDialog(this);
        inputDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputDialog.dismiss();
            }
        });
        inputDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = inputDialog.getInput();
                if (!TextUtils.isEmpty(input.trim())) {

                    presenter.updateProperty(input);
                    inputDialog.dismiss();

                } else {
                    showToast("请输入内容");
                }
            }
        });
        inputDialog.show();
    }

    /**
     * Phone editing goes to a separate activity in binding mode instead of the edit fragment.
     * onActivityResult treats a reply with result code 1 and a "text" extra as the new number.
     */
    private void startBindPhone() {

        Intent intent = new Intent(this, ForgetPwdActivity.class);
        intent.putExtra("IsBinding", true);
        startActivityForResult(intent, SettingFragment.REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_info_detial;
    }

    /**
     * Asks the camera app to write the full-size photo to tempPhotoPath and to reply with request
     * 1001. It relies on cacheDir, which initData sets only in edit mode, and is reached through
     * onPermissionGranted.
     */
    private void takePhoto() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        tempPhotoPath = String.format("%s/%s.jpg", cacheDir, "temp");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(tempPhotoPath)));
        startActivityForResult(intent, 1001);
    }

    /**
     * Launches by user id; with no UserData, initData asks the presenter to load the profile.
     */
    public static void start(Activity activity, boolean readOnly, int uid, boolean showRight, int fromType) {
        Intent intent = new Intent(activity, InfoDetailActivity.class);
        intent.putExtra("readOnly", readOnly);
        intent.putExtra("UID", uid);
        intent.putExtra("ShowRight", showRight);
        intent.putExtra("FromType", fromType);
        activity.startActivity(intent);
    }

    /**
     * Launches with ready data; initView reads the user id from it, and initData shows it without
     * a load request.
     */
    public static void start(Activity activity, boolean readOnly, UserData userData, boolean showRight, int fromType) {
        Intent intent = new Intent(activity, InfoDetailActivity.class);
        intent.putExtra("readOnly", readOnly);
        intent.putExtra("data", userData);
        intent.putExtra("ShowRight", showRight);
        intent.putExtra("FromType", fromType);
        activity.startActivity(intent);
    }

    /**
     * Shows the freshly cropped local file in the editable avatar view with the second loader and
     * without placeholders; the upload has already been requested by then.
     */
    private void loadAvatar(String path) {

        userImageLoader.loadImage(this, GlideImageConfig.newBuilder()
                .setUrl(path)
                .setImageView(mineAvatar)
                .build());
    }

    @Override
    public void hideLoading() {
        super.dismissProgressDialog();
    }

    @Override
    protected void initView() {

        Intent intent = getIntent();
        if (intent != null) {
            readOnly = intent.getBooleanExtra("readOnly", false);
            showRight = intent.getBooleanExtra("ShowRight", false);

            userData = intent.getParcelableExtra("data");
            // UserData takes priority over "UID": a passed UserData with id 42 yields 42. With
            // neither extra, userId is -1.
            userId = userData != null ? userData.getUserId() : intent.getIntExtra("UID", -1);
            fromType = intent.getIntExtra("FromType", -1);
        }
        // Read-only mode turns the screen into a friend card. The status bar is transparent with
        // the layout drawn under it, and a second toolbar shows a white back icon and title. The
        // base toolbar and the editable head row are hidden, and the delete button is shown.
        if (readOnly) {
            tvLeft2.setImageResource(R.drawable.icon_back_whitle);
            tvCenter2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            toolBar2.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.transparent));
            tvCenter2.setText("好友信息");
            setStatusBarTransparent();
            hideNextIcons();
            userInfoHead.setVisibility(View.VISIBLE);
            topLine.setVisibility(View.GONE);
            toolBar.setVisibility(View.GONE);
            mineHead.setVisibility(View.GONE);
            deleteFriend.setVisibility(View.VISIBLE);
            deleteFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteConfirm();
                }
            });
            // Without showRight the chat button keeps its layout state and gets no listener. The
            // chat screen itself is started in onChatOpened.
            if (showRight) {
                tvChat.setVisibility(View.VISIBLE);
                tvChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.openChat(String.valueOf(userId));
                    }
                });
            }

            tvLeft2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        } else {
            toolBar.setTitleText("个人信息");
        }
    }

    @Override
    protected void initData() {
        // Passed data is shown at once; otherwise the presenter is asked to load the profile for
        // userId.
        if (userData == null) {
            presenter.loadUserInfo(userId);
        } else {
            showUserInfo(userData);
        }
        // Picker data and the cache folder are only needed for editing. onClick checks the flags
        // set through setCityDataLoaded and setSectorsLoaded before opening either picker.
        if (!readOnly) {
            presenter.loadCityData();
            presenter.loadIndustries();
            File dir = new File(CacheUtils.getHeadImagePath());
            if (!dir.exists()) {
                dir.mkdirs();
            }

            cacheDir = dir.toString();
        }
    }

    /**
     * Shows the storage-denied toast. It is called when album permission is refused.
     */
    public void showAlbumDenied() {
        ToastUtils.showToast("权限被拒绝,无法打开本地相册");
    }

    /**
     * Opens the system chooser over external images; the picked content Uri comes back with
     * request 1002.
     */
    public void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 1002);
    }

    /**
     * From Lollipop on, lets the layout extend under the status bar and makes the bar fully
     * transparent so the read-only header shows through. Older versions are left unchanged.
     */
    public void setStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(0x00000000);
        }
    }


    /**
     * Item 0 (camera) goes through the presenter's storage check, and the camera path continues in
     * onPermissionGranted. Item 1 (album) asks for storage permission directly with
     * PermissionHelper, then opens the album or shows the denial toast.
     */
    public void showAvatarPicker(Activity activity) {
        final String[] selectItems = new String[]{"拍照", "相册"};

        new AlertDialog.Builder(activity)
                .setItems(selectItems, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        switch (which) {
                            case 0:
                                presenter.checkStoragePermission();
                                break;
                            case 1:
                                PermissionHelper.requestStoragePermission(new PermissionHelper.PermissionCallback() {
                                    @Override
                                    public void onGranted() {
                                        openAlbum();
                                    }

                                    @Override
                                    public void onDenied() {
                                        showAlbumDenied();
                                    }
                                }, getRxPermissions(), InfoDetailActivity.this, presenter.getErrorHandler());
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Sends the image to the crop action, reply request 1003. The 200 by 200 output comes back
     * inline as a bitmap because "return-data" is set. The aspect ratio is 1:1, except when the
     * manufacturer string matches the checked name, where a different aspect pair is passed.
     */
    public void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX/aspectY 为裁剪比例，outputX/outputY 为输出图片大小
        if (Build.MANUFACTURER.contains("HUAWEI")) {
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
            Log.d("super", "这个是华为手机----");
        } else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }

        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 1003);
    }

    /**
     * Builds the Dagger component from the app component and a module built around this activity,
     * then injects this activity.
     */
    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerInfoDetailComponent
                .builder()
                .setAppComponent(appComponent)
                .setModule(new InfoUpdateModule(this))
                .build()
                .inject(this);
    }

    /**
     * A null info leaves the screen untouched. Otherwise it fills every text row and loads the
     * avatar, with placeholder and error images, into the header view in read-only mode or the
     * editable view otherwise. Both avatar views open the full image on tap, and the name is kept
     * for the chat title.
     */
    @Override
    public void showUserInfo(UserData info) {
        if (info != null) {
            headImageLoader.loadImage(this, GlideImageConfig.newBuilder()
                    .setUrl(info.getUserAvatar())
                    .setPlaceholderResId(R.drawable.mine_head)
                    .setErrorResId(R.drawable.mine_head)
                    .setImageView(readOnly ? userAvatar : mineAvatar)
                    .build());
            displayName = info.getUserName();
            userName.setText(displayName);
            userClass.setText(info.getClassName());


            company.setText(info.getChCompany());
            position.setText(info.getChPosition());
            address.setText(info.getChRegion());
            industry.setText(info.getChIndustry());
            phoneNumber.setText(info.getUserPhone());
            wechat.setText(info.getWechatNum());
            birthday.setText(info.getBrithDate());
            email.setText(info.getUserEmail());
            postCode.setText(info.getPostcode());
            addressDetial.setText(info.getPostalAddress());

            View.OnClickListener l = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HeadImageViewActivity.start(InfoDetailActivity.this, info.getUserAvatar());
                }
            };
            userAvatar.setOnClickListener(l);
            mineAvatar.setOnClickListener(l);
        }
    }

    /**
     * Update callback that branches on editType. Text edits (0, 2, 3, 4, 9, 10) set their row,
     * then onBackPressed pops the edit fragment. Picker edits (5, 6, 7) set their row and return,
     * because no fragment was added. The avatar (8) only shows a toast and sets RESULT_OK. A
     * wechat change is also stored under "wechatNum" and flags SettingFragment to refresh.
     */
    @Override
    public void showMessage(String message) {

        switch (editType) {
            case 0:
                wechat.setText(message);
                SpUtil.put(ToastUtils.getContext(), "wechatNum", message);
                SettingFragment.wechatNeedRefresh = true;
                break;
            case 2:
                email.setText(message);
                break;
            case 3:
                company.setText(message);
                break;
            case 4:
                position.setText(message);
                break;
            case 5:
                industry.setText(message);
                return;
            case 6:
                address.setText(message);
                return;
            case 7:
                birthday.setText(message);
                return;
            case 8:
                showToast(message);
                setResult(Activity.RESULT_OK);
                return;
            case 9:
                addressDetial.setText(message);
                break;
            case 10:
                postCode.setText(message);

                break;
        }


        // For a type with no case, such as -1, this is the only effect. When no fragment is on the
        // back stack, it closes the activity.
        onBackPressed();
    }

    /**
     * 展示城市列表
     */
    @Override
    public void showCityData(ArrayList<CityJsonBean> provinces, ArrayList<ArrayList<String>> cities, ArrayList<ArrayList<ArrayList<String>>> districts) {
        // Stores the references as they are; only showCityPicker reads them. Readiness is
        // signalled separately through setCityDataLoaded.
        provinceList = provinces;
        cityList = cities;
        districtList = districts;
    }

    @Override
    public void showIndustryData(List<IndustryData> industryDataList, ArrayList<ArrayList<String>> subIndustrys) {
        this.industryList = industryDataList;
        this.subIndustryList = subIndustrys;
    }

    /**
     * Uses this activity's userId and displayName rather than openedId, so the one-to-one chat
     * opens with the person shown here; fromType is passed along.
     */
    @Override
    public void onChatOpened(String openedId) {
        //打开聊天界面
        ChatActivity.start(this, String.valueOf(userId), TIMConversationType.C2C, displayName, false, fromType);
    }

    @Override
    public com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions() {
        // Handed to PermissionHelper for the album permission request.
        return rxPermissions;
    }

    /**
     * 设置城市数据是否已加载
     */
    @Override
    public void setCityDataLoaded(boolean cityDataLoaded) {
        this.cityDataLoaded = cityDataLoaded;
    }

    @Override
    public void setSectorsLoaded(boolean industryLoaded) {
        // Industry counterpart of setCityDataLoaded; onClick opens the industry picker only after
        // this has been set true.
        this.industryLoaded = industryLoaded;

    }

    @Override
    public void onPermissionGranted() {
        takePhoto();
    }

    /**
     * 点击空白处隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each ACTION_DOWN, hides the soft keyboard when KeyboardUtils reports that the touch
        // lies outside the focused view. The event is then always passed on, so taps still reach
        // their targets.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.isTouchOutside(v, ev)) {
                KeyboardUtils.hideKeyboard(v.getWindowToken(), this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onPermissionDenied() {
        // Camera-path denial message; the album path uses showAlbumDenied instead.
        ToastUtils.showToast("权限被拒绝,无法打开相机");

    }


    @Override
    public void showToast(String content) {
        ToastUtils.showToast(content);
    }


    /**
     * Chains the photo flow: camera (1001) and album (1002) both feed cropImage, and the crop
     * (1003) yields the final bitmap. Any non-OK result stops the chain, except result code 1,
     * which is handled as a returned phone number.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            Uri uri;
            switch (requestCode) {
                case 1001://打开相机操作
                    // The photo is read from tempPhotoPath, where takePhoto asked the camera to
                    // write it, rather than from data.
                    uri = Uri.fromFile(new File(tempPhotoPath));
                    cropImage(uri);
                    break;
                case 1002://相册操作
                    Log.d("super", data.getData().toString());
                    uri = data.getData();
                    cropImage(uri);
                    break;
                case 1003://裁剪图片
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        // The crop returns its bitmap in the "data" extra because cropImage set
                        // "return-data".
                        Bitmap head = extras.getParcelable("data");
                        if (head != null) {
                            // Recreates the folder if it no longer exists before the file is
                            // written.
                            File dir = new File(CacheUtils.getHeadImagePath());
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }
                            //图片存放路径
                            cacheDir = dir.toString();
                            // A name such as <cacheDir>/<millis>headPic.jpg keeps each crop
                            // distinct from earlier crops and from temp.jpg.
                            headPicPath = String.format("%s/%s.jpg", cacheDir, System.currentTimeMillis() + "headPic");
                            //调用工具类压缩的 bitmap 图片
                            BitmapUtils.saveBitmap(head, headPicPath, Bitmap.Config.RGB_565, Bitmap.CompressFormat.JPEG);
                            presenter.uploadHeadImage(headPicPath);
                            //显示图片
                            loadAvatar(headPicPath);
                        }
                    }
                    break;
            }
        } else if (resultCode == 1) {
            // Writes the returned number to the row and to the "PhoneNum" preference, and flags
            // SettingFragment to refresh its phone display.
            if (phoneNumber != null && data != null) {
                phoneNumber.setText(data.getStringExtra("text"));
                SpUtil.put(ToastUtils.getContext(), "PhoneNum", data.getStringExtra("text"));
                SettingFragment.phoneNeedRefresh = true;

            }


        }
    }

    /**
     * Routes taps on the editable rows. Phone, avatar, industry, region and birthday start their
     * own flows and return. The six remaining text rows fall through to the shared edit fragment
     * with the row's current text, a title and editType. setPropertyType runs before any picker or
     * fragment opens, because the later updateProperty calls carry only the value.
     */
    @OnClick({R.id.mine_head, R.id.my_wechat, R.id.my_phone_num, R.id.my_postcode, R.id.my_company, R.id.my_position, R.id.my_industry, R.id.my_address, R.id.my_address_detial, R.id.my_birthday, R.id.my_email})
    public void onClick(View view) {
        // In read-only mode, taps on any bound row are ignored.
        if (readOnly) return;
        // Reset so that a code from an earlier edit does not reach showMessage for a tap that sets
        // none, such as the phone row.
        editType = -1;
        String content = "";
        String title = "";
        switch (view.getId()) {
            case R.id.mine_head:
                editType = 8;
                presenter.setPropertyType(editType);
                showAvatarPicker(this);
                return;
            case R.id.my_phone_num:
                startBindPhone();
                return;
            case R.id.my_wechat:
                content = wechat.getText().toString();

                editType = 0;
                title = "微信";
                break;
            case R.id.my_company:
                content = company.getText().toString();
                editType = 3;
                title = "单位";
                break;
            case R.id.my_position:
                content = position.getText().toString();
                editType = 4;
                title = "职务";
                break;
            case R.id.my_industry:
                editType = 5;
                if (industryLoaded) {
                    presenter.setPropertyType(editType);
                    showIndustryPicker();
                } else {
                    showToast("正在加载行业数据");
                }

                return;
            case R.id.my_address:
                editType = 6;
                if (cityDataLoaded) {
                    presenter.setPropertyType(editType);
                    showCityPicker();
                } else {
                    showToast("正在加载城市数据");
                }
                return;
            case R.id.my_address_detial:
                content = addressDetial.getText().toString();
                editType = 9;
                title = "通讯地址";
                break;
            case R.id.my_birthday:
                editType = 7;
                presenter.setPropertyType(editType);
                if (birthdayPicker == null) {
                    initBirthdayPicker();
                }
                birthdayPicker.show();
                return;
            case R.id.my_email:
                content = email.getText().toString();

                editType = 2;
                title = "邮箱";
                break;

            case R.id.my_postcode:
                content = postCode.getText().toString();

                editType = 10;
                title = "邮政编码";
                break;
        }

        presenter.setPropertyType(editType);

        // A fragment that is already added cannot be added again or have its arguments replaced,
        // so a second tap while editing does nothing. The fragment is added over
        // android.R.id.content and put on the back stack, so onBackPressed in showMessage removes
        // it.
        if (!infoUpdateFragment.isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putString("Content", content);
            bundle.putString("TITLE", title);
            bundle.putInt("type", editType);
            infoUpdateFragment.setArguments(bundle);

            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.addToBackStack("infoUpdateFragment");
            transaction.add(android.R.id.content, infoUpdateFragment, "infoDetialFragment").commit();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the head-image cache folder together with temp.jpg and any cropped avatars.
        CacheUtils.deleteRecursively(cacheDir);
    }

    @Override
    public void showLoading() {
        super.showLoadingDialog();
    }

    @Override
    public void onFriendStateChanged() {
        // After a delete, flags the screen the user came from to refresh, either the 我的好友 list or
        // the 校友风采 detail. It then finishes with RESULT_OK.
        if (fromType == EnumValues.FromType.我的好友.value) {
            MyFriendsActivity.needsRefresh = true;
            setResult(Activity.RESULT_OK);
        }
        if (fromType == EnumValues.FromType.校友风采.value) {
            StylesDetailFragment.friendsChanged = true;
        }
        setResult(Activity.RESULT_OK);
        finish();
    }
}
