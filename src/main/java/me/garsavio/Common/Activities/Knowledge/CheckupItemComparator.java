/*
 * Orders CodedLabel checkup entries by the first-initial value derived from each label, and by
 * rank when those values are equal.
 */
package me.garsavio.Common.Activities.Knowledge;

import java.util.Comparator;

import me.garsavio.Common.database.CodedLabel;
import me.garsavio.Common.util.PinyinUtil;

class CheckupItemComparator implements Comparator<Object> {
	CheckupListActivity checkupListActivity;

	CheckupItemComparator(CheckupListActivity activity) {
		checkupListActivity = activity;
	}

	int compareCheckupItems(CodedLabel object1, CodedLabel object2) {
		// The initial is computed only while extra is null and is then stored there, so later
		// comparisons reuse it. On a tie, ranks 3 and 5 give -2, so the first item sorts earlier.
		if (object1.getExtra() == null)
			object1.setExtra(PinyinUtil
					.firstInitial(object1.label));
		if (object2.getExtra() == null)
			object2.setExtra(PinyinUtil
					.firstInitial(object2.label));
		int compareValue = object1.getExtra()
				.compareTo(object2.getExtra());
		if (compareValue == 0) {
			return object1.rank - object2.rank;
		}
		return compareValue;
	}

	public int compare(Object object1, Object object2) {
		return compareCheckupItems((CodedLabel) object1, (CodedLabel) object2);
	}
}
