/*
 * Checks the message hub's badges against the server. The counts are fetched directly before the
 * activity is built, then compared with the verify and system badges once they have loaded. The
 * chat entry shows no count, and tapping it brings up the conversation fragment. Setup only logs
 * in; each test builds its own activity after reading the server.
 */
package com.privetia.tsinghuaeclass.mymessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.MyApplication;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;
import com.privetia.tsinghuaeclass.api2.OpenApiService;
import com.privetia.tsinghuaeclass.bean.MessageTypeBean;
import com.privetia.tsinghuaeclass.mymessage.ui.activity.MyMessageActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyMessageActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void login() throws Exception {
        TestServer.login("zhangwei", "Abc@12345");
    }

    static List<MessageTypeBean> serverCounts() {
        HashMap<String, String> map = new HashMap<>();
        map.put("methodName", "getMessageNum");
        // The user id is fixed at 1, so these counts match the screen only while setup logs in as
        // that account.
        map.put("userId", "1");
        // Signs the getMessageNum request and reads it synchronously. The assertions below take
        // the first entry as the verify count and the second as the system count.
        return MyApplication.getInstance().getAppComponent().appEnvironment().obtainService(OpenApiService.class)
                .listMessageTypes(Validator.signParams(map)).blockingFirst().getData();
    }

    @Test
    public void showsTheCountOfEachKindAndOpensTheChats() throws Exception {
        List<MessageTypeBean> counts = serverCounts();
        MyMessageActivity activity = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        TextView verify = activity.findViewById(R.id.verify_count);
        TextView system = activity.findViewById(R.id.system_count);
        // The verify badge turning visible marks the counts as loaded; only then is its text
        // compared.
        TestServer.await(() -> verify.getVisibility() == View.VISIBLE);

        assertEquals(String.valueOf(counts.get(0).getMsgNum()), verify.getText().toString());
        assertEquals(String.valueOf(counts.get(1).getMsgNum()), system.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.chat_count).getVisibility());

        activity.findViewById(R.id.chat_message).performClick();
        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("conversationFragment") != null);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("conversationFragment"));
    }
}
