/*
 * Drives the styles list and its detail page against the content test server through the
 * ContentTests helpers. open logs in and opens the screen, row and count read its list, and
 * started and screen read launched intents. detail taps a row and waits for the detail fragment
 * and the author's card; every detail test starts from it. The favourite test toggles twice, so
 * the server is left as it was found.
 */
package com.privetia.tsinghuaeclass.styles.ui.activity;

import static com.privetia.tsinghuaeclass.ContentTests.api;
import static com.privetia.tsinghuaeclass.ContentTests.count;
import static com.privetia.tsinghuaeclass.ContentTests.row;
import static com.privetia.tsinghuaeclass.ContentTests.screen;
import static com.privetia.tsinghuaeclass.ContentTests.sign;
import static com.privetia.tsinghuaeclass.ContentTests.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.privetia.tsinghuaeclass.ContentTests;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;
import com.privetia.tsinghuaeclass.bean.ApplyMessageBean;
import com.privetia.tsinghuaeclass.im.ui.ChatActivity;
import com.privetia.tsinghuaeclass.im.ui.HeadImageViewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StylesActivityTest {

    /**
     * Opened afresh in open() before each test.
     */
    private StylesActivity activity;

    @BeforeClass
    public static void server() {
        ContentTests.server();
    }

    @Before
    public void open() throws Exception {
        ContentTests.login();
        activity = ContentTests.open(StylesActivity.class);
    }

    private String collected() {
        // The favourite label of the first row, compared before and after each tap.
        return ((TextView) row(activity, 0).findViewById(R.id.collection)).getText().toString();
    }

    /** Opens the detail of the row and waits for it and the author's card. */
    private View detail(int position) throws Exception {
        // The title is read before the click so the detail can be matched to the row it came from.
        String title = ((TextView) row(activity, position).findViewById(R.id.styles_title)).getText().toString();
        row(activity, position).performClick();
        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("stylesDetailFragment") != null);
        View detail = activity.getSupportFragmentManager().findFragmentByTag("stylesDetailFragment").getView();
        TextView shown = detail.findViewById(R.id.styles_title);
        TextView button = detail.findViewById(R.id.add_friends);
        // Both conditions must hold: the title shows the right style is displayed, and the
        // listener shows the button is wired.
        TestServer.await(() -> title.equals(shown.getText().toString()) && button.hasOnClickListeners());
        return detail;
    }

    @Test
    public void listFavouriteToggledBackAndSearch() throws Exception {
        assertEquals(4, count(activity));
        String before = collected();
        // The expected label is the other of the two, so the test works whichever state the server
        // starts in.
        String after = "收藏".equals(before) ? "已收藏" : "收藏";
        row(activity, 0).findViewById(R.id.collection_content).performClick();
        TestServer.await(() -> after.equals(collected()));
        assertEquals(after, collected());
        row(activity, 0).findViewById(R.id.collection_content).performClick();
        TestServer.await(() -> before.equals(collected()));
        assertEquals(before, collected());

        EditText input = activity.findViewById(R.id.search_et_input);
        input.setText("跨界");
        // 3 is EditorInfo.IME_ACTION_SEARCH, the keyboard's search action.
        input.onEditorAction(3);
        TestServer.await(() -> count(activity) == 1);
        assertEquals(1, count(activity));
    }

    @Test
    public void detailWithTheAuthorsCardOpensChatWithAFriend() throws Exception {
        View detail = detail(1);
        // Row 1 has no video, so the player stays gone; row 3 in another test shows it.
        assertEquals(View.GONE, detail.findViewById(R.id.detail_player).getVisibility());
        detail.findViewById(R.id.user_avatar).performClick();
        assertEquals(HeadImageViewActivity.class.getName(), screen(shadowOf(activity).getNextStartedActivity()));

        TextView button = detail.findViewById(R.id.add_friends);
        // The 聊天 label opens a chat with the author's id passed as identify, instead of sending a
        // request.
        assertEquals("聊天", button.getText().toString());
        button.performClick();
        Intent chat = started(activity);
        assertEquals(ChatActivity.class.getName(), screen(chat));
        assertEquals("4", chat.getStringExtra("identify"));
    }

    @Test
    public void aStyleWithAVideoShowsThePlayer() throws Exception {
        assertEquals(View.VISIBLE, detail(3).findViewById(R.id.detail_player).getVisibility());
    }

    @Test
    public void addFriendSendsARequestToTheAuthor() throws Exception {
        TextView button = detail(2).findViewById(R.id.add_friends);
        assertEquals("加好友", button.getText().toString());
        button.performClick();
        // The button is disabled once the request is sent. The server is then asked for user 5's
        // requests.
        TestServer.await(() -> !button.isEnabled());
        assertFalse(button.isEnabled());
        boolean received = false;
        for (ApplyMessageBean q : api().listApplyMessages(sign("getRequests", "userId", "5")).blockingFirst().getData()) {
            // Any entry from user id 1 with status "0" counts, and |= keeps the result through
            // later entries.
            received |= q.getReqUserId() == 1 && "0".equals(q.getReqStatus());
        }
        assertTrue(received);
    }
}
