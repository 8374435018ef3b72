/*
 * Lets a user write and publish a group announcement of at most 100 characters. Group id and type
 * come from the fragment arguments. The publish button hides the keyboard and sends the trimmed
 * text through the injected presenter. A text watcher keeps a live counter and trims input past
 * the limit. On success the host, when it is GroupChatActivity, refreshes its announcements, and
 * the screen goes back.
 */
package com.privetia.tsinghuaeclass.im.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.privetia.basemodule.application.BaseFragment;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.component.PublishAnnouncementComponentImpl;
import com.privetia.tsinghuaeclass.di.factory.ContactModule;
import com.privetia.tsinghuaeclass.notice.contract.PushNoticeView;
import com.privetia.tsinghuaeclass.notice.presenter.PushNoticePresenter;
import com.privetia.tsinghuaeclass.utils.KeyboardUtils;

public class PublishAnnouncementFragment extends BaseFragment<PushNoticePresenter> implements PushNoticeView {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.btn_publish)
    Button btnPublish;

    /**
     * Read from the "groupId" and "GROUPTYPE" arguments, and 0 when no arguments were given. Both
     * are sent to the presenter as strings.
     */
    private int groupId;
    private int groupType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_public_announcenment;
    }

    @Override
    protected void initData() {
        if (getArguments() != null){
           groupId = getArguments().getInt("groupId");
           groupType = getArguments().getInt("GROUPTYPE");
        }
        toolBar.setTitleText("发布公告");
    }

    @Override
    protected void initView(View view) {
        btnPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden through the focused view's window token, and only when
                // some view has focus.
                View currentFocus = getActivity().getCurrentFocus();
                if (currentFocus != null) {
                    KeyboardUtils.hideKeyboard(currentFocus.getWindowToken(), getActivity());
                }
                // Trimming means whitespace-only input counts as empty and shows a toast instead
                // of sending a request.
                String announcement = etContent.getText().toString().trim();
                if (!TextUtils.isEmpty(announcement)){
                    presenter.pushNotice(String.valueOf(groupId),String.valueOf(groupType),announcement);
                }else {
                    showToast("请输入公告内容");
                }
            }
        });
        addContentWatcher();
    }

    /**
     * The counter shows the length before any trimming. When the text passes 100 characters, the
     * range from one before the cursor to the selection end is deleted, which for a single typed
     * character is that character. Setting the text again fires this watcher once more, so the
     * counter then shows the shortened length.
     */
    private void addContentWatcher() {
        etContent.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the latest text so afterTextChanged can test its length against the limit.
                temp = s;

            }

            @Override
            public void afterTextChanged(Editable s) {
                int wordNumber = s.length();
                tvNum.setText(wordNumber +"/100");
                selectionStart = etContent.getSelectionStart();
                selectionEnd = etContent.getSelectionEnd();
                if (temp.length() > 100) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    etContent.setText(s);
                    etContent.setSelection(tempSelection);//恢复光标位置
                }
            }
        });
    }

    /**
     * Builds the component from the app component and a ContactModule bound to this view, then
     * injects this fragment, which is how the presenter field gets its value.
     */
    @Override
    public void injectComponent(AppComponent appComponent) {
        PublishAnnouncementComponentImpl.builder()
                .setAppComponent(appComponent)
                .setModule(new ContactModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Clearing here discards any draft the framework restored. It also fires the watcher, which
     * resets the counter to "0/100".
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        etContent.setText("");
    }


    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    /**
     * Refreshes the announcements when the host is GroupChatActivity; the group's home is also
     * hosted by other screens.
     */
    @Override
    public void onPushSuccess() {
        if (getActivity() instanceof GroupChatActivity) ((GroupChatActivity)getActivity()).refreshAnnouncement();
        // Runs after the optional refresh, so the announcement list is updated before this screen
        // leaves.
        getActivity().onBackPressed();

    }

    @Override
    public void showLoading() {
        super.showLoading();
    }
}
