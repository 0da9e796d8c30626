package me.garsavio.Common.Activities.Knowledge;

import java.util.Comparator;

import me.garsavio.Common.database.DrugItem;
import me.garsavio.Common.util.PinyinUtil;

/**
 * Orders drugs by the pinyin first initial of their name, cached in extra on first use, then by
 * rank when the initials match.
 */
class DrugComparator implements Comparator<Object> {
    final DrugsListActivity activity;

    DrugComparator(DrugsListActivity activity) {
        this.activity = activity;
    }

    int compareDrugs(DrugItem object1, DrugItem object2) {
        // The initial is computed once and kept on the drug, so sorting fills extra on every item.
        if (object1.getExtra() == null)
            object1.setExtra(PinyinUtil.firstInitial(object1.drugName));
        if (object2.getExtra() == null)
            object2.setExtra(PinyinUtil.firstInitial(object2.drugName));
        int compareValue = object1.getExtra().compareTo(object2.getExtra());
        if (compareValue == 0) {
            // Equal initials fall back to rank, lower first; e.g. ranks 2 and 5 give -3.
            return object1.rank - object2.rank;
        }
        return compareValue;
    }

    @Override
    public int compare(Object object1, Object object2) {
        return compareDrugs((DrugItem) object1, (DrugItem) object2);
    }
}
