/*
 * Tracks which news IDs have been seen on one date, using a static instance loaded on first use
 * from the private file NewsStatusRecord. Dates are compared as strings, so they must sort in date
 * order. A later date resets the set to empty, and an earlier date counts as already read and is
 * never recorded. markRead saves after each change, while isRead changes only memory.
 */
package me.garsavio.Common.cache;

import android.content.Context;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashSet;

import me.garsavio.Common.util.DateUtil;

/**
 * 已读新闻记录。
 * 只记录当天已经浏览的新闻ID。
 */
public class NewsReadStatus {
	// 当前日期
	public String date;
	// 已读的新闻ID列表
	public HashSet seenIds;

	private static NewsReadStatus instance;

	private static void load(Context ctx) {
		if (instance == null) {
			NewsReadStatus manager = new NewsReadStatus();

			boolean clean = false;
			try {
				FileInputStream in = ctx.openFileInput("NewsStatusRecord");
				ObjectInputStream obs = new ObjectInputStream(in);
				manager.date = (String)obs.readObject();
				manager.seenIds = (HashSet)obs.readObject();
				obs.close();
				// Stored state is discarded when its date is empty or sorts before today, or when
				// the set is missing. A read error discards it the same way.
				if (TextUtils.isEmpty(manager.date) || DateUtil.getTodayDate().compareTo(manager.date) > 0
				|| manager.seenIds == null) {
					clean = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
				clean = true;
			}
			// 不是当天则重设
			if (clean) {
				manager.date = DateUtil.getTodayDate();
				manager.seenIds = new HashSet();
			}
			instance = manager;
		}
	}

	public static boolean isRead(Context ctx, int id, String date) {
		load(ctx);
		// The result is negative when the given date sorts before the stored one.
		int ret = date.compareTo(instance.date);
		if (ret < 0) {
			return true;
		} else if (ret > 0) {
			// A newer date moves the stored day forward and clears the set in memory without
			// saving.
			instance.date = date;
			instance.seenIds.clear();
			return false;
		}
		// id is boxed to Integer, which matches the values markRead adds.
		return instance.seenIds.contains(id);
	}

	private static void save(Context ctx) {
		try {
			FileOutputStream out = ctx.openFileOutput("NewsStatusRecord", Context.MODE_PRIVATE);
			ObjectOutputStream obs = new ObjectOutputStream(out);
			obs.writeObject(instance.date);
			obs.writeObject(instance.seenIds);
			obs.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void markRead(Context ctx, int id, String date) {
		load(ctx);
		int ret = date.compareTo(instance.date);
		if (ret < 0) {
			// Marks for past days are ignored, since isRead already reports those days as read.
			return;
		} else if (ret > 0) {
			instance.date = date;
			instance.seenIds.clear();
			instance.seenIds.add(id);
			save(ctx);
		} else if (!instance.seenIds.contains(id)) {
			instance.seenIds.add(id);
			save(ctx);
		}
	}
}
