/*
 * Tests the group chat screen for the self-built group 401. openGroup fills the intent extras the
 * way the group list does, including a BuildGroupBean, and builds the activity. One test sends a
 * message and reads the group conversation back through ChatConversation. The other opens the
 * notice page, goes to the group home, publishes an announcement and deletes it again. Setup
 * deletes the group conversation, so the last message seen is the one sent here.
 */
package com.privetia.tsinghuaeclass.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;
import com.privetia.tsinghuaeclass.bean.BuildGroupBean;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.im.model.ChatConversation;
import com.privetia.tsinghuaeclass.mygroup.ui.ApplyGroupFragment;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.presentation.event.MessageEvent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GroupChatActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void login() throws Exception {
        MessageEvent.getInstance().clear();
        TestServer.login("zhangwei", "Abc@12345");
        TIMManager.getInstance().deleteConversation(TIMConversationType.Group, "401");
    }

    /** The self-built group 周末登山群 that zhangwei runs, opened as its list opens it. */
    private static GroupChatActivity openGroup() {
        BuildGroupBean group = new BuildGroupBean();
        group.setBuildId(401);
        group.setAdminId(1);
        group.setBuildName("周末登山群");
        group.setUserNum("2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupChatActivity.class);
        // identify is an int extra here, whereas ChatActivity.start's intent carried the peer as a
        // String.
        intent.putExtra("identify", 401);
        intent.putExtra("ShowGroupUser", true);
        intent.putExtra("FromType", EnumValues.FromType.群聊.value);
        intent.putExtra("GROUPTYPE", EnumValues.GroupType.自建群.value);
        intent.putExtra("data", group);
        intent.putExtra("TITLE", group.getBuildName());
        return Robolectric.buildActivity(GroupChatActivity.class, intent).setup().get();
    }

    @Test
    public void theGroupChatSendsToTheGroupListedByItsTitle() {
        GroupChatActivity group = openGroup();
        ChatActivityTest.send(group, "大家好");
        // Wrapping the SDK conversation in ChatConversation gives what the conversation list would
        // show. The summary must be the message just sent, and the name must equal the TITLE
        // extra.
        ChatConversation listed = new ChatConversation(TIMManager.getInstance().getConversation(TIMConversationType.Group, "401"));
        assertEquals("大家好", listed.getLastMessageSummary());
        assertEquals("周末登山群", listed.getName());
    }

    @Test
    public void anAnnouncementIsPublishedFromTheGroupHomeAndDeleted() throws Exception {
        GroupChatActivity group = openGroup();
        ((android.support.v4.view.ViewPager) group.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView notices = group.findViewById(R.id.rlv);
        TestServer.await(() -> notices.getAdapter() != null && notices.getAdapter().getItemCount() == 1);

        group.findViewById(R.id.tv_right).performClick();
        TestServer.await(() -> group.applyGroupFragment.isAdded());
        ApplyGroupFragment home = group.applyGroupFragment;
        // The publish entry is the home fragment's own toolbar right button, distinct from the
        // activity's, which opened the home.
        home.toolBar.findViewById(R.id.tv_right).performClick();
        TestServer.await(() -> group.getSupportFragmentManager().findFragmentByTag("publishAnnouncementFragment") != null);
        PublishAnnouncementFragment publish = (PublishAnnouncementFragment) group.getSupportFragmentManager()
                .findFragmentByTag("publishAnnouncementFragment");
        ((EditText) publish.getView().findViewById(R.id.et_content)).setText("周日改为十点集合");
        publish.getView().findViewById(R.id.btn_publish).performClick();
        // Publishing must grow the list to 2. Measure and layout are then run by hand at 1000 by
        // 2000, so the RecyclerView has child views for getChildAt to return.
        TestServer.await(() -> notices.getAdapter().getItemCount() == 2);
        notices.measure(0, 0);
        notices.layout(0, 0, 1000, 2000);
        TextView first = notices.getChildAt(0).findViewById(R.id.content);
        // The new announcement is the first child, so the list shows newest first.
        assertEquals("周日改为十点集合", first.getText().toString());

        // Deleting through the first row's button brings the count back to 1, the notice that was
        // there before.
        notices.getChildAt(0).findViewById(R.id.delete).performClick();
        TestServer.await(() -> notices.getAdapter().getItemCount() == 1);
        assertTrue(notices.getAdapter().getItemCount() == 1);
    }
}
