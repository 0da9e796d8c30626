/*
 * Loads one info channel's detail for this device and maps the JSON reply onto an
 * InfoChannelDetail. Top-level keys give name, intro, images, share text and subscription flags,
 * the nested info_channel object gives type, sub type, dates and images, and an optional
 * short_news object becomes a ShortNews. Several values are then copied again into second fields
 * under other names.
 */
package me.garsavio.Common.api;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import me.garsavio.Common.net.Result;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.util.DeviceInfo;
import java.util.Locale;

public class InfoChannelDetailRequest extends GetRequest {

	private int infoChannelId;

	public InfoChannelDetailRequest(int id, RequestListener listener) {
		super(listener);
		this.infoChannelId = id;
	}

	@Override
	protected Result parseResult(Context context, String response) {
		InfoChannelDetail ret = new InfoChannelDetail();
		try {
			JSONObject jsonObj = new JSONObject(response);
			// The id comes from the request, not the reply.
			ret.id = infoChannelId;
			ret.name = jsonObj.getString("name");
			ret.intro = jsonObj.getString("intro");
			ret.image = jsonObj.getString("image");
			ret.shareIntro = jsonObj.getString("share_intro");
			ret.shareImage = jsonObj.getString("share_image");
			ret.isSub = jsonObj.getBoolean("is_sub");
			ret.isPush = jsonObj.getBoolean("is_push");
			// weibo_uid, weibo_followed and the three date fields are optional and default to
			// empty or false; every other key read with get is required, and its absence fails the
			// whole parse.
			ret.weiboUid = jsonObj.optString("weibo_uid", "");
			ret.weiboFollowed = jsonObj.optBoolean("weibo_followed");
			
			JSONObject infoChannel = jsonObj.getJSONObject("info_channel");
			ret.infoChannelId = infoChannel.getInt("info_channel_id");
			ret.infoChannelName = infoChannel.getString("info_channel_name");
			ret.infoChannelDigest = infoChannel.getString("info_channel_digest");
			ret.infoChannelType = infoChannel.getString("info_channel_type");
			ret.infoChannelSubType = infoChannel.getString("info_channel_sub_type");
			ret.infoChannelImage = infoChannel.getString("info_channel_image");
			ret.largeImage = infoChannel.getString("large_image");
			ret.childBirthDate = infoChannel.optString("child_birth_date", "");
			ret.mensesDate = infoChannel.optString("menses_date", "");
			ret.confinementDate = infoChannel.optString("confinement_date", "");
			// Type c with sub type i or p marks a clinic channel: c with p gives true, c with x
			// gives false.
			ret.clinicChannel = ret.infoChannelType.equals("c") && (ret.infoChannelSubType.equals("i") || ret.infoChannelSubType.equals("p"));
			// The detail screen reads these names.
			ret.title = ret.name;
			ret.description = ret.intro;
			ret.imageUrl = ret.largeImage;
			ret.iconUrl = ret.infoChannelImage;
			ret.isSubscribed = ret.isSub;
			ret.subscribeType = ret.infoChannelSubType;
			ret.shareText = ret.shareIntro;
			
			// short_news is optional; without it shortNews is left unset.
			if (jsonObj.has("short_news")) {
				JSONObject rawObj = jsonObj.getJSONObject("short_news");
				ShortNews shortNews = new ShortNews();
				shortNews.id = rawObj.getInt("id");
				shortNews.content = rawObj.getString("raw_content");
				ret.shortNews = shortNews;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// On a JSON error the Result holds null rather than the partly filled detail.
			ret = null;
		}
		
		return new Result(ret);
	}
	
	@Override
	public String getPath() {
		// context here is an inherited field, not the parseResult parameter; id 12 gives
		// /api/info_channel/12/detail/?platform=android&device_id= followed by the device's unique
		// id.
		return String.format(Locale.US, "/api/info_channel/%d/detail/?platform=android&device_id=%s", this.infoChannelId, DeviceInfo.getInstance(context).getUniqueId());
	}
}
