/*
 * Drives MyGroupActivity against the test server and checks both what the screens show and what
 * the server stores afterwards. The server is started once per class, and each test gets a fresh
 * activity built after logging in. openList must run before tap, because tap reads the
 * RecyclerView whose adapter openList waited for. serverBuilds, build and api query the server
 * directly, so results are checked at the source and not only on screen. host adds an
 * ApplyGroupFragment by hand, and confirm presses the positive button of whatever dialog the
 * previous click opened.
 */
package com.privetia.tsinghuaeclass.mygroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;
import android.widget.TextView;

import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.MyApplication;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;
import com.privetia.tsinghuaeclass.api2.OpenApiService;
import com.privetia.tsinghuaeclass.bean.BuildGroupBean;
import com.privetia.tsinghuaeclass.bean.ClassDetail;
import com.privetia.tsinghuaeclass.bean.SchoolmateGroupBean;
import com.privetia.tsinghuaeclass.bean.SchoolmateSociety;
import com.privetia.tsinghuaeclass.bean.SortBean;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.im.ui.GroupChatActivity;
import com.privetia.tsinghuaeclass.mygroup.ui.ApplyGroupFragment;
import com.privetia.tsinghuaeclass.mygroup.ui.CreateGroupFragment;
import com.privetia.tsinghuaeclass.mygroup.ui.EditGroupInfoActivity;
import com.privetia.tsinghuaeclass.mygroup.ui.MyGroupActivity;
import com.privetia.tsinghuaeclass.schoolmate.ui.adapter.SchoolmateGroupAdapter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyGroupActivityTest {
    /**
     * Rebuilt by login before every test, and again by tests that switch account or need a fresh
     * screen, so the helpers always act on the latest one.
     */
    private MyGroupActivity activity;

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void login() throws Exception {
        // Group pictures go under the external storage (CacheUtils.getGroupImagePath).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TestServer.login("zhangwei", "Abc@12345");
        activity = Robolectric.buildActivity(MyGroupActivity.class).setup().get();
    }

    private static OpenApiService api() {
        // Goes through the application's own component, so requests are made the same way the app
        // makes them after the login in setup.
        return MyApplication.getInstance().getAppComponent().appEnvironment().obtainService(OpenApiService.class);
    }

    static List<BuildGroupBean> serverBuilds() {
        HashMap<String, String> map = new HashMap<>();
        map.put("methodName", "getBuilds");
        // Signs the parameter map and takes the first emission synchronously. Every call returns
        // the server's whole list of self-built groups as it stands at that moment, so repeated
        // calls see fresh state.
        return api().listBuildGroups(Validator.signParams(map)).blockingFirst().getData();
    }

    private static BuildGroupBean build(String name) {
        // Matches the exact name and returns the first hit, or null when no group has that name;
        // the dissolve test relies on that null to detect removal.
        for (BuildGroupBean b : serverBuilds()) if (name.equals(b.getBuildName())) return b;
        return null;
    }

    private List<SortBean> openList(int row) throws Exception {
        activity.findViewById(row).performClick();
        // The condition needs both the list view and its adapter, because the view can exist
        // before the data has arrived.
        TestServer.await(() -> activity.findViewById(R.id.rlv) != null
                && ((RecyclerView) activity.findViewById(R.id.rlv)).getAdapter() != null);
        // Returns the list held by the adapter, so its indexes are the adapter positions that tap
        // expects.
        return ((SchoolmateGroupAdapter) ((RecyclerView) activity.findViewById(R.id.rlv)).getAdapter()).getData();
    }

    private void tap(int position) throws Exception {
        RecyclerView list = activity.findViewById(R.id.rlv);
        // Without an explicit measure and layout, no rows are laid out and
        // findViewHolderForAdapterPosition returns null. The 1080 by 1920 area binds only the rows
        // that fit, and nothing is scrolled here, so the position must be among those first rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Every start, with or without a result, is also in the plain list of started activities.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null
                || activity.getSupportFragmentManager().findFragmentByTag("ApplyGroupFragment") != null);
    }

    private ApplyGroupFragment host(Object group, int type) {
        ApplyGroupFragment home = new ApplyGroupFragment();
        home.setData(group, type);
        // commitNow runs the transaction at once, so the fragment's view exists when the caller
        // reads it. No tag is given, so callers keep the returned reference instead of looking the
        // fragment up.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        return home;
    }

    private void confirm() {
        // Only meaningful right after a click that shows a dialog, since it acts on the latest
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
    }

    /** A tap in a group list opens the chat for a member and the group's home for anyone else. */
    @Test
    public void membershipDecidesBetweenChatAndHome() throws Exception {
        List<SortBean> groups = openList(R.id.school_group);
        int position = 0;
        while (((SchoolmateGroupBean) groups.get(position)).getAlumniId() != 101) position++;
        tap(position);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        // Alumni group 101 is one the logged-in user belongs to, so the tap opens the chat, with
        // the group type and the id as extras.
        assertEquals(GroupChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(EnumValues.GroupType.校友群.value, chat.getIntExtra("GROUPTYPE", -1));
        assertEquals(101, chat.getIntExtra("identify", -1));

        // A new activity is built so that the class list is opened from a freshly set-up screen.
        activity = Robolectric.buildActivity(MyGroupActivity.class).setup().get();
        groups = openList(R.id.class_group);
        position = 0;
        while (((ClassDetail) groups.get(position)).getClassId() != 302) position++;
        tap(position);
        // Class 302 is not among the user's groups, so nothing is started; the home fragment is
        // shown instead, titled with the class name.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        ApplyGroupFragment home = (ApplyGroupFragment) activity.getSupportFragmentManager().findFragmentByTag("ApplyGroupFragment");
        assertEquals("2019级金融班", ((TextView) home.getView().findViewById(R.id.group_name)).getText().toString());
    }

    @Test
    public void myGroupsOpenTheChatForAResult() throws Exception {
        activity.findViewById(R.id.search).performClick();
        // The search button starts a search screen whose searchMode extra limits it to groups.
        assertEquals(EnumValues.SearchMode.群组.value, shadowOf(activity).getNextStartedActivity().getIntExtra("searchMode", -1));
        openList(R.id.my_group);
        tap(0);
        ShadowActivity.IntentForResult chat = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EnumValues.GroupType.我的群.value, chat.intent.getIntExtra("GROUPTYPE", -1));
        // FragmentActivity packs a fragment's index into the upper 16 bits of a request code and
        // keeps the fragment's own code in the low 16 bits. For example, (1 + 1) << 16 plus 101
        // gives 131173, and 131173 & 0xffff gives back 101.
        assertEquals(101, chat.requestCode & 0xffff);
    }

    @Test
    public void joiningASocietyFromItsHome() throws Exception {
        // Switches to an account that is not in society 202, so that society's home offers the
        // apply button. The activity built in setup belongs to the previous login, so a new one is
        // built.
        TestServer.login("liuyang", "Liu@98765");
        activity = Robolectric.buildActivity(MyGroupActivity.class).setup().get();
        List<SortBean> groups = openList(R.id.society_group);
        int position = 0;
        while (((SchoolmateSociety) groups.get(position)).getSocietyId() != 202) position++;
        tap(position);
        TextView join = activity.getSupportFragmentManager().findFragmentByTag("ApplyGroupFragment").getView()
                .findViewById(R.id.join_group);
        assertEquals("申请加入", join.getText().toString());
        join.performClick();
        // The apply click opens a confirmation dialog first; the success toast comes only after
        // the positive button is pressed.
        confirm();
        TestServer.await(() -> "加入成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
    }

    /** Create a self-built group (picture, name, theme), then its admin dissolves it. */
    @Test
    public void createThenDissolveAGroup() throws Exception {
        activity.toolBar.findViewById(R.id.tv_right).performClick();
        // Runs pending main-thread work so the fragment added by the toolbar click is attached
        // before it is looked up by its tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        CreateGroupFragment create = (CreateGroupFragment) activity.getSupportFragmentManager().findFragmentByTag("createGroupFragment");
        Intent crop = new Intent().putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        // Gives the fragment a picture without opening a picker: the result carries a 20 by 20
        // ARGB_8888 bitmap under "data".
        create.onActivityResult(1003, Activity.RESULT_OK, crop);
        ((EditText) create.getView().findViewById(R.id.group_name)).setText("测试新建群");
        ((EditText) create.getView().findViewById(R.id.group_theme)).setText("新建群的主题");
        // The picture, the name and the theme are all filled in before the create click.
        create.getView().findViewById(R.id.create_group).performClick();
        TestServer.await(() -> "创建成功".equals(ShadowToast.getTextOfLatestToast()));

        // Looks the group up on the server by name, so the test proves the server recorded it
        // rather than relying on the toast alone.
        BuildGroupBean created = build("测试新建群");
        assertNotNull(created);

        // Hosted with the 自建群 type while its creator is logged in, the join_group button acts as
        // the dissolve button.
        ApplyGroupFragment home = host(created, EnumValues.GroupType.自建群.value);
        TextView dissolve = home.getView().findViewById(R.id.join_group);
        assertEquals("解散群", dissolve.getText().toString());
        dissolve.performClick();
        confirm();
        // After the dialog is confirmed, the wait ends only when the server's list no longer holds
        // the name.
        TestServer.await(() -> build("测试新建群") == null);
        assertNull(build("测试新建群"));
    }

    /** The admin turns the auto-audit switch and edits the group's name. */
    @Test
    public void theAdminSetsAutoAuditAndEditsTheGroup() throws Exception {
        BuildGroupBean group = null;
        // Picks group 401 from the server list; the switch and the edit button used below act on
        // it as its admin.
        for (BuildGroupBean b : serverBuilds()) if (b.getBuildId() == 401) group = b;
        ApplyGroupFragment home = host(group, EnumValues.GroupType.自建群.value);
        SwitchCompat verify = home.getView().findViewById(R.id.group_verify);
        // Records the switch state first, so the test works whichever way the server left it.
        boolean on = verify.isChecked();
        verify.performClick();
        TestServer.await(() -> {
            // autoAudit 1 matches the switch being on, so the wait ends once the server value
            // disagrees with the old state. Starting on, it ends when autoAudit becomes 0.
            for (BuildGroupBean b : serverBuilds()) if (b.getBuildId() == 401) return (b.getAutoAudit() == 1) != on;
            return false;
        });
        // With on true the server must now hold 0; with on false it must hold 1.
        for (BuildGroupBean b : serverBuilds()) if (b.getBuildId() == 401) assertEquals(on ? 0 : 1, b.getAutoAudit());

        home.getView().findViewById(R.id.group_edit).performClick();
        // The edit button starts EditGroupInfoActivity for a result. Its intent is reused to build
        // the editor, so the editor receives the same extras.
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        EditGroupInfoActivity editor = Robolectric.buildActivity(EditGroupInfoActivity.class, edit.intent).setup().get();
        ((EditText) editor.findViewById(R.id.group_name)).setText("周末登山群2");
        editor.findViewById(R.id.create_group).performClick();
        // The editor finishing ends the wait; its result intent is read only after that.
        TestServer.await(editor::isFinishing);
        // Hands the editor's result back under the original intent, so it reaches the code that
        // asked for it. The home then shows the new name.
        shadowOf(activity).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertEquals("周末登山群2", ((TextView) home.getView().findViewById(R.id.group_name)).getText().toString());
        // The server is checked as well, so a name changed only on screen would fail the test.
        for (BuildGroupBean b : serverBuilds()) if (b.getBuildId() == 401) assertEquals("周末登山群2", b.getBuildName());
    }
}
