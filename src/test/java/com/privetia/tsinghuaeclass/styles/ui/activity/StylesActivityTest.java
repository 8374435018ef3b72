package com.privetia.tsinghuaeclass.styles.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.MyApplication;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;
import com.privetia.tsinghuaeclass.api2.OpenApiService;
import com.privetia.tsinghuaeclass.bean.ApplyMessageBean;
import com.privetia.tsinghuaeclass.course.ui.CourseActivityTest;
import com.privetia.tsinghuaeclass.im.ui.ChatActivity;
import com.privetia.tsinghuaeclass.im.ui.HeadImageViewActivity;

import java.util.HashMap;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StylesActivityTest {

    private StylesActivity activity;
    private RecyclerView list;

    @BeforeClass
    public static void server() {
        System.setProperty("app.server", TestServer.start().baseUrl());
    }

    @Before
    public void open() throws Exception {
        TestServer.login("zhangwei", "Abc@12345");
        activity = Robolectric.buildActivity(StylesActivity.class).setup().get();
        list = activity.findViewById(R.id.rlv);
        TestServer.await(() -> list.getAdapter() != null);
    }

    private String label(int position) {
        return ((TextView) CourseActivityTest.row(list, position).findViewById(R.id.collection)).getText().toString();
    }

    /** Opens the detail of the row and waits for the author's card. */
    private View detail(int position) throws Exception {
        View row = CourseActivityTest.row(list, position);
        String title = ((TextView) row.findViewById(R.id.styles_title)).getText().toString();
        row.performClick();
        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("stylesDetailFragment") != null);
        View detail = activity.getSupportFragmentManager().findFragmentByTag("stylesDetailFragment").getView();
        TextView shown = detail.findViewById(R.id.styles_title);
        TestServer.await(() -> title.equals(shown.getText().toString()));
        TextView button = detail.findViewById(R.id.add_friends);
        TestServer.await(() -> !"加好友".equals(button.getText().toString()) || button.hasOnClickListeners());
        return detail;
    }

    @Test
    public void listSearchAndFavouriteToggledBack() throws Exception {
        assertEquals(4, list.getAdapter().getItemCount());

        String before = label(0);
        String after = "收藏".equals(before) ? "已收藏" : "收藏";
        CourseActivityTest.row(list, 0).findViewById(R.id.collection_content).performClick();
        TestServer.await(() -> after.equals(label(0)));
        assertEquals(after, label(0));
        CourseActivityTest.row(list, 0).findViewById(R.id.collection_content).performClick();
        TestServer.await(() -> before.equals(label(0)));
        assertEquals(before, label(0));

        EditText input = activity.findViewById(R.id.search_et_input);
        input.setText("跨界");
        input.onEditorAction(3);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void detailWithTheAuthorsCardOpensChatWithAFriend() throws Exception {
        View detail = detail(1);
        assertEquals("从课堂到董事会", ((TextView) detail.findViewById(R.id.styles_title)).getText().toString());
        TextView button = detail.findViewById(R.id.add_friends);
        assertEquals("聊天", button.getText().toString());

        detail.findViewById(R.id.user_avatar).performClick();
        assertEquals(HeadImageViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        button.performClick();
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("4", chat.getStringExtra("identify"));
    }

    @Test
    public void aStyleWithAVideoShowsThePlayer() throws Exception {
        assertEquals(View.GONE, detail(1).findViewById(R.id.detail_player).getVisibility());
        activity.onBackPressed();
        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("stylesDetailFragment") == null);
        assertEquals(View.VISIBLE, detail(3).findViewById(R.id.detail_player).getVisibility());
    }

    @Test
    public void addFriendSendsARequestToTheAuthor() throws Exception {
        TextView button = detail(2).findViewById(R.id.add_friends);
        assertEquals("加好友", button.getText().toString());
        button.performClick();
        TestServer.await(() -> !button.isEnabled());
        assertFalse(button.isEnabled());

        HashMap<String, String> map = new HashMap<>();
        map.put("methodName", "getRequests");
        map.put("userId", "5");
        boolean received = false;
        for (ApplyMessageBean q : MyApplication.getInstance().getAppComponent().appEnvironment()
                .obtainService(OpenApiService.class).listApplyMessages(Validator.signParams(map)).blockingFirst().getData()) {
            received |= q.getReqUserId() == 1 && "0".equals(q.getReqStatus());
        }
        assertTrue(received);
    }
}
