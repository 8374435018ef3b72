/*
 * Lets a user file a leave request for one course. start passes the course as a parcelable "data"
 * extra. initView reads it, shows the name and class time, and wires up two rows that share one
 * time picker, a submit button, a 100-character limit on the reason and a keyboard-aware scroll.
 * The picker writes into startTimeValue or endTimeValue depending on pickerType, so each row sets
 * pickerType before showing the picker. Submit hands the times, reason and course id to the
 * presenter, and onLeaveSubmitted closes the screen with onBackPressed.
 */
package com.privetia.tsinghuaeclass.course.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.privetia.basemodule.application.BaseActivity;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.CourseData;
import com.privetia.tsinghuaeclass.component.DaggerLeaveComponent;
import com.privetia.tsinghuaeclass.di.factory.RepositoryModule;
import com.privetia.tsinghuaeclass.api.ReloadView;
import com.privetia.tsinghuaeclass.course.presenter.LeaveCoursePresenter;
import com.privetia.tsinghuaeclass.utils.DateUtils;
import com.orhanobut.logger.Logger;

import java.util.Calendar;
import java.util.Date;

public class LeaveActivity extends BaseActivity<LeaveCoursePresenter> implements ReloadView {
    @BindView(R.id.course_name)
    TextView courseName;
    @BindView(R.id.start_time)
    LinearLayout startTime;
    @BindView(R.id.end_time)
    LinearLayout endTime;
    @BindView(R.id.leave_cause)
    EditText leaveCause;
    @BindView(R.id.class_time)
    TextView classTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.send_leave)
    Button sendLeave;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.title_start_time)
    TextView titleStartTime;
    @BindView(R.id.title_end_time)
    TextView titleEndTime;
    @BindView(R.id.main)
    LinearLayout main;

    /**
     * The "data" key must match the one getParcelableExtra reads in initView.
     */
    public static void start(FragmentActivity from, CourseData course) {
        Intent intent = new Intent(from, LeaveActivity.class);
        intent.putExtra("data", course);
        from.startActivity(intent);
    }

    /**
     * Both time strings stay null until the matching row's picker is confirmed.
     */
    private String startTimeValue;
    private String endTimeValue;
    private CourseData course;
    private TimePickerView timePicker;

    /**
     * -1 means no row has been tapped yet, 2 means the start row and 1 means the end row.
     * onTimeSelect ignores any other value.
     */
    private int pickerType = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_leave_detial;
    }

    @Override
    protected void initView() {
        course = getIntent().getParcelableExtra("data");
        // With no course extra, the name and class time labels keep their layout text.
        if (null != course) {
            courseName.setText(course.getCourseName());
            classTime.setText(DateUtils.formatDateRange(course.getCourseStartTime(), course.getCourseEndTime()));
        }

        // Colours the last character of each title red, using the text already in the layout.
        highlightLastChar(titleEndTime, Color.RED);
        highlightLastChar(titleStartTime, Color.RED);
        startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerType = 2;
                // The picker is built on the first tap from either row and reused afterwards.
                if (timePicker == null) {
                    initTimePicker();
                }
                timePicker.show();
            }
        });
        endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerType = 1;
                if (timePicker == null) {
                    initTimePicker();
                }
                timePicker.show();

            }
        });
        sendLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever is current. Times that were never picked go as null, and the
                // reason is sent as typed.
                presenter.leaveCourse(startTimeValue, endTimeValue, leaveCause.getText().toString(), String.valueOf(course.getCourseId()));
            }
        });
        addCauseLengthLimit();
        moveAboveKeyboard();
    }

    // 键盘弹出时滚动布局，使提交按钮保持可见
    private void moveAboveKeyboard() {
        // The listener fires on every layout pass of main and re-checks the keyboard each time.
        main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                main.getWindowVisibleDisplayFrame(r);
                int[] location=new int[2];
                main.getLocationInWindow(location);
                // Keyboard height is how far main's bottom edge sits below the visible frame's
                // bottom. For example, with main at window y 0, a height of 1920 and a visible
                // bottom of 1100, the result is 820.
                int keyboardHeight = location[1]+main.getHeight() - r.bottom;
                Logger.d("布局高度"+main.getHeight());
                Logger.d("键盘高度"+keyboardHeight);
                Logger.d("可见区域底部"+r.bottom);
                // Any overlap of 100 px or less counts as no keyboard, and the scroll resets to 0.
                if (keyboardHeight > 100) {
                    int[] l=new int[2];
                    sendLeave.getLocationInWindow(l);
                    Logger.d("登录按钮位置"+l[1]);
                    // The layout scrolls only when the button's bottom is hidden, and it leaves a
                    // 15 dp gap. For example, a button bottom at 1500, a visible bottom of 1100
                    // and 15 dp equal to 45 px give sy = 445.
                    if (l[1] + sendLeave.getHeight() > r.bottom) {
                        int sy = l[1] + sendLeave.getHeight() + ToastUtils.dp2px(15.0F) - r.bottom;
                        main.scrollTo(0, sy);
                        Logger.d("滑动高度"+sy);
                    }
                } else {
                    main.scrollTo(0, 0);
                }
            }
        });
    }

    private void addCauseLengthLimit() {
        // temp holds the full new text from onTextChanged. afterTextChanged compares its length
        // with the 100-character limit.
        leaveCause.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//监听前的文本
            private int editStart;//光标开始位置
            private int editEnd;//光标结束位置
            private final int charMaxNum = 100;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int digitCount = editable.length();
                // The counter shows the current length against 100, for example "37/100".
                tvNum.setText(digitCount + "/100");
                editStart = leaveCause.getSelectionStart();
                editEnd = leaveCause.getSelectionEnd();
                // Over the limit, the range from one before the selection start to the selection
                // end is removed. For example, typing a 101st character with the cursor at 101
                // deletes range 100 to 101. Calling setText then runs this watcher again.
                if (temp.length() > charMaxNum) {
                    editable.delete(editStart - 1, editEnd);
                    int tempSelection = editEnd;
                    leaveCause.setText(editable);
                    leaveCause.setSelection(tempSelection);
                }
            }
        });

    }

    /**
     * The wheels show year through minute, with no seconds. The initial date is the course start
     * time, or the current time when parsing returns null. Calendar months are zero-based, so the
     * allowed range runs from February 1, 2013 to February 1, 2030, at the current time of day.
     */
    private void initTimePicker() {
        Calendar selectedDate = DateUtils.parseCalendar(course.getCourseStartTime());
        if (selectedDate == null) {
            selectedDate = Calendar.getInstance();
        }
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 1, 1);
        //时间选择器
        timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The label shows the date to the minute. The stored string uses yyyy/MM/dd
                // HH:mm:ss for submission.
                if (pickerType == 2) {
                    tvStartTime.setText(DateUtils.formatDateMinutes(date));
                    startTimeValue = DateUtils.formatDate(date, "yyyy/MM/dd HH:mm:ss");
                } else if (pickerType == 1) {
                    tvEndTime.setText(DateUtils.formatDateMinutes(date));
                    endTimeValue = DateUtils.formatDate(date, "yyyy/MM/dd HH:mm:ss");
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("选择时间")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .build();
    }

    /**
     * Only the final character is coloured. For example, a 5-character title gets red on index 4.
     * The text must not be empty.
     */
    private void highlightLastChar(TextView textView, int color) {
        String content = textView.getText().toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        // 设置高亮
        ssb.setSpan(new ForegroundColorSpan(color),
                content.length() - 1, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ssb);
    }

    @Override
    protected void initData() {
        toolBar.setTitleText("请假");
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the leave component from the app component and a RepositoryModule bound to this
        // activity. inject(this) fills the presenter field.
        DaggerLeaveComponent.builder().setAppComponent(appComponent).setModule(new RepositoryModule(this)).build().inject(this);
    }

    /**
     * No loading indicator is shown, so this hook and dismissLoading both do nothing.
     */
    public void showLoading2() {

    }

    public void dismissLoading() {

    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void onLeaveSubmitted() {
        // Closes the screen through the normal back path once a leave request is reported as
        // submitted.
        onBackPressed();
    }
}
