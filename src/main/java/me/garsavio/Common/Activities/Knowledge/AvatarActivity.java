/*
 * Shows a tappable body figure whose side (front or back) and gender are restored from shared
 * preferences on every resume and written back by saveViewSettings. hitTest scales a tap point
 * into map space and passes it to one of four hit methods. Each hit method loads its raw byte map
 * on first use and reads the byte under the tap. For a known byte it shows a highlight drawable on
 * the selection layer and routes through openSymptomOrBodyPart to a symptom or body-part screen.
 * refreshAvatar swaps the figure and clears any highlight, and search, submit, toggle, touch and
 * click events go to separate listener classes built with this activity.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

import me.garsavio.Common.Activities.Base.CYDoctorActivity;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.resources.DrawableIds;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.DrawableRes;
import me.garsavio.resources.ViewIds;

@Route(url = "garsavio://knowledge/avatar/")
public class AvatarActivity extends CYDoctorActivity
{
	/**
	 * Preferences file "p", opened in private mode in onCreate; key "g" holds 1 for front or 2 for
	 * back and key "f" holds isMale, read in onResume and written in saveViewSettings.
	 */
	private SharedPreferences prefs;
	/**
	 * Holds the highlight drawable of the last hit region and is cleared by refreshAvatar;
	 * package-private, so same-package classes can reach it.
	 */
	ImageView selectionLayer;
	/**
	 * Shows the body figure and receives both the touch and the click listener; its measured size
	 * is the divisor when tap coordinates are scaled.
	 */
	private ImageView bodyLayer;
	/**
	 * View size cached by hitTest; 0 means not yet measured, so measuring is repeated until a
	 * nonzero height is read.
	 */
	private int mapHeight = 0;
	private int mapWidth = 0;
	/**
	 * One lazily loaded map per figure, each allocated at 75110 bytes on the first hit of that
	 * view and then reused for the life of the activity.
	 */
	private byte[] maleFrontMap = null;
	private byte[] maleBackMap = null;
	private byte[] femaleFrontMap = null;
	private byte[] femaleBackMap = null;
	/**
	 * Set in onResume from preferences; together they choose the figure drawable in refreshAvatar
	 * and the hit method in hitTest.
	 */
	boolean isMale;
	boolean isFront;
	/**
	 * These equal the literals used in the hit methods: coordinates are halved, x/2 stays below
	 * 203 for x under 406, and each column is 370 bytes, so 203 × 370 = 75110 is the map size.
	 */
	final int mapScale = 2;
	final int mapLimit = 203;
	final int mapStride = 370;
	int lastTouchX = 0;
	int lastTouchY = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
		setContentView(LayoutRes.avatar_view);

    getTitleBar().setTitle("\u81ea\u67e5");
    ((TextView)findViewById(ViewIds.search_edit)).setHint("\u641c\u7d22\u75c7\u72b6");
    findViewById(ViewIds.search_layout).setOnClickListener(new AvatarSearchLayoutClickListener(this));
    // Mode 0 is Context.MODE_PRIVATE.
    this.prefs = getSharedPreferences("p", 0);
    getTitleBar().setNavigationMode(4);
    getTitleBar().setNaviImgBtn(DrawableIds.navigation_search_btn, new AvatarSearchClickListener(this));
    this.selectionLayer = ((ImageView)findViewById(ViewIds.layer1));
    this.bodyLayer = ((ImageView)findViewById(ViewIds.layer2));
    findViewById(ViewIds.btn_all_symptoms).setOnClickListener(new AvatarSubmitClickListener(this));
    findViewById(ViewIds.back_front).setOnClickListener(new AvatarFrontToggleListener(this));
    findViewById(ViewIds.gender).setOnClickListener(new AvatarToggleListener(this));
    // Touch and click listeners share the same view, so both receive each tap on the figure.
    this.bodyLayer.setOnTouchListener(new AvatarTouchListener(this));
    this.bodyLayer.setOnClickListener(new AvatarClickListener(this));
	}

	/**
	 * Returning false keeps the system search from launching on this screen.
	 */
	public boolean onSearchRequested() {
    return false;
  }

	public void onResume(){
    super.onResume();
    // With nothing saved, the defaults give a front, male view; any stored "g" other than 1 means
    // back.
    this.isFront = (this.prefs.getInt("g", 1) == 1);
    this.isMale = this.prefs.getBoolean("f", true);
    refreshAvatar();
	}

	final void refreshAvatar(){
		// The old highlight is cleared first so it cannot stay over a newly swapped figure.
		this.selectionLayer.setImageDrawable(null);
		int i;
		if (this.isFront){
			if (this.isMale)
				i = DrawableIds.avt_male;
			else
				i = DrawableIds.avt_male_back;
    }else if (this.isMale)
      i = DrawableIds.avt_female;
    else
      i = DrawableIds.avt_female_back;
    this.bodyLayer.setImageResource(i);
	}

	final void openAllSymptoms() {
    // Sends -1 under "j2" and, under "z3", 1 for the front view or 2 for the back view.
    Router.openUrl(this, "garsavio://knowledge/symptoms/", new Object[] { "j2", Integer.valueOf(-1), "z3", Integer.valueOf(!this.isFront ? 2 : 1) });
  }

  final void saveViewSettings() {
    int i;
    if (this.isFront)
      i = 1;
    else
      i = 2;
    // Uses the same encoding that onResume reads, so the chosen view comes back on the next
    // resume; commit writes synchronously.
    this.prefs.edit().putInt("g", i).putBoolean("f", this.isMale).commit();
  }

  /**
   * Returns true only when the tap landed on a region that the selected map recognises.
   */
  final boolean hitTest(int x, int y){
    boolean i;
    // Size is cached on the first call so later taps skip the measure.
    if (this.mapHeight == 0){
      this.bodyLayer.measure(0, 0);
      this.mapHeight = this.bodyLayer.getHeight();
      this.mapWidth = this.bodyLayer.getWidth();
    }
    // Scale view coordinates into the 406x740 hit map space
    int j = (int)((double) y / this.mapHeight * 740.0D);
    int k = (int)((double) x / this.mapWidth * 406.0D);
    if (this.isFront){
      if (this.isMale)
        i = hitMaleFront(k, j);
      else
        i = hitMaleBack(k, j);
    }else if (this.isMale)
      i = hitFemaleFront(k, j);
    else
      i = hitFemaleBack(k, j);
    return i;
  }

	/**
	 * A comma in ids sends the whole string to the body-parts list, such as "2,6"; a single id
	 * such as "7" is parsed and sent to the symptom screen. gender travels under "z3" in both
	 * cases, and Integer.parseInt throws NumberFormatException for non-numeric text.
	 */
	public void openSymptomOrBodyPart(String ids, int gender){
    if (ids.indexOf(",") >= 0)
      Router.openUrl(this, "garsavio://knowledge/bodyparts/", new Object[] { "j2", ids, "z3", Integer.valueOf(gender) });
    else
      Router.openUrl(this, "garsavio://knowledge/symptoms/", new Object[] { "j2", Integer.valueOf(Integer.parseInt(ids)), "z3", Integer.valueOf(gender) });
  }

	/**
	 * Returns true only when the byte under the tap matches a case; read failure, an index outside
	 * the map or any other byte value gives false.
	 */
	boolean hitMaleFront(int x, int y){
		boolean i = true;
		boolean j = false;
		// The first call fills the whole map from the raw resource, and later calls reuse it.
		if (this.maleFrontMap == null){
			InputStream localInputStream = getResources().openRawResource(DrawableRes.avt_male_map);
			this.maleFrontMap = new byte[75110];
			try{
				localInputStream.read(this.maleFrontMap, 0, 75110);
			}catch (IOException localIOException){
				localIOException.printStackTrace();
				return j;
			}
		}
		// Each map byte holds the code of the body region at that point
		int k = 370 * (x / 2) + y / 2;
		// Negative coordinates or taps beyond the scaled range index outside the array and return
		// false without touching the highlight.
		if ((k >= 0) && (k < this.maleFrontMap.length)){
			byte p = this.maleFrontMap[k];
			Drawable localDrawable;
			// Each matched byte sets its highlight and then routes; the head case passes a comma
			// list and so opens body parts, and every other case passes one id and opens symptoms,
			// always with gender 1 here.
			switch (p){
			case -1:
				localDrawable = getResources().getDrawable(DrawableIds.avt_m_front_sel_head);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("0,1,3,4,5,22,19", 1);
				break;
			case -2:
				localDrawable = getResources().getDrawable(DrawableIds.avt_m_front_sel_neck);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("2,6", 1);
				break;
			case -3:
				localDrawable = getResources().getDrawable(DrawableIds.avt_m_front_sel_chest);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("7", 1);
				break;
			case -4:
				localDrawable = getResources().getDrawable(DrawableIds.avt_m_front_sel_shoulders);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("10", 1);
				break;
			case -5:
				localDrawable = getResources().getDrawable(DrawableIds.avt_m_front_sel_arms);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("11", 1);
				break;
			case -6:
				localDrawable = getResources().getDrawable(DrawableIds.avt_m_front_sel_hands);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("12", 1);
				break;
			case -7:
				localDrawable = getResources().getDrawable(DrawableIds.avt_m_front_sel_abdomen);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("13", 1);
				break;
			case -8:
				localDrawable = getResources().getDrawable(DrawableIds.avt_m_front_sel_hips);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("15", 1);
				break;
			case -9:
				localDrawable = getResources().getDrawable(DrawableIds.avt_m_front_sel_pelvis);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("14", 1);
				break;
			case -10:
				localDrawable = getResources().getDrawable(DrawableIds.avt_m_front_sel_legs);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("17", 1);
				break;
			case -11:
				localDrawable = getResources().getDrawable(DrawableIds.avt_m_front_sel_feet);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("18", 1);
				break;
			// Unmatched bytes leave the current highlight in place and make the method return
			// false.
			default:
				i = j;
			}
			j = i;
		}
		return j;
	}

	/**
	 * Works like hitMaleFront but reads its own map, recognises bytes -21 to -31, and routes with
	 * back-region drawables and ids, always with gender 1.
	 */
	boolean hitMaleBack(int x, int y){
		boolean i = true;
		boolean j = false;
		if (this.maleBackMap == null){
			InputStream localInputStream = getResources().openRawResource(DrawableRes.avt_male_back_map);
			this.maleBackMap = new byte[75110];
			try{
				localInputStream.read(this.maleBackMap, 0, 75110);
			}catch (IOException localIOException){
				localIOException.printStackTrace();
				return j;
			}
		}
		// Same column-major index as hitMaleFront, bounded by this map's length.
		int k = 370 * (x / 2) + y / 2;
		if ((k >= 0) && (k < this.maleBackMap.length)){
			byte p = this.maleBackMap[k];
			Drawable localDrawable;
			switch (p){
			case -21:
				localDrawable = getResources().getDrawable(DrawableIds.avt_m_back_sel_head);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("0,1,3,4,5,22,19", 1);
				break;
			case -22:
				localDrawable = getResources().getDrawable(DrawableIds.avt_m_back_sel_neck);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("2,6", 1);
				break;
			case -23:
				localDrawable = getResources().getDrawable(DrawableIds.avt_m_back_sel_back);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("8", 1);
				break;
			case -24:
				localDrawable = getResources().getDrawable(DrawableIds.avt_m_back_sel_shoulders);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("10", 1);
				break;
			case -25:
				localDrawable = getResources().getDrawable(DrawableIds.avt_m_back_sel_arms);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("11", 1);
				break;
			case -26:
				localDrawable = getResources().getDrawable(DrawableIds.avt_m_back_sel_hands);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("12", 1);
				break;
			case -27:
				localDrawable = getResources().getDrawable(DrawableIds.avt_m_back_sel_lower_back);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("9", 1);
				break;
			case -28:
				localDrawable = getResources().getDrawable(DrawableIds.avt_m_back_sel_hips);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("15", 1);
				break;
			case -29:
				localDrawable = getResources().getDrawable(DrawableIds.avt_m_back_sel_buttocks);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("16", 1);
				break;
			case -30:
				localDrawable = getResources().getDrawable(DrawableIds.avt_m_back_sel_legs);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("17", 1);
				break;
			case -31:
				localDrawable = getResources().getDrawable(DrawableIds.avt_m_back_sel_feet);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("18", 1);
				break;
			default:
				i = j;
			}
			j = i;
		}
		return j;
	}

	/**
	 * Works like hitMaleFront with its own map and bytes -39 to -49, routing with gender 2.
	 */
	boolean hitFemaleFront(int x, int y){
		boolean i = true;
		boolean j = false;
		if (this.femaleFrontMap == null){
			InputStream localInputStream = getResources().openRawResource(DrawableRes.avt_f_map);
			this.femaleFrontMap = new byte[75110];
			try{
				localInputStream.read(this.femaleFrontMap, 0, 75110);
			}catch (IOException localIOException){
				localIOException.printStackTrace();
				return j;
			}
		}
		int k = 370 * (x / 2) + y / 2;
		if ((k >= 0) && (k < this.femaleFrontMap.length)){
			byte p = this.femaleFrontMap[k];
			Drawable localDrawable;
			switch (p){
			case -39:
				localDrawable = getResources().getDrawable(DrawableIds.avt_f_front_sel_head);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("0,1,3,4,5,22,19", 2);
				break;
			case -40:
				localDrawable = getResources().getDrawable(DrawableIds.avt_f_front_sel_neck);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("2,6", 2);
				break;
			case -41:
				localDrawable = getResources().getDrawable(DrawableIds.avt_f_front_sel_chest);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("7", 2);
				break;
			case -42:
				localDrawable = getResources().getDrawable(DrawableIds.avt_f_front_sel_shoulders);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("10", 2);
				break;
			case -43:
				localDrawable = getResources().getDrawable(DrawableIds.avt_f_front_sel_arms);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("11", 2);
				break;
			case -44:
				localDrawable = getResources().getDrawable(DrawableIds.avt_f_front_sel_hands);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("12", 2);
				break;
			case -45:
				localDrawable = getResources().getDrawable(DrawableIds.avt_f_front_sel_abdomen);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("13", 2);
				break;
			case -46:
				localDrawable = getResources().getDrawable(DrawableIds.avt_f_front_sel_hips);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("15", 2);
				break;
			case -47:
				localDrawable = getResources().getDrawable(DrawableIds.avt_f_front_sel_pelvis);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("14", 2);
				break;
			case -48:
				localDrawable = getResources().getDrawable(DrawableIds.avt_f_front_sel_legs);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("17", 2);
				break;
			case -49:
				localDrawable = getResources().getDrawable(DrawableIds.avt_f_front_sel_feet);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("18", 2);
				break;
			default:
				i = j;
			}
			j = i;
		}
		return j;
	}

	/**
	 * Works like hitMaleFront with its own map and bytes -59 to -69, routing with gender 2.
	 */
	boolean hitFemaleBack(int x, int y){
		boolean i = true;
		boolean j = false;
		if (this.femaleBackMap == null){
			InputStream localInputStream = getResources().openRawResource(DrawableRes.avt_f_back_map);
			this.femaleBackMap = new byte[75110];
			try{
				localInputStream.read(this.femaleBackMap, 0, 75110);
			}catch (IOException localIOException){
				localIOException.printStackTrace();
				return j;
			}
		}
		int k = 370 * (x / 2) + y / 2;
		if ((k >= 0) && (k < this.femaleBackMap.length)){
			byte p = this.femaleBackMap[k];
			Drawable localDrawable;
			switch (p){
			case -59:
				localDrawable = getResources().getDrawable(DrawableIds.avt_f_back_sel_head);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("0,1,3,4,5,22,19", 2);
				break;
			case -60:
				localDrawable = getResources().getDrawable(DrawableIds.avt_f_back_sel_neck);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("2,6", 2);
				break;
			case -61:
				localDrawable = getResources().getDrawable(DrawableIds.avt_f_back_sel_back);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("8", 2);
				break;
			case -62:
				localDrawable = getResources().getDrawable(DrawableIds.avt_f_back_sel_shoulders);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("10", 2);
				break;
			case -63:
				localDrawable = getResources().getDrawable(DrawableIds.avt_f_back_sel_arms);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("11", 2);
				break;
			case -64:
				localDrawable = getResources().getDrawable(DrawableIds.avt_f_back_sel_hands);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("12", 2);
				break;
			// Sets the highlight by resource id rather than loading a Drawable first; the
			// selection layer shows the image either way.
			case -65:
				this.selectionLayer.setImageResource(DrawableIds.avt_f_back_sel_lower_back);
				openSymptomOrBodyPart("9", 2);
				break;
			case -66:
				localDrawable = getResources().getDrawable(DrawableIds.avt_f_back_sel_hips);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("15", 2);
				break;
			case -67:
				localDrawable = getResources().getDrawable(DrawableIds.avt_f_back_sel_buttocks);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("16", 2);
				break;
			case -68:
				localDrawable = getResources().getDrawable(DrawableIds.avt_f_back_sel_legs);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("17", 2);
				break;
			case -69:
				localDrawable = getResources().getDrawable(DrawableIds.avt_f_back_sel_feet);
				this.selectionLayer.setImageDrawable(localDrawable);
				openSymptomOrBodyPart("18", 2);
				break;
			default:
				i = j;
			}
			j = i;
		}
		return j;
	}
}
