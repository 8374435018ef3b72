/*
 * Walks the tabs of the schoolmate screen's pager against the test server. Each tab holds a list
 * fragment, and a tapped row opens a detail fragment that is found by its tag. The test reads rows
 * from the list adapter's data. The helpers work in order: tab selects and finds the page, loaded
 * waits for its list, and tap clicks a row and waits for the next fragment. A fresh activity is
 * built after login for every test, so tabs and fragments never carry over.
 */
package com.privetia.tsinghuaeclass.schoolmate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;
import com.privetia.tsinghuaeclass.bean.ClassDetail;
import com.privetia.tsinghuaeclass.bean.GradeBean;
import com.privetia.tsinghuaeclass.bean.GroupUserData;
import com.privetia.tsinghuaeclass.bean.SchoolmateGroupBean;
import com.privetia.tsinghuaeclass.bean.SchoolmateSociety;
import com.privetia.tsinghuaeclass.bean.SortBean;
import com.privetia.tsinghuaeclass.schoolmate.ui.SchoolmateActivity;
import com.privetia.tsinghuaeclass.schoolmate.ui.SchoolmateDetailFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SchoolmateActivityTest {
    /**
     * Rebuilt in login() before every test, after the session exists.
     */
    private SchoolmateActivity activity;

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void login() throws Exception {
        TestServer.login("zhangwei", "Abc@12345");
        activity = Robolectric.buildActivity(SchoolmateActivity.class).setup().get();
    }

    private static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.rlv);
    }

    /**
     * Waits for both the view and the adapter, because a fragment not yet created has a null view
     * and list() would throw. The cast assumes the list uses a BaseAdapter of SortBean.
     */
    private static List<SortBean> loaded(Fragment fragment) throws Exception {
        TestServer.await(() -> fragment.getView() != null && list(fragment).getAdapter() != null);
        return ((com.privetia.basemodule.application.BaseAdapter<SortBean>) list(fragment).getAdapter()).getData();
    }

    private Fragment tab(int index) throws Exception {
        ((android.support.v4.view.ViewPager) activity.findViewById(R.id.vp_content)).setCurrentItem(index);
        // Idling the main looper runs the pager's pending fragment work, so the new page exists
        // and carries its visible hint before the search below.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The visible hint picks the current page out of the neighbouring pages the pager
            // keeps alive, which are SchoolmateDetailFragment too.
            if (f instanceof SchoolmateDetailFragment && f.getUserVisibleHint()) return f;
        }
        throw new AssertionError("no tab " + index);
    }

    private Fragment tap(Fragment fragment, int position, String tag) throws Exception {
        RecyclerView rlv = list(fragment);
        // measure(0, 0) is an unspecified spec. Together with the 1080x1920 layout it makes the
        // list bind its first rows; without them findViewHolderForAdapterPosition returns null.
        rlv.measure(0, 0);
        rlv.layout(0, 0, 1080, 1920);
        rlv.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * A grade opens its classes, a class its members: no join/quit button and no 执行会长 row; its
     * 群聊 link tells where the chat is.
     */
    @Test
    public void aGradeShowsItsClassesAndAClassItsMembers() throws Exception {
        Fragment grades = tab(1);
        List<SortBean> all = loaded(grades);
        // The row is found by id rather than by a fixed position. If no grade has id 1, the loop
        // runs past the end and get throws.
        int position = 0;
        while (((GradeBean) all.get(position)).getId() != 1) position++;
        Fragment classesPage = tap(grades, position, "schoolmateDetail2Fragment");
        List<SortBean> classes = loaded(classesPage);
        assertEquals(1, classes.size());
        assertEquals("2018级EMBA1班", ((ClassDetail) classes.get(0)).getClassName());

        Fragment members = tap(classesPage, 0, "groupInfoDetailFragment");
        List<SortBean> users = loaded(members);
        assertFalse(users.isEmpty());
        for (SortBean u : users) assertTrue(((GroupUserData) u).getUserName().length() > 0);
        View page = members.getView();
        TestServer.await(() -> page.findViewById(R.id.group_chat).getVisibility() == View.VISIBLE);
        // assertNotEquals accepts both GONE and INVISIBLE. A class page shows neither the
        // join/quit button nor the executive row.
        assertNotEquals(View.VISIBLE, page.findViewById(R.id.tv_right).getVisibility());
        assertNotEquals(View.VISIBLE, page.findViewById(R.id.ll_exegroup_host).getVisibility());
        page.findViewById(R.id.group_chat).performClick();
        // The chat link opens a dialog, and its text must not be empty.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_text)).getText().length() > 0);
    }

    /** A member of a society quits it from its member list. */
    @Test
    public void quittingASociety() throws Exception {
        Fragment societies = tab(2);
        List<SortBean> all = loaded(societies);
        int position = 0;
        while (((SchoolmateSociety) all.get(position)).getSocietyId() != 201) position++;
        Fragment members = tap(societies, position, "groupInfoDetailFragment");
        // Only the list is ready here. tv_right can still be hidden, so its visibility is awaited
        // separately.
        loaded(members);
        TextView right = members.getView().findViewById(R.id.tv_right);
        TestServer.await(() -> right.getVisibility() == View.VISIBLE);
        assertEquals("退出", right.getText().toString());
        right.performClick();
        // The quit is confirmed in a dialog, and the toast is the only sign the test reads that it
        // went through.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        TestServer.await(() -> "已退出该群".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已退出该群", ShadowToast.getTextOfLatestToast());
    }

    /** An alumni association handed on in a parcel, as to its group chat, keeps its 执行会长. */
    @Test
    public void anAlumniAssociationKeepsItsExecutivesInAParcel() throws Exception {
        SchoolmateGroupBean group = null;
        for (SortBean g : loaded(tab(0))) {
            // Keeps the last row with alumni id 101. If there is none, group stays null and
            // writeToParcel throws.
            if (((SchoolmateGroupBean) g).getAlumniId() == 101) group = (SchoolmateGroupBean) g;
        }
        Parcel parcel = Parcel.obtain();
        group.writeToParcel(parcel, 0);
        // Rewinding to 0 is needed before reading; otherwise createFromParcel starts at the end of
        // the written data.
        parcel.setDataPosition(0);
        assertEquals("张伟,刘洋", SchoolmateGroupBean.CREATOR.createFromParcel(parcel).getAlumniExec());
    }
}
