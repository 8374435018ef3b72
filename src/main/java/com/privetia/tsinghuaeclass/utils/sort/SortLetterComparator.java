/*
 * Orders SortBean items by their sort letters with plain string comparison, except that "#" goes
 * after every other letter.
 */
package com.privetia.tsinghuaeclass.utils.sort;

import com.privetia.tsinghuaeclass.bean.SortBean;

import java.util.Comparator;

/**
 * 按排序字母比较，A-Z 在前，"#" 排在最后
 */
public class SortLetterComparator implements Comparator<SortBean> {

    @Override
    public int compare(SortBean o1, SortBean o2) {
        String l1 = o1.getSortLetters();
        String l2 = o2.getSortLetters();
        if ("#".equals(l1)) {
            // Two "#" items compare as equal.
            return "#".equals(l2) ? 0 : 1;
        }
        if ("#".equals(l2)) {
            return -1;
        }
        return l1.compareTo(l2);
    }
}
