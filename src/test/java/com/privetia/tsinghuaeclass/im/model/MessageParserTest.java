/*
 * Checks that MessageParser.parse turns a raw SDK message back into the matching ChatMessage
 * subclass. Each kind is built through its own constructor, unwrapped with getMessage and parsed
 * again. A custom element keeps its type, or becomes INVALID when its action is not recognised. A
 * message with no elements yields null.
 */
package com.privetia.tsinghuaeclass.im.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageParserTest {

    @Test
    public void eachKindIsParsedBackWithItsSummary() {
        ChatMessage[] sent = {new TextMessage("你好"), new ImageMessage("/sdcard/a.jpg", true),
                new VoiceMessage(3, "/sdcard/a.amr"), new VideoMessage("/sdcard/a.mp4"), new FileMessage("/sdcard/a.pdf")};
        // summaries is index-aligned with sent, so adding a message kind means adding its summary
        // at the same position. The text message's summary is its own text; the other kinds give
        // fixed bracketed labels.
        String[] summaries = {"你好", "[图片]", "[语音]", "[视频]", "[文件]"};
        for (int i = 0; i < sent.length; i++) {
            ChatMessage parsed = MessageParser.parse(sent[i].getMessage());
            assertEquals(sent[i].getClass(), parsed.getClass());
            assertEquals(summaries[i], parsed.getSummary());
        }
    }

    @Test
    public void customMessagesKeepTheirTypeAndUnknownDataIsInvalid() {
        ChatMessage typing = MessageParser.parse(new CustomMessage(CustomMessage.Type.TYPING).getMessage());
        assertEquals(CustomMessage.Type.TYPING, ((CustomMessage) typing).getType());

        TIMMessage other = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        // The action value 9 is not one the parser maps to a type, as the INVALID assertion below
        // shows. The result is still a CustomMessage, not null.
        elem.setData("{\"action\":9}".getBytes());
        other.addElement(elem);
        ChatMessage parsed = MessageParser.parse(other);
        assertTrue(parsed instanceof CustomMessage);
        assertEquals(CustomMessage.Type.INVALID, ((CustomMessage) parsed).getType());
    }

    @Test
    public void aMessageWithoutElementsIsNotParsed() {
        assertNull(MessageParser.parse(new TIMMessage()));
    }
}
