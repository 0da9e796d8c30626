/*
 * Base for caches that keep one object in memory and mirror it to a data file named after the
 * subclass. getLocalData loads the object lazily from disk on first use, and subclasses convert
 * between the object and a string. setLocalData replaces the memory copy, and saveToFile writes it
 * back. Nothing reaches disk until saveToFile is called.
 */
package me.garsavio.Common.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import me.garsavio.Common.net.NetworkWorker;
import me.garsavio.Common.util.StoragePaths;

/**
 * 数据缓存机制父类。
 * 子类需要实现将内置数据类型和string互转并抽象初始获取数据的方式。
 */
public abstract class LocalDataStore {
	/**
	 * One worker shared by every subclass, created from the first caller's application context.
	 */
	private static NetworkWorker sScheduler = null;

	private Object mLocalData;

	public LocalDataStore() {
		mLocalData = null;
	}

	protected String getDataFileName() {
		// Example: DocCache gets ".DocCache".
		return "." + getClass().getSimpleName();
	}

	public Object getLocalData() {
		// A null from loadLocalData stays null, so the load is retried on the next call.
		if (mLocalData != null) {
			return mLocalData;
		} else {
			mLocalData = loadLocalData();
			return mLocalData;
		}
	}

	public abstract void getRemoteData(Context ctx, DataCallback callback);

	protected NetworkWorker getScheduler(Context ctx) {
		if (sScheduler == null) {
			sScheduler = new NetworkWorker(ctx.getApplicationContext());
		}

		return sScheduler;
	}

	protected Object loadLocalData() {
		String acc = null;
		try {
			File f = StoragePaths.getDataFile(getDataFileName());
			FileInputStream loc = new FileInputStream(f);
			byte[] data = new byte[loc.available()];
			loc.read(data);
			// Any IOException leaves acc null, so localDataFromString must accept null for a
			// missing file.
			acc = new String(data);
			loc.close();
		} catch (IOException e) {

		}

		return localDataFromString(acc);
	}

	protected abstract Object localDataFromString(String data);

	protected abstract String localDataToString(Object data);

	public void saveToFile() {
		try {
			File f = StoragePaths.getDataFile(getDataFileName());
			FileOutputStream loc = new FileOutputStream(f);
			// Writes whatever localDataToString returns for the memory copy, even when that copy
			// was never loaded or set.
			loc.write(localDataToString(mLocalData).getBytes());
			loc.close();
		} catch (IOException e) {

		}
	}

	public void setLocalData(final Object data) {
		mLocalData = data;
	}
}
