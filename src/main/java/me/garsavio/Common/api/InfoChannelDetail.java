package me.garsavio.Common.api;

/**
 * An info channel's detail page (see InfoChannelDetailRequest). The request fills the fields
 * named after the response keys and then the ones the detail screen reads (title, description,
 * imageUrl, iconUrl, isSubscribed, subscribeType, shareText) from them.
 */
public class InfoChannelDetail {
	public int id;
	public String name;
	public String intro;
	public String image;
	public String shareIntro;
	public String shareImage;
	public boolean isSub;
	public boolean isPush;

	public int infoChannelId;
	public String infoChannelName;
	public String infoChannelDigest;
	public String infoChannelType;
	public String infoChannelSubType;
	public String infoChannelImage;
	public String largeImage;
	public String childBirthDate;
	public String mensesDate;
	public String confinementDate;
	/**
	 * Type "c" with sub type "i" or "p".
	 */
	public boolean clinicChannel;

	/**
	 * Null when the channel has no short news.
	 */
	public ShortNews shortNews;

	public String title;
	public String description;
	public String imageUrl;
	public String iconUrl;
	public boolean isSubscribed;
	public String subscribeType;
	public String shareText;
	public boolean weiboFollowed;
	public String weiboUid;
}
