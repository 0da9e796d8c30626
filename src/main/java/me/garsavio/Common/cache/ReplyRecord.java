/*
 * Keeps the highest reply count seen for each message PID, plus a timestamp string, in the
 * new_replies SharedPreferences file. The singleton loads both on first use. recordReply updates
 * the in-memory list and rewrites it whole as a JSON array of objects with keys p and c. The list
 * is capped at 200 entries.
 */
package me.garsavio.Common.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import me.garsavio.Common.PushNotification.PushLogger;
import me.garsavio.Common.util.StringUtil;

/**
 * 新回复记录。
 * 维护留言在本地最新收到的回复数量。
 */
public class ReplyRecord {
	/**
	 * ReplyEntry items in insertion order, with each PID appearing at most once when added through
	 * recordReply.
	 */
	private ArrayList replies;

	private String timeStamp;

	private static ReplyRecord instance;
	private SharedPreferences prefs = null;

	public static ReplyRecord getInstance(final Context ctx){
		if(instance==null){
			instance = new ReplyRecord(ctx);
		}
		return instance;
	}
	private ReplyRecord(final Context ctx) {
		prefs = ctx.getSharedPreferences("new_replies", Context.MODE_PRIVATE);
		replies = new ArrayList();
		timeStamp = "";

		String replyStr = prefs.getString("reply","");
		timeStamp = prefs.getString("timeStamp", "");

		if(!StringUtil.isEmpty(replyStr)){
			try{
				JSONArray replies_arr = new JSONArray(replyStr);
				for(int i=0; i<replies_arr.length(); i++){
					JSONObject obj = replies_arr.getJSONObject(i);
					ReplyEntry reply = new ReplyEntry();
					reply.pid = obj.getInt("p");
					reply.count = obj.getInt("c");
					replies.add(reply);
				}
			}catch(JSONException e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * 获取时间戳
	 * @return 时间戳
	 */
	public String getTimeStamp() {
		return timeStamp;
	}

	/**
	 * 记录时间戳。
	 * @param time 时间戳
	 */
	public void setTimeStamp(final String time) {
		timeStamp = time;
		prefs.edit().putString("timeStamp", timeStamp).commit();
	}

	/**
	 * 记录留言回复数量。
	 * 如果记录的数量不少于新数量则忽略并返回不成功。
	 * @param pid 留言PID
	 * @param count 回复数量
	 * @return 是否有更新
	 */
	public boolean recordReply(int pid, int count) {
		Iterator iterator = replies.iterator();
		while(iterator.hasNext()){
			ReplyEntry reply = (ReplyEntry) iterator.next();
			if(reply.pid == pid){
				// Example: with a stored count of 3, a new 5 updates and saves, while a new 3 or 2
				// returns false without saving.
				if(reply.count < count){
					reply.count = count;
					PushLogger.getInstance().log(reply.count + " - " + count);
					saveReplies();
					return true;
				}else{
					return false;
				}
			}
		}

		ReplyEntry reply = new ReplyEntry();
		reply.pid = pid;
		reply.count = count;
		// A new PID is always reported as an update, even when its count is 0.
		replies.add(reply);

		// Adding a 201st entry removes index 0, the earliest PID added. Updates to existing PIDs
		// do not change their position.
		if(replies.size()>200){
			replies.remove(0);
		}

		saveReplies();
		return true;
	}

	public void saveReplies(){
		try{
			//将序列化数据转换成字符串保存
			JSONArray arr = new JSONArray();
			Iterator iterator = replies.iterator();
			while(iterator.hasNext()){
				ReplyEntry reply = (ReplyEntry)iterator.next();
				JSONObject obj = new JSONObject();
				obj.put("p", reply.pid);
				obj.put("c", reply.count);
				arr.put(obj);
			}
			String str = arr.toString();
			// Replaces the stored array in one commit, and a JSONException leaves the previous
			// value in place.
			prefs.edit().putString("reply", str).commit();
		}catch(JSONException e){
		}
	}
}
