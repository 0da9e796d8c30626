/*
 * Orders symptoms by the first pinyin initial of their name and falls back to nameOrder on ties.
 * Each initial is computed once and cached in the term's extra field.
 */
package me.garsavio.Common.Activities.Knowledge;

import java.util.Comparator;

import me.garsavio.Common.database.SymptomTerm;
import me.garsavio.Common.util.PinyinUtil;

// 症状排序：先按首字母，再按原有顺序
class SymptomComparator implements Comparator {
    final SymptomListActivity activity;

    SymptomComparator(SymptomListActivity activity) {
        this.activity = activity;
    }

    public int compareSymptoms(SymptomTerm lhs, SymptomTerm rhs) {
        if (lhs.getExtra() == null) {
            lhs.setExtra(PinyinUtil.firstInitial(lhs.getName()));
        }
        if (rhs.getExtra() == null) {
            rhs.setExtra(PinyinUtil.firstInitial(rhs.getName()));
        }
        // e.g. with equal initials, nameOrder 3 and 7 give -4, so the first term sorts earlier.
        int pinyinCompare = lhs.getExtra().compareTo(rhs.getExtra());
        if (pinyinCompare == 0) {
            return lhs.getNameOrder() - rhs.getNameOrder();
        }
        return pinyinCompare;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareSymptoms((SymptomTerm) lhs, (SymptomTerm) rhs);
    }
}
