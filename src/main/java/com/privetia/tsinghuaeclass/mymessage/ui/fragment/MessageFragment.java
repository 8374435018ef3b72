/*
 * Shows one list of messages, either friend requests or system notices, chosen by an int read from
 * the fragment arguments under ListConfig.LIST_TYPE_KEY. initData asks the presenter of the
 * hosting MyMessageActivity to load that list. A MessageAdapter passed to setAdapter gets a
 * listener that routes row and button clicks back to the same presenter. Tapping a request opens
 * ApplyUserInfoDetailActivity with request code 101, and its result is forwarded to the presenter;
 * tapping a notice stacks a MessageDetailFragment over the activity content. Every presenter call
 * casts getActivity() to MyMessageActivity, so the fragment must be hosted by that activity.
 */
package com.privetia.tsinghuaeclass.mymessage.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.privetia.basemodule.application.BaseAdapter;
import com.privetia.basemodule.application.BaseFragment;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.ApplyMessageBean;
import com.privetia.tsinghuaeclass.bean.SystemMessageBean;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.config.ListConfig;
import com.privetia.tsinghuaeclass.mymessage.adapter.MessageAdapter;
import com.privetia.tsinghuaeclass.mymessage.ui.activity.MyMessageActivity;
import com.privetia.tsinghuaeclass.mymessage.ui.holder.MessageItemHolder;
import com.privetia.tsinghuaeclass.widgets.indexrecycleview.sideBar.TouchableRecyclerView;

public class MessageFragment extends BaseFragment {
    @BindView(R.id.rlv)
    TouchableRecyclerView rlv;
    @BindView(R.id.remind_title)
    TextView remindTitle;

    /**
     * Selects which of the two list kinds this fragment shows; it stays 0 when no arguments are
     * given, and then no branch in initData or the click handlers runs unless a MessageType value
     * is 0.
     */
    private int messageType;
    /**
     * Created on the first notice tap and reused afterwards, so this fragment only ever builds one
     * detail fragment instance.
     */
    private MessageDetailFragment detailFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.title_fragment_recycleview;
    }

    @Override
    protected void initData() {
        if (this.getArguments() != null) {
            messageType = this.getArguments().getInt(ListConfig.LIST_TYPE_KEY);
        }
        // Requests and notices use different presenter loaders and toolbar titles; any other type
        // loads nothing and sets no title here.
        if (messageType == EnumValues.MessageType.新的好友.value) {
            ((MyMessageActivity) getActivity()).presenter.loadRequests(messageType);
            toolBar.setTitleText("验证消息");
        } else if (messageType == EnumValues.MessageType.系统消息.value) {
            ((MyMessageActivity) getActivity()).presenter.loadNotices(messageType);
            toolBar.setTitleText("系统消息");
        }
    }

    @Override
    protected void initView(View view) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        ToastUtils.setupRecyclerView(rlv, manager);
        // When the list asks for open rows to be closed, the request goes to MessageItemHolder's
        // static list of swiped-open rows.
        rlv.setOnCloseAllOpenedItemListener(new TouchableRecyclerView.OnCloseAllOpenedItemListener() {
            @Override
            public void closeAllOpened() {
                MessageItemHolder.closeAllOpened();
            }
        });
    }

    @Override
    public void injectComponent(AppComponent appComponent) {

    }

    public void setAdapter(MessageAdapter adapter) {
        // A null adapter is ignored, which leaves any earlier adapter and its listener in place.
        if (adapter == null) {
            return;
        }
        rlv.setAdapter(adapter);
        adapter.setItemListener(new BaseAdapter.ItemListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                if (messageType == EnumValues.MessageType.新的好友.value) {
                    // The extras carry the requester id, the request id, the list position and two
                    // ints; onActivityResult later reads a position extra back from the result to
                    // tell the presenter which row was handled.
                    Intent intent = new Intent(getActivity(), ApplyUserInfoDetailActivity.class);
                    ApplyMessageBean applyMessage = (ApplyMessageBean) data;
                    intent.putExtra("UID", applyMessage.getReqUserId());
                    intent.putExtra("ReqId", applyMessage.getReqId());
                    intent.putExtra("position", position);
                    // Status and request type are turned into a String and parsed back, giving a
                    // boxed Integer extra whatever their declared type; a non-numeric value throws
                    // NumberFormatException.
                    intent.putExtra("type", Integer.valueOf(String.valueOf(applyMessage.getReqStatus())));
                    intent.putExtra("FromType", Integer.valueOf(String.valueOf(applyMessage.getReqType())));
                    startActivityForResult(intent, 101);
                } else if (messageType == EnumValues.MessageType.系统消息.value) {
                    if (detailFragment == null) {
                        detailFragment = new MessageDetailFragment();
                    }
                    // Skipped while the detail fragment is already attached, so a second tap
                    // before going back neither adds it again nor reports the notice again.
                    if (!detailFragment.isAdded()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("Content", ((SystemMessageBean) data).getNoticeContent());
                        detailFragment.setArguments(bundle);
                        bundle.putBoolean("ISMSG", true);
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        // The detail fragment covers the whole activity content and is pushed on
                        // the back stack, so Back removes it; the notice is then sent to the
                        // presenter with the 接受 state and the setNoticeState action.
                        transaction.add(android.R.id.content, detailFragment, "MessageDetailFragment")
                                .addToBackStack("MessageDetailFragment")
                                .commit();
                        ((MyMessageActivity) getActivity()).presenter.sendNoticeAction(position, EnumValues.RequestDealState.接受.value, "setNoticeState");
                    }
                }
            }

            @Override
            public void onItemChildClick(View view, int position, int id) {
                // Child clicks carry a ClickType value as id. For requests, 删除 and 同意 map to the
                // RequestDealState values 删除 and 接受. Notices handle only 删除, which is sent with
                // the deleteNotice action.
                if (messageType == EnumValues.MessageType.新的好友.value) {
                    if (id == EnumValues.ClickType.删除.value) {
                        ((MyMessageActivity) getActivity()).presenter.updateRequestStatus(position, EnumValues.RequestDealState.删除.value);
                    } else if (id == EnumValues.ClickType.同意.value) {
                        ((MyMessageActivity) getActivity()).presenter.updateRequestStatus(position, EnumValues.RequestDealState.接受.value);
                    }
                } else if (messageType == EnumValues.MessageType.系统消息.value) {
                    if (id == EnumValues.ClickType.删除.value) {
                        ((MyMessageActivity) getActivity()).presenter.sendNoticeAction(position, EnumValues.RequestDealState.删除.value, "deleteNotice");
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101: result of the friend request detail screen
        if (requestCode == 101) {
            // Only an OK result that carries data is forwarded; a missing extra arrives as -1 for
            // both type and position.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    int result = data.getIntExtra("type", -1);
                    int selectPosition = data.getIntExtra("position", -1);
                    ((MyMessageActivity) getActivity()).presenter.onItemHandled(selectPosition, result);
                }
            }
        }
    }


    /**
     * Each empty-state method makes remindTitle visible and gives it the fixed text for its list
     * kind.
     */
    public void showEmptyVerifyMessage() {
        remindTitle.setVisibility(View.VISIBLE);
        remindTitle.setText("暂无验证消息");
    }

    public void showEmptySystemMessage() {
        remindTitle.setVisibility(View.VISIBLE);
        remindTitle.setText("暂无系统消息");

    }
}
