/*
 * Shows the contents of one category folder under the assets "Data" directory, chosen by the
 * static selectedItemName that must be set before this activity starts. onCreate first calls
 * LoadData, which measures the screen and builds the sorted item list. It then gives ListAdapter a
 * list one slot longer than that item list. Row 0 of the list is a header with the category name,
 * icon and description, and each later row shows one item's label and picture. Tapping an item row
 * stops and releases any playing sound and plays the item's .mp3 asset.
 */
package com.SV.LearnArb;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbeNor.utils.ShareApp;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ItemList extends Activity {
	
	
	/**
	 * Folder name under "Data" in the form "<number>. <name>". The code strips the prefix with
	 * substring(indexOf(".")+2), so "3. Colors" gives indexOf 1, start 3, and the result "Colors".
	 */
	static String selectedItemName;
	/**
	 * categoryTextList holds item file names without ".png", ordered so that the item numbered n
	 * sits at index n-1; rows and sounds both read it by position-1.
	 */
	static String[] categoryTextList, categoryImagesList;
	/**
	 * Only its length matters: its entries stay null, and getView reads categoryTextList instead,
	 * so this array just adds the header row to the count.
	 */
	static String[] categoryTextListforList;
	/**
	 * Pixel sizes that LoadData derives from the screen width: 25% for the icon column, 75% for
	 * the header text and 20% for the square icon.
	 */
	static int screenWidth, imageWidth, menu2_textWidth, bitmapIconScale;
	/**
	 * Player for the last tapped item; each tap stops and releases it and replaces it with a new
	 * player, and back press stops and releases it.
	 */
	MediaPlayer mp;
	AdView adView;
	ShareApp shareApp;
	/**
	 * Passed to setFlags as both value and mask, so only these bits change and other window flags
	 * keep their state.
	 */
	static int hidebarValue = WindowManager.LayoutParams.FLAG_FULLSCREEN;
  	static boolean inActivity = true;
	static boolean isClicked = false;
	static int prePosition = -1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		shareApp = new ShareApp(this);
		
		Window win = getWindow();
		win.setFlags(hidebarValue, hidebarValue);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);		
		setContentView(R.layout.cate_item_list);
		adView = (AdView)findViewById(R.id.adView);
		adView.loadAd(new AdRequest());
		if(MainInterface.zalbenorAdListner.isClicked(adView)) MainInterface.zalbenorAdListner.blockAdd();
		// Must run before the next line, which sizes the list from categoryTextList; if the asset
		// listing fails, that field keeps its earlier value, which is null before any successful
		// load.
		LoadData();
		// one extra row for the category header at position 0
		categoryTextListforList = new String[categoryTextList.length+1];
		ListView lv_categories = (ListView)findViewById(R.id.lv_categories_items);
		lv_categories.setAdapter(new ListAdapter(this, R.layout.categories,categoryTextListforList));
		lv_categories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adp, View v, int position, long arg3) {
				// Row 0 is the header and plays nothing; row 3, for example, plays
				// categoryTextList[2].
				if(position!=0){
					if(mp!=null) mp.release();
					setSoundforPlay(position-1);
				}
				
			}
		});

	}
	/**
	 * Opens "Data/<category>/<item>.mp3" from assets and plays it; prepare() is synchronous, so
	 * playback starts as soon as this returns. On IOException, such as a missing file, only the
	 * stack trace is logged and no sound plays.
	 */
	void setSoundforPlay(int position){
		try {
			mp = new MediaPlayer();
			AssetFileDescriptor afd;
			afd = getAssets().openFd("Data/" + selectedItemName + "/"+ categoryTextList[position] + ".mp3");
			mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),afd.getLength());
			afd.close();
			mp.prepare();
			mp.start(); 
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Rescales to screenWidth, adjusting height by integer percentages. For example, 800x400 on a
	 * 600 screen gives 200*100/800=25, then 25*400/100=100, so 600x300. 300x200 on a 600 screen
	 * gives 300*100/600=50, then 600*50/100=300, so 600x500. At equal width the input is returned
	 * as is. screenWidth must already be set by LoadData.
	 */
	Bitmap scaledBitmap(Bitmap btmp){
		int imageWidth=btmp.getWidth();
		int imageHight=btmp.getHeight();
		if(imageWidth>screenWidth){
			int differnce = imageWidth-screenWidth;
			int DecreasePercentageInWidth = (differnce*100)/imageWidth;
			int DecreasePercentageinHight = (DecreasePercentageInWidth*imageHight)/100;
			imageHight=imageHight-DecreasePercentageinHight;
			btmp = Bitmap.createScaledBitmap(btmp, screenWidth, imageHight, true);	
		}else if(imageWidth<screenWidth){
			int differnce = screenWidth-imageWidth;
			int increasePercentageInWidth = (differnce*100)/screenWidth;
			int increasePercentageinHight = (screenWidth*increasePercentageInWidth)/100;
			imageHight=imageHight+increasePercentageinHight;	
			btmp = Bitmap.createScaledBitmap(btmp, screenWidth, imageHight, true);
		}
		return btmp;
	}
	/**************************************************
	 **	ListAdapter is used to load Menu Items.		 **
  	 **************************************************/
	public class ListAdapter extends ArrayAdapter<String> {
		/**
		 * The array only sets how many rows the list has.
		 */
		public ListAdapter(Context context, int textViewResourceId, String[] dataList) {
			super(context, textViewResourceId, dataList);
		}

		/**
		 * Inflates a new row on every call and ignores convertView. The layout has both a header
		 * section and an item section, and position decides which one is hidden.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			@SuppressWarnings("static-access")
			LayoutInflater inflater=getLayoutInflater();
			View row;
			row=inflater.inflate(R.layout.item_list_content, parent, false);
			
			LinearLayout ll_topitem = (LinearLayout)row.findViewById(R.id.ll_topitem);
			LinearLayout ll_listitem = (LinearLayout)row.findViewById(R.id.ll_listitem);
			
			if(position==0){
				ll_topitem.setVisibility(View.VISIBLE);
				ll_listitem.setVisibility(View.GONE);
				
				TextView tv_categoryname = (TextView)row.findViewById(R.id.tv_category_name);
				tv_categoryname.setLayoutParams(new LinearLayout.LayoutParams(menu2_textWidth,LinearLayout.LayoutParams.WRAP_CONTENT));
				// Header title is the folder name without its numeric prefix.
				String txtName=selectedItemName.substring(selectedItemName.indexOf(".")+2, selectedItemName.length());
				tv_categoryname.setText(txtName);
				tv_categoryname.setTextColor(Color.parseColor("#3D59AB"));
				tv_categoryname.setTextSize(20);
				TextView tv_categoryDesc = (TextView)row.findViewById(R.id.tv_category_desc);
				tv_categoryDesc.setLayoutParams(new LinearLayout.LayoutParams(menu2_textWidth,LinearLayout.LayoutParams.WRAP_CONTENT));
				// Full description text followed by the fixed sentence that getCategoryData
				// appends.
				tv_categoryDesc.setText(getCategoryData(selectedItemName));
				tv_categoryDesc.setTextColor(Color.BLACK);
				tv_categoryDesc.setTextSize(12);
			
				ImageView iv_categoryIcon = (ImageView)row.findViewById(R.id.img_category_icon);
				iv_categoryIcon.setLayoutParams(new LinearLayout.LayoutParams(imageWidth,LinearLayout.LayoutParams.WRAP_CONTENT));
				
				try {
					String bmp_name=selectedItemName.substring(selectedItemName.indexOf(".")+2, selectedItemName.length());
					// Icon file "Data/<category>/<name>.png" is the same file that LoadData leaves
					// out of the item list; it is scaled to a bitmapIconScale square.
					InputStream iconStream = getAssets().open("Data/" + selectedItemName + "/"+ bmp_name + ".png");
					Bitmap bmap = BitmapFactory.decodeStream(iconStream);
					iconStream.close();
					bmap = Bitmap.createScaledBitmap(bmap, bitmapIconScale,bitmapIconScale, true);
					iv_categoryIcon.setImageBitmap(bmap);
				} catch (IOException e) {
					
					e.printStackTrace();
				}				
			}else{
				
				ll_topitem.setVisibility(View.GONE);
				ll_listitem.setVisibility(View.VISIBLE);
					
				TextView tv_categorytextDesc = (TextView)row.findViewById(R.id.tv_engtext);
				ImageView iv_categoryitemIcon = (ImageView) row.findViewById(R.id.img_arabicimage);
							
				try {
					String str_data="";
					
					// A name of two characters or fewer is a bare number such as "7" and shows no
					// text. "4.Where..." shows the text after the first dot, "Where...", which the
					// replace turns into "Where? ...".
					if(categoryTextList[position-1].length()>2) {
					str_data = categoryTextList[position-1].substring(categoryTextList[position-1].indexOf(".")+1, categoryTextList[position-1].length());
					if(str_data.contains("..."))
						 str_data = str_data.replace("...", "? ...");
					} else{
						str_data = "";
					}
					tv_categorytextDesc.setText(str_data);
					tv_categorytextDesc.setTextColor(Color.parseColor("#3D59AB" ));
					tv_categorytextDesc.setTypeface(Typeface.DEFAULT_BOLD);
					tv_categorytextDesc.setTextSize(16);
					
					// The item picture is shown at its decoded size, without scaling.
					InputStream pictureStream = getAssets().open("Data/" + selectedItemName + "/" + categoryTextList[position-1] + ".png");
					Bitmap bmap = BitmapFactory.decodeStream(pictureStream);
					pictureStream.close();
					iv_categoryitemIcon.setImageBitmap(bmap);
				} catch (IOException e) {
					e.printStackTrace();
				}
				
			}
			return row;	
			
		}
	}
	/**
	 * Sets the width fields, then lists the category folder in two passes: the first counts the
	 * item .png files to size the array, and the second fills it. Each name is then placed at its
	 * leading number minus one. With "2.Book.png", "1.Pen.png" and "Colors.png" in "3. Colors",
	 * count is 2 and the result is ["1.Pen","2.Book"]. Numbers must run from 1 to count: a gap
	 * leaves a null slot, a duplicate overwrites, and a number above count throws an exception
	 * that the IOException catch does not cover.
	 */
	public void LoadData(){
		try {
			Display display = getWindowManager().getDefaultDisplay();			
			screenWidth = display.getWidth();
			imageWidth =(screenWidth*25)/100;
			menu2_textWidth = (screenWidth*75)/100;

			bitmapIconScale = (screenWidth*20)/100;
			// Lists the entries directly inside the category folder; .mp3, .txt and other non-.png
			// entries are skipped by both passes.
			String[] cateItemnames=getAssets().list("Data/"+selectedItemName);
			
			// count item images, skipping the category's own icon
			int count = 0;
			for(int j=0;j<cateItemnames.length;j++){
				if(cateItemnames[j].endsWith(".png")){
					String str = cateItemnames[j].substring(0,cateItemnames[j].length()-4);
					// Leaves out the category's own icon, whose base name equals the folder name
					// without its prefix.
					if(!str.equals(selectedItemName.substring(selectedItemName.indexOf(".")+2, selectedItemName.length())))
						count++;
				}
			}
			Log.v("@@@@@@@@@@@@@@@@", "count = " + count);
			String[] categoryTextList_temp = new String[count];
			int k = 0;
			for(int i=0;i<cateItemnames.length;i++){
				if(cateItemnames[i].endsWith(".png")){
					String str = cateItemnames[i].substring(0,cateItemnames[i].length()-4);
					if(!str.equals(selectedItemName.substring(selectedItemName.indexOf(".")+2, selectedItemName.length()))){						
						categoryTextList_temp[k] = cateItemnames[i].substring(0,cateItemnames[i].length()-4);
						k++;
					}
				}
			}
			
			// order items by their leading number
			categoryTextList = new String[count];
			int index=0;
			for(int i=0;i<categoryTextList_temp.length;i++){
				// A short name is itself the number; a longer one takes the digits before its
				// first dot.
				if(categoryTextList_temp[i].length()<=2){
					index = Integer.parseInt(categoryTextList_temp[i]);
					categoryTextList[index-1] = categoryTextList_temp[i];
				} else {
					index = Integer.parseInt(categoryTextList_temp[i].substring(0, categoryTextList_temp[i].indexOf(".")));	
					categoryTextList[index-1] = categoryTextList_temp[i];
				}
			}
			
		} catch (IOException e) {		
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads "Data/<category>/<name>.txt" as UTF-8 and joins all its lines with no separator. On
	 * any exception, it returns whatever text was read so far, possibly none, plus the fixed
	 * sentence.
	 */
	public String getCategoryData(String categoryName){
		
		InputStreamReader introStream;
		String data = null;
		StringBuilder intro_data = new StringBuilder();
		try {
			String cateFile=categoryName.substring(categoryName.indexOf(".")+2, categoryName.length());
			introStream = new InputStreamReader(getAssets().open("Data/" + categoryName + "/" + cateFile + ".txt"), "UTF-8");
			BufferedReader datareader = new BufferedReader(introStream);
			if ( introStream != null ) {
				while (( data = datareader.readLine()) != null ) { 
					intro_data.append(data);
				}
			}
			datareader.close();
		}catch (Exception e) {
            e.printStackTrace();
		}
		// Fixed sentence appended to every header description.
		String saying = " 点击下面的项就可以听到词句的朗读.";
		return intro_data.toString() + saying;
		
	}
	/*************************************************
	**	This method is used to call option menu.   **
  	**************************************************/
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater mif = getMenuInflater();
		mif.inflate(R.layout.optionsmenu_data, menu);
		return true;
	}

	/*************************************************
	**	This method is used to handle action       **
	**	of option menu components.                 **
	**************************************************/
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the share item is handled; every selection returns true.
		switch(item.getItemId()){
			case R.id.shareapp:
				shareApp.Share(getPackageName());
				break;
		}
		return true;
	}
	/************************************************
  	**	This method is used to handle BACK press  **
	**	event of the program.					   	**
	*************************************************/
	@Override
	public void onBackPressed() {
		// Stops and releases the current sound before the activity finishes.
		if(mp!=null) mp.release();
		finish();
		getParent();
	}
}
