/*
 * Tests the sorting helpers on their own, with no Android runtime: pinyin conversion of names and
 * the order of the index letters.
 */
package com.privetia.tsinghuaeclass.utils.sort;

import static org.junit.Assert.assertEquals;

import com.privetia.tsinghuaeclass.bean.SortBean;
import com.privetia.tsinghuaeclass.bean.UserData;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SortLetterTest {

    @Test
    public void chineseNamesTurnIntoPinyinAndOtherCharactersStay() {
        PinyinHelper helper = PinyinHelper.getInstance();
        assertEquals("zhangwei", helper.getPinyin("张伟"));
        assertEquals("lvxiaoming", helper.getPinyin("吕小明"));
        // Non-Chinese characters pass through unchanged and in place, and syllables join with no
        // separator. 吕 becomes lv.
        assertEquals("3banA", helper.getPinyin("3班A"));
    }

    @Test
    public void lettersSortAlphabeticallyWithTheHashLast() {
        List<SortBean> beans = new ArrayList<>();
        for (String letter : new String[]{"#", "Z", "A", "#", "L"}) {
            UserData user = new UserData();
            user.setSortLetters(letter);
            beans.add(user);
        }
        Collections.sort(beans, new SortLetterComparator());
        StringBuilder order = new StringBuilder();
        for (SortBean bean : beans) order.append(bean.getSortLetters());
        // The five beans "#", "Z", "A", "#", "L" sort to A, L, Z, followed by both # entries.
        assertEquals("ALZ##", order.toString());
    }
}
