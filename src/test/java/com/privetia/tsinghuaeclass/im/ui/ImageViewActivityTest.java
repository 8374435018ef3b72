/*
 * Follows an image through the chat. A 40 by 30 PNG is written to app storage, picked through the
 * chat's image button, confirmed in the preview with the original option and sent. It is then
 * opened from its chat row in the viewer and saved. Each for-result step is replayed by hand
 * through the shadow: the pick result is fed back, the preview is built and its result returned.
 * Native graphics mode makes Bitmap.compress write a real PNG. A second test checks that the
 * avatar viewer closes on a tap.
 */
package com.privetia.tsinghuaeclass.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;
import com.privetia.tsinghuaeclass.im.model.ImageMessage;
import com.privetia.tsinghuaeclass.im.utils.FileUtil;
import com.privetia.tsinghuaeclass.message.adapter.ChatMessageAdapter;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.presentation.event.MessageEvent;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageViewActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void login() throws Exception {
        MessageEvent.getInstance().clear();
        TestServer.login("zhangwei", "Abc@12345");
        TIMManager.getInstance().deleteConversation(TIMConversationType.C2C, "2");
    }

    @Test
    public void aPickedImageIsSentAndItsOriginalIsShownAndSaved() throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A blank bitmap is enough, since only the file's length is compared at the end.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ChatActivity chat = ChatActivityTest.openChat().get();
        ShadowActivity shadow = shadowOf(chat);
        ChatActivityTest.findByText(chat.findViewById(R.id.input_panel), "图片").performClick();
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        // The pick result carries the file URI as its data. The chat answers by starting the
        // preview for result, which the next lines take up.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // The preview, confirmed with the original image.
        Intent previewIntent = shadow.getNextStartedActivityForResult().intent;
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, previewIntent).setup().get();
        // isOri selects sending the original image, which is why the viewer later has an
        // originalFileName extra.
        preview.findViewById(R.id.isOri).performClick();
        ((ViewGroup) preview.findViewById(R.id.imagePreviewTitle)).getChildAt(2).performClick();
        // The preview's own result intent is handed back to the chat as the result of the preview
        // request, which completes the send.
        shadow.receiveResult(previewIntent, Activity.RESULT_OK, shadowOf(preview).getResultIntent());

        ListView list = chat.findViewById(R.id.list);
        assertTrue(list.getAdapter().getItem(0) instanceof ImageMessage);
        View row = list.getAdapter().getView(0, null, list);
        ((ViewGroup) ((ChatMessageAdapter.ChatViewHolder) row.getTag()).rightMessageLayout).getChildAt(0).performClick();

        ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class,
                shadow.getNextStartedActivity()).setup().get();
        View loading = viewer.findViewById(R.id.loadingIcon);
        // The loading icon becomes GONE once the viewer has the original. Only then is the cache
        // checked for that file.
        TestServer.await(() -> loading.getVisibility() == View.GONE);
        String original = viewer.getIntent().getStringExtra("originalFileName");
        assertTrue(FileUtil.isCacheFileExist(original));

        viewer.findViewById(R.id.photo_view).performLongClick();
        viewer.findViewById(R.id.btn_save).performClick();
        // A long press shows the save button. The saved copy, named with ".jpg" appended, must
        // have the same length as the picked PNG.
        assertEquals(picked.length(), new File(FileUtil.getSaveFilePath(original + ".jpg")).length());
    }

    @Test
    public void theAvatarViewerClosesOnATap() {
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        // start is called on a plain activity so its intent can be taken from the shadow and used
        // to build the viewer.
        HeadImageViewActivity.start(profile, "http://avatar.example/1.png");
        HeadImageViewActivity viewer = Robolectric.buildActivity(HeadImageViewActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        viewer.findViewById(R.id.photo_view).performClick();
        assertTrue(viewer.isFinishing());
    }
}
