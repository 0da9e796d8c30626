package me.garsavio.Common.Activities.Knowledge;

import java.util.Comparator;

import me.garsavio.Common.database.Condition;
import me.garsavio.Common.util.PinyinUtil;

/**
 * Orders conditions by the pinyin first initial of their name, cached in extra on first use, then
 * by id when the initials match.
 */
class DiseaseComparator implements Comparator<Object> {
    final DiseaseListActivity activity;

    DiseaseComparator(DiseaseListActivity activity) {
        this.activity = activity;
    }

    int compareConditions(Condition object1, Condition object2) {
        // The initial is computed once and stored on the condition, so every sorted item keeps it
        // in extra.
        if (object1.getExtra() == null)
            object1.setExtra(PinyinUtil.firstInitial(object1.getName()));
        if (object2.getExtra() == null)
            object2.setExtra(PinyinUtil.firstInitial(object2.getName()));
        int compareValue = object1.getExtra().compareTo(object2.getExtra());
        if (compareValue == 0) {
            // Equal initials fall back to id order; e.g. ids 3 and 7 give -4, so 3 sorts first.
            return object1.getId() - object2.getId();
        }
        return compareValue;
    }

    @Override
    public int compare(Object object1, Object object2) {
        return compareConditions((Condition) object1, (Condition) object2);
    }
}
