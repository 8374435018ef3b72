/*
 * Binds the views of a MineFragment's layout to the fragment's fields, and routes clicks on ten
 * LinearLayout rows to the fragment's single onClick method. The constructor looks up every view
 * by resource id and fails if one is missing or of the wrong type. It also keeps each clickable
 * row in a private field so that unbind can later clear its listener. unbind nulls the fragment's
 * view fields and detaches every listener, and a second call throws.
 */
package com.privetia.tsinghuaeclass.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MineFragment target;

  /**
   * Each of these ten View fields keeps one clickable row so unbind can remove its listener; the
   * fragment's own field for the row is nulled separately.
   */
  private View myInfoView;

  private View myCourseView;

  private View mySportView;

  private View myActivityView;

  private View myLivingView;

  private View myGroupView;

  private View myFriendsView;

  private View myMessageView;

  private View myCollectionView;

  private View myBlacklistView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if user_avatar is absent from source or is not an ImageView,
    // so a layout change shows up here rather than as a later null or cast error.
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    // Clickable rows are looked up with findRequiredView and then castView because the same raw
    // view is both stored in the fragment's field and given a listener. The description string
    // names both, for the error message.
    view = Utils.findRequiredView(source, R.id.my_info, "field 'myInfo' and method 'onClick'");
    target.myInfo = Utils.castView(view, R.id.my_info, "field 'myInfo'", LinearLayout.class);
    myInfoView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, then calls
    // doClick. All ten rows forward to the same target.onClick, which must tell them apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_course, "field 'myCourse' and method 'onClick'");
    target.myCourse = Utils.castView(view, R.id.my_course, "field 'myCourse'", LinearLayout.class);
    myCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_sport, "field 'mySport' and method 'onClick'");
    target.mySport = Utils.castView(view, R.id.my_sport, "field 'mySport'", LinearLayout.class);
    mySportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_activity, "field 'myActivity' and method 'onClick'");
    target.myActivity = Utils.castView(view, R.id.my_activity, "field 'myActivity'", LinearLayout.class);
    myActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_living, "field 'myLiving' and method 'onClick'");
    target.myLiving = Utils.castView(view, R.id.my_living, "field 'myLiving'", LinearLayout.class);
    myLivingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_group, "field 'myGroup' and method 'onClick'");
    target.myGroup = Utils.castView(view, R.id.my_group, "field 'myGroup'", LinearLayout.class);
    myGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_friends, "field 'myFriends' and method 'onClick'");
    target.myFriends = Utils.castView(view, R.id.my_friends, "field 'myFriends'", LinearLayout.class);
    myFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_message, "field 'myMessage' and method 'onClick'");
    target.myMessage = Utils.castView(view, R.id.my_message, "field 'myMessage'", LinearLayout.class);
    myMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collection, "field 'myCollection' and method 'onClick'");
    target.myCollection = Utils.castView(view, R.id.my_collection, "field 'myCollection'", LinearLayout.class);
    myCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_blacklist, "field 'myBlacklist' and method 'onClick'");
    target.myBlacklist = Utils.castView(view, R.id.my_blacklist, "field 'myBlacklist'", LinearLayout.class);
    myBlacklistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // msgNum and userClass are display-only, so they get no listener and no saved View field.
    target.msgNum = Utils.findRequiredViewAsType(source, R.id.new_message_num, "field 'msgNum'", TextView.class);
    target.userClass = Utils.findRequiredViewAsType(source, R.id.user_class, "field 'userClass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local so the field can be cleared first; the null check makes a second
    // unbind throw instead of silently doing nothing.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to views of a layout that may be
    // gone.
    target.userAvatar = null;
    target.userName = null;
    target.myInfo = null;
    target.myCourse = null;
    target.mySport = null;
    target.myActivity = null;
    target.myLiving = null;
    target.myGroup = null;
    target.myFriends = null;
    target.myMessage = null;
    target.myCollection = null;
    target.myBlacklist = null;
    target.msgNum = null;
    target.userClass = null;

    // The anonymous listeners capture target, so each is removed from its row; otherwise a row
    // view that outlives the binding would keep the fragment reachable.
    myInfoView.setOnClickListener(null);
    myInfoView = null;
    myCourseView.setOnClickListener(null);
    myCourseView = null;
    mySportView.setOnClickListener(null);
    mySportView = null;
    myActivityView.setOnClickListener(null);
    myActivityView = null;
    myLivingView.setOnClickListener(null);
    myLivingView = null;
    myGroupView.setOnClickListener(null);
    myGroupView = null;
    myFriendsView.setOnClickListener(null);
    myFriendsView = null;
    myMessageView.setOnClickListener(null);
    myMessageView = null;
    myCollectionView.setOnClickListener(null);
    myCollectionView = null;
    myBlacklistView.setOnClickListener(null);
    myBlacklistView = null;
  }
}
