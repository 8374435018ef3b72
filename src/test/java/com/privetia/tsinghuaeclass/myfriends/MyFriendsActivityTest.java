/*
 * Tests the friends list and blacklist screen, logged in as the same seeded user before each test.
 * open builds the activity with the isBlackList flag and waits until the list has an adapter. row
 * forces a measure and layout so the RecyclerView creates view holders that can be clicked. The
 * tests check sorting by pinyin initial and the side index, search filtering and clearing, and
 * that a tap opens chat. They also check that releasing a blacklisted user through the card
 * removes that user from the list once the result comes back.
 */
package com.privetia.tsinghuaeclass.myfriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;
import com.privetia.tsinghuaeclass.bean.SortBean;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.im.ui.ChatActivity;
import com.privetia.tsinghuaeclass.myfriends.ui.MyFriendsActivity;
import com.privetia.tsinghuaeclass.myfriends.ui.adapter.FriendsAdapter;
import com.privetia.tsinghuaeclass.schoolmate.ui.GroupUserInfoActivity;
import com.privetia.tsinghuaeclass.utils.sort.PinyinHelper;
import com.privetia.tsinghuaeclass.widgets.SearchView;
import com.privetia.tsinghuaeclass.widgets.indexrecycleview.sideBar.SideBar;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFriendsActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void login() throws Exception {
        TestServer.login("zhangwei", "Abc@12345");
    }

    private static MyFriendsActivity open(boolean blackList) throws Exception {
        Intent intent = new Intent().putExtra("isBlackList", blackList);
        MyFriendsActivity activity = Robolectric.buildActivity(MyFriendsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rlv);
        // The screen has no adapter until the friends load, so the wait uses its arrival as the
        // sign the list is ready.
        TestServer.await(() -> list.getAdapter() != null);
        return activity;
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Without a measure and layout the list holds no view holders and
        // findViewHolderForAdapterPosition returns null; a 1080 by 1920 frame gives room for the
        // first rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Friends are sorted by the first letter of their names' pinyin; the index bar jumps there. */
    @Test
    public void friendsAreSortedByLetterAndTheIndexScrollsToOne() throws Exception {
        MyFriendsActivity activity = open(false);
        RecyclerView list = activity.findViewById(R.id.rlv);
        List<SortBean> friends = ((FriendsAdapter) list.getAdapter()).getData();
        assertTrue(friends.size() > 1);
        for (int i = 0; i < friends.size(); i++) {
            String name = ((UserData) friends.get(i)).getUserName();
            // The expected letter is recomputed from the name with the same pinyin helper, which
            // ties each sort letter to its name, and the next line checks that letters never
            // decrease down the list.
            String letter = PinyinHelper.getInstance().getPinyin(name).substring(0, 1).toUpperCase();
            assertEquals(letter, friends.get(i).getSortLetters());
            if (i > 0) assertTrue(friends.get(i - 1).getSortLetters().compareTo(letter) <= 0);
        }

        SortBean last = friends.get(friends.size() - 1);
        // The last friend's letter is used so the section the touch targets is known to exist.
        char letter = last.getSortLetters().charAt(0);
        SideBar sideBar = activity.findViewById(R.id.sidebar);
        // One 40 px cell for each of A to Z and #.
        sideBar.layout(0, 0, 40, 27 * 40);
        // The touch lands in the middle of the letter's cell, so for C it is 2 * 40 + 20 = 100 px
        // down; this holds for A to Z, while # sits after Z.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, (letter - 'A') * 40 + 20, 0));
        TextView dialog = activity.findViewById(R.id.dialog);
        // The dialog view shows the touched letter while the finger is down.
        assertEquals(String.valueOf(letter), dialog.getText().toString());
        assertEquals(View.VISIBLE, dialog.getVisibility());
        // getPositionForSection takes the letter's char value and returns its section's first row;
        // the next two checks prove the row has that letter and starts the section.
        int first = ((FriendsAdapter) list.getAdapter()).getPositionForSection(letter);
        assertEquals(letter, friends.get(first).getSortLetters().charAt(0));
        assertTrue(first == 0 || friends.get(first - 1).getSortLetters().charAt(0) != letter);
    }

    @Test
    public void searchKeepsTheMatchingNamesAndClearingBringsAllBack() throws Exception {
        MyFriendsActivity activity = open(false);
        RecyclerView list = activity.findViewById(R.id.rlv);
        FriendsAdapter adapter = (FriendsAdapter) list.getAdapter();
        int all = adapter.getItemCount();
        // The full last name is searched, and the count of 1 below holds only while that name
        // matches no other friend.
        String name = ((UserData) adapter.getData().get(all - 1)).getUserName();
        SearchView search = activity.findViewById(R.id.search);
        search.setSearchText(name);
        search.findViewById(R.id.search_iv).performClick();
        // The filter applies after the search icon tap, so the test waits for the count to drop.
        TestServer.await(() -> adapter.getItemCount() < all);
        assertEquals(1, adapter.getItemCount());
        assertEquals(name, ((UserData) adapter.getData().get(0)).getUserName());

        // Clearing the text restores the full list at once, with no tap or wait.
        search.setSearchText("");
        assertEquals(all, adapter.getItemCount());
    }

    @Test
    public void tappingAFriendOpensTheChat() throws Exception {
        MyFriendsActivity activity = open(false);
        RecyclerView list = activity.findViewById(R.id.rlv);
        row(list, 0).itemView.performClick();
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void aUserRemovedFromTheBlacklistLeavesTheList() throws Exception {
        MyFriendsActivity activity = open(true);
        RecyclerView list = activity.findViewById(R.id.rlv);
        int before = list.getAdapter().getItemCount();
        row(list, 0).itemView.performClick();
        // The card is started for a result, which is what lets the list react when it closes.
        ShadowActivity.IntentForResult card = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GroupUserInfoActivity.class.getName(), card.intent.getComponent().getClassName());

        // The card is built from the same intent, so it opens on the blacklisted user.
        GroupUserInfoActivity info = Robolectric.buildActivity(GroupUserInfoActivity.class, card.intent).setup().get();
        TextView apply = info.findViewById(R.id.reject);
        // On a blacklisted user's card this button carries the remove-from-blacklist label.
        assertEquals("解除黑名单", apply.getText().toString());
        apply.performClick();
        TestServer.await(info::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());

        // The card's result is not delivered to the list by itself, so it is passed back by hand
        // with RESULT_OK and no data.
        shadowOf(activity).receiveResult(card.intent, Activity.RESULT_OK, null);
        assertEquals(before - 1, list.getAdapter().getItemCount());
        TextView empty = activity.findViewById(R.id.remind_title);
        // The empty-state title shows only when the removed user was the last one.
        assertEquals(before == 1 ? View.VISIBLE : View.GONE, empty.getVisibility());
    }
}
