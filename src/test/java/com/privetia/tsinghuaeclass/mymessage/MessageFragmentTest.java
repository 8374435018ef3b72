/*
 * Drives the message screens against the test server: friend requests are accepted, refused or
 * blocked, and system notices are read and deleted. open clicks a menu row, stores the
 * RecyclerView in list and returns the adapter's data. row lays out that same view to reach a
 * holder, so open must run before row. The waits watch the returned list change in place after
 * each server reply.
 */
package com.privetia.tsinghuaeclass.mymessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.ContentTests;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;
import com.privetia.tsinghuaeclass.bean.ApplyMessageBean;
import com.privetia.tsinghuaeclass.bean.SystemMessageBean;
import com.privetia.tsinghuaeclass.mymessage.adapter.MessageAdapter;
import com.privetia.tsinghuaeclass.mymessage.ui.activity.MyMessageActivity;
import com.privetia.tsinghuaeclass.mymessage.ui.fragment.ApplyUserInfoDetailActivity;
import com.privetia.tsinghuaeclass.mymessage.ui.fragment.MessageDetailFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {
    private MyMessageActivity activity;
    /**
     * Set by open and read by row; it is null until open has run.
     */
    private RecyclerView list;

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void login() throws Exception {
        TestServer.login("zhangwei", "Abc@12345");
        activity = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
    }

    /**
     * The cast is unchecked: the caller's element type must match the list behind the clicked row.
     */
    private <T> List<T> open(int row) throws Exception {
        activity.findViewById(row).performClick();
        TestServer.await(() -> activity.findViewById(R.id.rlv) != null
                && ((RecyclerView) activity.findViewById(R.id.rlv)).getAdapter() != null);
        list = activity.findViewById(R.id.rlv);
        return ((MessageAdapter<T>) list.getAdapter()).getData();
    }

    private int firstPending(List<ApplyMessageBean> requests) {
        for (int i = 0; i < requests.size(); i++) {
            // A status of "0" marks a request still waiting; the tests expect "1" after accepting
            // and "2" after refusing.
            if ("0".equals(requests.get(i).getReqStatus())) return i;
        }
        // Fails with a clear message when nothing is waiting, instead of a later index error.
        throw new AssertionError("no pending request");
    }

    private RecyclerView.ViewHolder row(int position) {
        // Scrolling first brings a far position into range. The measure and layout then bind it,
        // since findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void acceptingARequestUpdatesItsRow() throws Exception {
        List<ApplyMessageBean> requests = open(R.id.verify_message);
        int position = firstPending(requests);
        row(position).itemView.findViewById(R.id.agree).performClick();
        // The wait watches the same list object the adapter holds, so the status change shows the
        // adapter's own data was updated.
        TestServer.await(() -> "1".equals(requests.get(position).getReqStatus()));

        // The holder is fetched again after the update instead of reusing the one clicked.
        TextView agree = row(position).itemView.findViewById(R.id.agree);
        assertEquals("已接受", agree.getText().toString());
    }

    @Test
    public void aNoticeIsOpenedMarkedReadAndDeleted() throws Exception {
        List<SystemMessageBean> notices = open(R.id.system_message);
        row(0).itemView.performClick();
        // Opening a notice marks it read, which shows up as its type turning 1 in the list data.
        TestServer.await(() -> notices.get(0).getType() == 1);

        MessageDetailFragment detail = (MessageDetailFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("MessageDetailFragment");
        assertNotNull(detail);
        TextView content = detail.getView().findViewById(R.id.content);
        assertEquals(notices.get(0).getNoticeContent(), content.getText().toString());

        // Back closes the detail so the list is in front again before the delete.
        activity.onBackPressed();
        // The size is taken before deleting so the wait can expect exactly one fewer: 5 notices
        // must become 4.
        int count = notices.size();
        row(0).itemView.findViewById(R.id.delete).performClick();
        TestServer.await(() -> notices.size() == count - 1);
        assertEquals(count - 1, list.getAdapter().getItemCount());
    }

    /** The detail screen hands the handled request's position and new state back to the list. */
    @Test
    public void refusingInTheDetailIsHandedBackToTheList() throws Exception {
        List<ApplyMessageBean> requests = open(R.id.verify_message);
        int position = firstPending(requests);
        row(position).itemView.performClick();
        // Tapping the row body, not one of its buttons, starts the detail activity for a result.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ApplyUserInfoDetailActivity.class.getName(), started.intent.getComponent().getClassName());

        ApplyUserInfoDetailActivity detail = Robolectric.buildActivity(ApplyUserInfoDetailActivity.class, started.intent)
                .setup().get();
        TextView name = detail.findViewById(R.id.user_name);
        // The name is filled in after setup, so the wait ends once any text appears.
        TestServer.await(() -> name.getText().length() > 0);
        assertEquals(requests.get(position).getReqUserName(), name.getText().toString());
        detail.findViewById(R.id.reject).performClick();
        TestServer.await(detail::isFinishing);

        Intent result = shadowOf(detail).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // The result carries the row's position, so the list knows which entry to update.
        assertEquals(position, result.getIntExtra("position", -1));
        // Routed under the original intent so the list's result handling runs; the status "2" and
        // the 已拒绝 label follow from it.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
        TestServer.await(() -> "2".equals(requests.get(position).getReqStatus()));
        assertTrue(((TextView) row(position).itemView.findViewById(R.id.agree)).getText().toString().contains("已拒绝"));
    }

    /** 拉黑 in the detail drops the request on the server: reopened, it is gone and no longer counted. */
    @Test
    public void blockingInTheDetailDropsTheRequestForGood() throws Exception {
        // wangfang and zhaolei ask chenjing to be friends; she blocks wangfang.
        for (String from : new String[] {"6", "3"}) {
            // The requests are sent straight through the API with signed parameters before the
            // receiving account logs in, so they are waiting when her list opens.
            HashMap<String, String> request = new HashMap<>();
            request.put("methodName", "modifyFriend");
            request.put("userId", from);
            request.put("friendId", "5");
            request.put("type", "0");
            ContentTests.api().postStateUpdate(Validator.signParams(request)).blockingFirst();
        }
        // The activity built in setup belongs to the earlier login, so a new one is built for the
        // receiving account.
        TestServer.login("chenjing", "Chen@2468");
        activity = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        TextView count = activity.findViewById(R.id.verify_count);
        TestServer.await(() -> count.length() > 0);
        // The badge is read before blocking so the check after reopening is relative: 4 waiting
        // must become 3.
        int pending = Integer.parseInt(count.getText().toString());
        List<ApplyMessageBean> requests = open(R.id.verify_message);
        int position = 0;
        while (requests.get(position).getReqUserId() != 3) position++;
        row(position).itemView.performClick();
        ApplyUserInfoDetailActivity detail = Robolectric.buildActivity(ApplyUserInfoDetailActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        // Blocking finishes the detail. No result is fed back here, because the check is made on a
        // fresh activity instead.
        detail.findViewById(R.id.black).performClick();
        TestServer.await(detail::isFinishing);

        // A new activity loads from the server, so the lower count and the missing request show
        // the drop was stored there.
        activity = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        TextView reopened = activity.findViewById(R.id.verify_count);
        TestServer.await(() -> reopened.length() > 0);
        assertEquals(String.valueOf(pending - 1), reopened.getText().toString());
        for (ApplyMessageBean q : this.<ApplyMessageBean>open(R.id.verify_message)) assertTrue(q.getReqUserId() != 3);
    }
}
