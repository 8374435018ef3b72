/*
 * Binds the views of an InfoDetailActivity layout to the activity's fields with ButterKnife, wires
 * click handling, and undoes all of it in unbind. The constructor looks up each id in source,
 * casts it to the field's type and stores it on target. Eleven row containers also get a
 * debouncing click listener that forwards to target.onClick, so that one method must tell the rows
 * apart by view id. The same eleven views are kept in this object's own fields so unbind can
 * detach their listeners. Construction must come before unbind, and unbind may run only once.
 */
package com.privetia.tsinghuaeclass.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privetia.basemodule.widgets.MyToolBar;
import com.privetia.tsinghuaeclass.R;

public class InfoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that null is how a second unbind call is detected.
   */
  private InfoDetailActivity target;

  /**
   * Each of these holds a view that was given a click listener, kept only so unbind can remove it;
   * the listener captures target, so leaving it attached would keep the activity reachable from
   * the view.
   */
  private View myCompanyClickView;
  private View myPositionClickView;
  private View myIndustryClickView;
  private View myAddressClickView;
  private View myPhoneNumClickView;
  private View myWechatClickView;
  private View myBirthdayClickView;
  private View myEmailClickView;
  private View myAddressDetailClickView;
  private View myPostcodeClickView;
  private View mineHeadClickView;

  /**
   * Must run on the main thread; it fails on the first id that is missing from source, or whose
   * view is not of the requested type, and names the field in the message.
   */
  @UiThread
  public InfoDetailActivity_ViewBinding(InfoDetailActivity target, View source) {
    // Stored so that unbind can later clear the fields of this same activity.
    this.target = target;

    // Reused for every clickable row: each row is looked up once as a plain View, cast into the
    // typed field, remembered for unbind, then given its listener.
    View view;
    // Each row pairs a TextView that shows the value with a LinearLayout container that takes the
    // tap; the same pattern repeats for position, industry, address, phone, wechat, birthday,
    // email, address detail and post code.
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_company, "field 'myCompany' and method 'onClick'");
    target.myCompany = Utils.castView(view, R.id.my_company, "field 'myCompany'", LinearLayout.class);
    myCompanyClickView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_position, "field 'myPosition' and method 'onClick'");
    target.myPosition = Utils.castView(view, R.id.my_position, "field 'myPosition'", LinearLayout.class);
    myPositionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.industry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'industry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_industry, "field 'myIndustry' and method 'onClick'");
    target.myIndustry = Utils.castView(view, R.id.my_industry, "field 'myIndustry'", LinearLayout.class);
    myIndustryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_address, "field 'myAddress' and method 'onClick'");
    target.myAddress = Utils.castView(view, R.id.my_address, "field 'myAddress'", LinearLayout.class);
    myAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_phone_num, "field 'myPhoneNum' and method 'onClick'");
    target.myPhoneNum = Utils.castView(view, R.id.my_phone_num, "field 'myPhoneNum'", LinearLayout.class);
    myPhoneNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.wechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'wechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_wechat, "field 'myWechat' and method 'onClick'");
    target.myWechat = Utils.castView(view, R.id.my_wechat, "field 'myWechat'", LinearLayout.class);
    myWechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_birthday, "field 'myBirthday' and method 'onClick'");
    target.myBirthday = Utils.castView(view, R.id.my_birthday, "field 'myBirthday'", LinearLayout.class);
    myBirthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_email, "field 'myEmail' and method 'onClick'");
    target.myEmail = Utils.castView(view, R.id.my_email, "field 'myEmail'", LinearLayout.class);
    myEmailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id and field are spelled addressDetial while the remembered view is
    // myAddressDetailClickView; the id and field names must match the layout and the activity
    // exactly as written.
    target.addressDetial = Utils.findRequiredViewAsType(source, R.id.address_detial, "field 'addressDetial'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_address_detial, "field 'myAddressDetial' and method 'onClick'");
    target.myAddressDetial = Utils.castView(view, R.id.my_address_detial, "field 'myAddressDetial'", LinearLayout.class);
    myAddressDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.postCode = Utils.findRequiredViewAsType(source, R.id.post_code, "field 'postCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_postcode, "field 'myPostcode' and method 'onClick'");
    target.myPostcode = Utils.castView(view, R.id.my_postcode, "field 'myPostcode'", LinearLayout.class);
    myPostcodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The views from here down are bound for display only and get no listener, except mineHead
    // below.
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userClass = Utils.findRequiredViewAsType(source, R.id.user_class, "field 'userClass'", TextView.class);
    // ivNext1 through ivNext10 are ten separate ImageView fields, each bound on its own with no
    // listener.
    target.ivNext1 = Utils.findRequiredViewAsType(source, R.id.iv_next1, "field 'ivNext1'", ImageView.class);
    target.ivNext2 = Utils.findRequiredViewAsType(source, R.id.iv_next2, "field 'ivNext2'", ImageView.class);
    target.ivNext3 = Utils.findRequiredViewAsType(source, R.id.iv_next3, "field 'ivNext3'", ImageView.class);
    target.ivNext4 = Utils.findRequiredViewAsType(source, R.id.iv_next4, "field 'ivNext4'", ImageView.class);
    target.ivNext5 = Utils.findRequiredViewAsType(source, R.id.iv_next5, "field 'ivNext5'", ImageView.class);
    target.ivNext6 = Utils.findRequiredViewAsType(source, R.id.iv_next6, "field 'ivNext6'", ImageView.class);
    target.ivNext7 = Utils.findRequiredViewAsType(source, R.id.iv_next7, "field 'ivNext7'", ImageView.class);
    target.ivNext8 = Utils.findRequiredViewAsType(source, R.id.iv_next8, "field 'ivNext8'", ImageView.class);
    target.ivNext9 = Utils.findRequiredViewAsType(source, R.id.iv_next9, "field 'ivNext9'", ImageView.class);
    target.ivNext10 = Utils.findRequiredViewAsType(source, R.id.iv_next10, "field 'ivNext10'", ImageView.class);
    target.deleteFriend = Utils.findRequiredViewAsType(source, R.id.delete_friend, "field 'deleteFriend'", Button.class);
    target.mineAvatar = Utils.findRequiredViewAsType(source, R.id.mine_avatar, "field 'mineAvatar'", ImageView.class);
    // mineHead is the eleventh and last clickable view, and it also routes to target.onClick.
    view = Utils.findRequiredView(source, R.id.mine_head, "field 'mineHead' and method 'onClick'");
    target.mineHead = Utils.castView(view, R.id.mine_head, "field 'mineHead'", LinearLayout.class);
    mineHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // topLine is stored as a plain View because no cast type is requested.
    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.userInfoHead = Utils.findRequiredViewAsType(source, R.id.user_info_head, "field 'userInfoHead'", LinearLayout.class);
    target.tvLeft2 = Utils.findRequiredViewAsType(source, R.id.tv_left_2, "field 'tvLeft2'", ImageView.class);
    target.tvCenter2 = Utils.findRequiredViewAsType(source, R.id.tv_center_2, "field 'tvCenter2'", TextView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right_2, "field 'tvRight2'", TextView.class);
    // MyToolBar comes from the base module; the cast fails if the layout uses a different toolbar
    // class.
    target.toolBar2 = Utils.findRequiredViewAsType(source, R.id.tool_bar_2, "field 'toolBar2'", MyToolBar.class);
    target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is cleared before any other work, so a second call
    // hits the null check and throws instead of clearing twice.
    InfoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's view references; activity code that touches
    // these fields after unbind sees null.
    target.company = null;
    target.myCompany = null;
    target.position = null;
    target.myPosition = null;
    target.industry = null;
    target.myIndustry = null;
    target.address = null;
    target.myAddress = null;
    target.phoneNumber = null;
    target.myPhoneNum = null;
    target.wechat = null;
    target.myWechat = null;
    target.birthday = null;
    target.myBirthday = null;
    target.email = null;
    target.myEmail = null;
    target.addressDetial = null;
    target.myAddressDetial = null;
    target.postCode = null;
    target.myPostcode = null;
    target.userAvatar = null;
    target.userName = null;
    target.userClass = null;
    target.ivNext1 = null;
    target.ivNext2 = null;
    target.ivNext3 = null;
    target.ivNext4 = null;
    target.ivNext5 = null;
    target.ivNext6 = null;
    target.ivNext7 = null;
    target.ivNext8 = null;
    target.ivNext9 = null;
    target.ivNext10 = null;
    target.deleteFriend = null;
    target.mineAvatar = null;
    target.mineHead = null;
    target.topLine = null;
    target.userInfoHead = null;
    target.tvLeft2 = null;
    target.tvCenter2 = null;
    target.tvRight2 = null;
    target.toolBar2 = null;
    target.tvChat = null;

    // The listeners are removed too, since each still references target. Every click view is
    // non-null here because the constructor either set all eleven or threw.
    myCompanyClickView.setOnClickListener(null);
    myCompanyClickView = null;
    myPositionClickView.setOnClickListener(null);
    myPositionClickView = null;
    myIndustryClickView.setOnClickListener(null);
    myIndustryClickView = null;
    myAddressClickView.setOnClickListener(null);
    myAddressClickView = null;
    myPhoneNumClickView.setOnClickListener(null);
    myPhoneNumClickView = null;
    myWechatClickView.setOnClickListener(null);
    myWechatClickView = null;
    myBirthdayClickView.setOnClickListener(null);
    myBirthdayClickView = null;
    myEmailClickView.setOnClickListener(null);
    myEmailClickView = null;
    myAddressDetailClickView.setOnClickListener(null);
    myAddressDetailClickView = null;
    myPostcodeClickView.setOnClickListener(null);
    myPostcodeClickView = null;
    mineHeadClickView.setOnClickListener(null);
    mineHeadClickView = null;
  }
}
