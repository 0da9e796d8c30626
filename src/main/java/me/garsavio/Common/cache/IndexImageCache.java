/*
 * Holds the list of launch images. loadIndexImages reads the list last written by
 * IndexImageCallback from the private file IndexImageList. syncIndexImages queues a LaunchRequest
 * whose callback rewrites that file. The retry chain shares retryCount and the scheduler field,
 * and the callback stops and clears the scheduler when it finishes.
 */
package me.garsavio.Common.cache;

import android.content.Context;

import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.NetworkWorker;
import me.garsavio.Common.api.LaunchRequest;

// 图片缓存
public class IndexImageCache {
	private static IndexImageCache instance = null;
	Context context;

	NetworkWorker scheduler;
	/**
	 * Created lazily, so after the callback nulls it a later sync gets a fresh worker.
	 */
	private NetworkWorker getScheduler() {
		if (scheduler == null) {
			scheduler = new NetworkWorker(context.getApplicationContext());
		}
		return scheduler;
	}

	/**
	 * IndexImageRetryTask increments this count, and once it reaches 2 the next failure stops
	 * retrying. Nothing here resets it.
	 */
	int retryCount = 0;

	public IndexImageCache(final Context ctx) {
		context = ctx;
	}

	public static IndexImageCache getInstance(final Context ctx){
		if(instance==null){
			instance = new IndexImageCache(ctx);
		}
		return instance;
	}
	/**
	 * 加载闪屏列表
	 * @return 闪屏列表
	 */
	public List loadIndexImages() {
		try {
			FileInputStream in = context.openFileInput("IndexImageList");
			ObjectInputStream obs = new ObjectInputStream(in);
			List imageList = (List)obs.readObject();
			obs.close();
			// A stored null, a missing file or a read error all yield an empty list, never null.
			if (imageList != null) {
				return imageList;
			}
		} catch (Exception e) {
			// We do not actually care whether the file load was failed.
			e.printStackTrace();
		}

		return new ArrayList();
	}

	/**
	 * 从服务器同步闪屏列表
	 */
	public void syncIndexImages() {
		ApiRequest req = new LaunchRequest(new IndexImageCallback(this));
		getScheduler().enqueue(req);
	}
}
