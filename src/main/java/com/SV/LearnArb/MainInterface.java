/*
 * Start screen listing the category folders under the assets "Data" directory, sorted by their
 * leading numbers. Each row shows the category name, the first sentence of its description and its
 * icon. Tapping a row writes the folder name into ItemList.selectedItemName and starts ItemList,
 * which reads that static field when it is created. A boolean is read from the private file
 * "yesno.txt" at start, and alertDialog writes it back. Both the exit menu item and back press end
 * the whole process with System.exit.
 */
package com.SV.LearnArb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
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
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbeNor.utils.ShareApp;
import com.zalbeNor.utils.zalbeNorAdListner;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class MainInterface extends Activity{
	
	AdView adView;	
	Dialog dialog_start;
	String[] arr_catgoryList;
	public static zalbeNorAdListner zalbenorAdListner;
	/**
	 * Pixel sizes set in LoadData from the screen width: 25%, 60%, 75% and 20%.
	 */
	static int imageWidth, menu1_textWidth, menu2_textWidth, bitmapIconScale;
	CheckedTextView chkbox;
	ShareApp shareApp;
	/**
	 * Used as both the flag value and the mask, so only these window bits are set.
	 */
	static int hidebarValue=WindowManager.LayoutParams.FLAG_FULLSCREEN;
	public static boolean bMsgDisplayed=false;
	/**
	 * isNo holds the stored choice; isClicked tracks the dialog's check mark between clicks.
	 */
	static boolean isNo= false, isClicked=false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		Window win=getWindow();
		win.setFlags(hidebarValue, hidebarValue);
		// Read before the menu is built; a missing file yields false.
		isNo=ReadYesNo();
		startMenu();
		if(!isNo && !bMsgDisplayed){
			bMsgDisplayed=true;
			alertDialog();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Hides this banner too once an ad was clicked on any screen.
		if(zalbenorAdListner.isClicked(adView)) zalbenorAdListner.blockAdd();
	}
	/**
	 * Builds a dialog that can't be cancelled by back or an outside touch, so only the OK button
	 * closes it; OK saves the check state as isNo.
	 */
	void alertDialog(){
		dialog_start=new Dialog(this);
		dialog_start.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_start.setContentView(R.layout.startdialog);		
		dialog_start.setCancelable(false);
		TextView tv_dialogtext = (TextView) dialog_start.findViewById(R.id.dialog_text);		
		tv_dialogtext.setText("Please support this free application by clicking the ad banner. Ads will hide once you click an ad.");
		tv_dialogtext.setTextColor(Color.WHITE);
		TextView tv_chkboxtext = (TextView) dialog_start.findViewById(R.id.chkbox_text);
		tv_chkboxtext.setText("Do not display this notification in future");
		tv_chkboxtext.setTextColor(Color.WHITE);
		chkbox = (CheckedTextView) dialog_start.findViewById(R.id.chckdtext);
		chkbox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener keeps the view's check mark and isClicked in step by flipping both
				// on each click.
				if(isClicked){
					chkbox.setChecked(false);
					isClicked=false;
				} else {
					chkbox.setChecked(true);
					isClicked=true;
				}
			}
		});
		
		Button byes = (Button) dialog_start.findViewById(R.id.b_ok);
		byes.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Both branches write the file, so the saved value always equals
						// isClicked.
						if(isClicked){
							isNo = true;
							WriteYesNo();
						} else {
							isNo = false;
							WriteYesNo();
						}
						dialog_start.cancel();
					}
				});
		
		dialog_start.show();
	}	
	
	/**
	 * setContentView must come before the findViewById calls, and LoadData must run before the
	 * adapter, which reads arr_catgoryList and the width fields.
	 */
	void startMenu(){
		shareApp = new ShareApp(this);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);		
		setContentView(R.layout.categories);
	
		adView = (AdView)findViewById(R.id.adView);
		adView.loadAd(new AdRequest());
		if(zalbenorAdListner==null) zalbenorAdListner=new zalbeNorAdListner(adView);
		
		LoadData();
		ListView lv_categories = (ListView)findViewById(R.id.lv_categories);
		lv_categories.setAdapter(new MainInterface.ListAdapter(this, R.layout.categories,arr_catgoryList));
		lv_categories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adp, View v, int position, long arg3) {
				// Set before startActivity because ItemList reads this field in its onCreate to
				// find its folder.
				ItemList.selectedItemName = arr_catgoryList[position];
				Intent i = new Intent(getApplicationContext(), ItemList.class);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            startActivity(i);
			}
		});
		
	}
	
	/**
	 * Replaces the file's contents with "true" or "false"; write errors are only logged.
	 */
	void WriteYesNo(){
		try {
			FileOutputStream fos;
			fos = openFileOutput("yesno.txt",  Context.MODE_WORLD_WRITEABLE);
			OutputStreamWriter osw=new OutputStreamWriter(fos);
			String s= new Boolean(isNo).toString();
			osw.write(s);			
			osw.flush();
			osw.close();
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	
	}
	
	/**
	 * Parses the text before the first comma of the file's first line; parseBoolean gives true
	 * only for "true", in any case. A missing file raises FileNotFoundException, which this catch
	 * absorbs, so the result stays false.
	 */
	boolean ReadYesNo(){
		boolean iswhat=false;
		try{
			FileInputStream fis;
			fis = openFileInput("yesno.txt");
			InputStreamReader isr=new InputStreamReader(fis);
			BufferedReader buffreader=new BufferedReader(isr);
			String[] arr_Read_text=buffreader.readLine().split(",");
			if(isr!=null){
				iswhat=Boolean.parseBoolean(arr_Read_text[0]);
			}
			buffreader.close();
		} catch(IOException e){
			
		}		
		return iswhat;
	}
	
	/**************************************************
	 **	ListAdapter is used to load Menu Items.		 **
  	 **************************************************/
	public class ListAdapter extends ArrayAdapter<String> {
		public ListAdapter(Context context, int textViewResourceId, String[] dataList) {
			super(context, textViewResourceId, dataList);
		}

		/**
		 * Inflates a new row for every position, ignoring convertView, and fills its name, short
		 * description and scaled icon from arr_catgoryList.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			LayoutInflater inflater=getLayoutInflater();
			View row;
			row=inflater.inflate(R.layout.list_content, parent, false);
			TextView tv_categoryname = (TextView)row.findViewById(R.id.tv_category_name);
			tv_categoryname.setLayoutParams(new LinearLayout.LayoutParams(menu1_textWidth,LinearLayout.LayoutParams.WRAP_CONTENT));
			TextView tv_categoryDesc = (TextView)row.findViewById(R.id.tv_category_desc);
			tv_categoryDesc.setLayoutParams(new LinearLayout.LayoutParams(menu1_textWidth,LinearLayout.LayoutParams.WRAP_CONTENT));
			ImageView iv_categoryIcon = (ImageView)row.findViewById(R.id.img_category_icon);
			iv_categoryIcon.setLayoutParams(new LinearLayout.LayoutParams(imageWidth,LinearLayout.LayoutParams.WRAP_CONTENT));
			
			try {
				tv_categoryname.setText(arr_catgoryList[position].substring(arr_catgoryList[position].indexOf(".")+2,arr_catgoryList[position].length()));
				tv_categoryname.setTextColor(Color.parseColor("#3D59AB"));
				tv_categoryname.setTextSize(18);
				tv_categoryDesc.setText(getCategoryData(arr_catgoryList[position]));
				tv_categoryDesc.setTextColor(Color.BLACK);
				tv_categoryDesc.setTextSize(12);
				// The logged path cuts at indexOf(".")+1 and keeps the space, while the path
				// actually opened below cuts at +2.
				Log.v("@@@@@@@@@@@@@", "Path: Data/" + arr_catgoryList[position] + "/" + 
						arr_catgoryList[position].substring(arr_catgoryList[position].indexOf(".")+1, arr_catgoryList[position].length()) + ".png");
				InputStream iconStream = getAssets().open("Data/" + arr_catgoryList[position] + "/" +
						arr_catgoryList[position].substring(arr_catgoryList[position].indexOf(".")+2, arr_catgoryList[position].length()) + ".png");
				Bitmap bmap = BitmapFactory.decodeStream(iconStream);
				iconStream.close();
				bmap = Bitmap.createScaledBitmap(bmap, bitmapIconScale, bitmapIconScale, true);
				iv_categoryIcon.setImageBitmap(bmap);
			} catch (IOException e) {
				
				e.printStackTrace();
			}			
			return row;			
		}
	}
	/**
	 * Every entry under "Data" must begin with a number and a dot, and is placed at that number
	 * minus one. For example, ["2. Animals","1. Colors"] becomes ["1. Colors","2. Animals"]. An
	 * entry without a dot, or with a non-numeric prefix, throws an exception that the IOException
	 * catch does not cover.
	 */
	void LoadData(){
		
		Display display = getWindowManager().getDefaultDisplay();			
		int screenWidth = display.getWidth();
		imageWidth =(screenWidth*25)/100;
		menu2_textWidth = (screenWidth*60)/100;
		menu1_textWidth = (screenWidth*75)/100;
		bitmapIconScale = (screenWidth*20)/100;
		
		try {
			
			// order categories by their leading number
			String[] temp_categoriesList=getAssets().list("Data");
			arr_catgoryList=new String[temp_categoriesList.length];
			int index=0;
			for(int i=0; i<temp_categoriesList.length;i++){
				index=Integer.parseInt(temp_categoriesList[i].substring(0,temp_categoriesList[i].indexOf(".")));
				arr_catgoryList[index-1]=temp_categoriesList[i];				
			}						
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Returns the description only up to and including its first period. Lines before that point
	 * are joined with no separator, so "Learn the" followed by "colors. More" gives "Learn
	 * thecolors.". If no line has a period, the whole file is returned.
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
				// keep only the text up to the first sentence end
				while (( data = datareader.readLine()) != null ) { 
					if(data.contains(".")) {
						data = data.substring(0,data.indexOf(".")+1);
						intro_data.append(data);
						break;
					} else {
						intro_data.append(data);
					}
				}
			}
			datareader.close();
		}catch (Exception e) {
            e.printStackTrace();
		}
		return intro_data.toString();
	}
	/*************************************************
	**	This method is used to call option menu.   **
  	**************************************************/
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater mif = getMenuInflater();
		mif.inflate(R.layout.optionsmenu_main, menu);
		
		return true;
	}
	/*************************************************
	**	This method is used to handle action       **
	**	of option menu components.                 **
	**************************************************/
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()){
			case R.id.shareapp:
				shareApp.Share(getPackageName());
				break;
			// Finishing and then calling System.exit ends the whole process, including any
			// ItemList on the stack.
			case R.id.exit:
				super.finish();
				this.finish();
				System.exit(0);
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
		// Clears the static ad listener, then ends the process instead of only closing this
		// screen.
		super.onBackPressed();			
		zalbenorAdListner=null;		
		this.finish();
		super.finish();
		System.gc();
		System.exit(0);
		
	}	
}
