/*
 * Drives the app's start screen, MainInterface, and the category screen, ItemList, under
 * Robolectric, as a user would tap them. start() builds the start screen and keeps its controller,
 * openCategory taps a row and builds ItemList from the intent the tap started, and back() finishes
 * that screen and brings the start screen back, so each helper needs the one before it. newProcess
 * clears the start screen's statics and sets up the media shadows before each test. The tests
 * check list contents, the notice dialog and the choice it saves, sound playback, sharing, exiting
 * and banner visibility.
 */
package com.SV.LearnArb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.Menu;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import java.nio.file.Files;
import java.security.Permission;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class LearnArbTest {

	/**
	 * Controller of the screen from the latest start(); openCategory and back drive its lifecycle
	 * through it.
	 */
	private ActivityController<MainInterface> main;

	@Before
	public void newProcess() {
		// the app's statics live as long as its process; each test is a new one
		MainInterface.bMsgDisplayed = false;
		MainInterface.isClicked = false;
		MainInterface.zalbenorAdListner = null;
		// Gives every sound source a 1000 ms duration and a preparation delay of 0, so the shadow
		// player has media info for each asset it is given.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Turns each asset file descriptor into a data source named by its start offset, which is
		// how the playback test tells which asset file a player was given.
		DataSource.setFileDescriptorTransform((fd, offset) -> "asset at " + offset);
	}

	private MainInterface start() {
		// setup() runs create, start and resume, so the notice dialog and the list already exist
		// when this returns.
		main = Robolectric.buildActivity(MainInterface.class).setup();
		return main.get();
	}

	/** Taps a start-screen row and shows the screen that it starts. */
	private ItemList openCategory(int position) {
		tap(main.get(), R.id.lv_categories, position);
		// The tap starts ItemList through the application; building the screen from that same
		// intent hands it whatever the start screen put in.
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ItemList.class.getName(), next.getComponent().getClassName());
		// Pausing and stopping the start screen puts it in the background, as a new screen does,
		// and back later undoes this with restart and resume.
		main.pause().stop();
		return Robolectric.buildActivity(ItemList.class, next).setup().get();
	}

	private void back(ItemList category) {
		category.onBackPressed();
		// Makes sure back really finishes the category screen before the start screen is resumed
		// under it.
		assertTrue(category.isFinishing());
		main.restart().resume();
	}

	private static View row(Activity activity, int listId, int position) {
		ListView list = activity.findViewById(listId);
		// Passing no recycled view makes the adapter build a fresh row for that position.
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static BitmapDrawable picture(View row, int id) {
		return (BitmapDrawable) ((ImageView) row.findViewById(id)).getDrawable();
	}

	/**
	 * The id passed equals the position, and no row view is given.
	 */
	private static void tap(Activity activity, int listId, int position) {
		((ListView) activity.findViewById(listId)).performItemClick(null, position, position);
	}

	private static Menu menu(Activity activity) {
		// The popup only supplies an empty Menu, which the screen's own onCreateOptionsMenu fills.
		Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
		activity.onCreateOptionsMenu(menu);
		return menu;
	}

	private static String stored() throws Exception {
		// The notice's checkbox choice is kept in the app's private file yesno.txt as the text
		// "true" or "false".
		return new String(Files.readAllBytes(RuntimeEnvironment.getApplication().getFileStreamPath("yesno.txt").toPath()));
	}

	private static int banner(Activity activity) {
		return activity.findViewById(R.id.adView).getVisibility();
	}

	@Test
	public void startScreenListsCategoriesInNumberOrderWithFirstSentenceAndIcon() {
		MainInterface activity = start();
		// One row for each category in the assets, ordered by their leading number.
		assertEquals(2, ((ListView) activity.findViewById(R.id.lv_categories)).getAdapter().getCount());
		View greetings = row(activity, R.id.lv_categories, 0);
		assertEquals("Greetings", text(greetings, R.id.tv_category_name));
		assertEquals("Common greetings in Arabic.", text(greetings, R.id.tv_category_desc));
		// Icons are scaled to a square of bitmapIconScale pixels on each side.
		assertEquals(MainInterface.bitmapIconScale, picture(greetings, R.id.img_category_icon).getBitmap().getWidth());
		assertEquals(MainInterface.bitmapIconScale, picture(greetings, R.id.img_category_icon).getBitmap().getHeight());
		View numbers = row(activity, R.id.lv_categories, 1);
		assertEquals("Numbers", text(numbers, R.id.tv_category_name));
		assertEquals("Count from one to ten in Arabic.", text(numbers, R.id.tv_category_desc));
		assertEquals(View.VISIBLE, banner(activity));
	}

	@Test
	public void checkedNoticeIsStoredAndNotShownAtNextStart() throws Exception {
		start();
		Dialog notice = ShadowDialog.getLatestDialog();
		assertTrue(notice.isShowing());
		assertTrue(((TextView) notice.findViewById(R.id.dialog_text)).getText().toString().startsWith("Please support this free application"));
		notice.findViewById(R.id.chckdtext).performClick();
		assertTrue(((CheckedTextView) notice.findViewById(R.id.chckdtext)).isChecked());
		notice.findViewById(R.id.b_ok).performClick();
		assertFalse(notice.isShowing());
		assertEquals("true", stored());

		// Clearing the flag stands for a new process; with "true" stored, start shows no dialog,
		// so the latest one is still the old one.
		MainInterface.bMsgDisplayed = false;
		start();
		assertSame(notice, ShadowDialog.getLatestDialog());
	}

	@Test
	public void noticeCheckedTwiceStoresFalseAndShowsAgain() throws Exception {
		start();
		Dialog notice = ShadowDialog.getLatestDialog();
		notice.findViewById(R.id.chckdtext).performClick();
		notice.findViewById(R.id.chckdtext).performClick();
		assertFalse(((CheckedTextView) notice.findViewById(R.id.chckdtext)).isChecked());
		notice.findViewById(R.id.b_ok).performClick();
		assertEquals("false", stored());

		// With "false" stored, the next start builds and shows a new dialog.
		MainInterface.bMsgDisplayed = false;
		start();
		assertNotSame(notice, ShadowDialog.getLatestDialog());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void categoryScreenShowsHeaderAndItemLabels() {
		start();
		ItemList greetings = openCategory(0);
		// The header row plus one row for each of the four sounds.
		assertEquals(5, ((ListView) greetings.findViewById(R.id.lv_categories_items)).getAdapter().getCount());
		View header = row(greetings, R.id.lv_categories_items, 0);
		// Header and item rows share one layout; the header hides the item part and each item
		// hides the top part.
		assertEquals(View.GONE, header.findViewById(R.id.ll_listitem).getVisibility());
		assertEquals("Greetings", text(header, R.id.tv_category_name));
		// The header shows the category's full text, not only its first sentence, followed by a
		// fixed hint.
		assertEquals("Common greetings in Arabic. Say hello, thank you and goodbye.Ask where something is."
				+ " 点击下面的项就可以听到词句的朗读.", text(header, R.id.tv_category_desc));
		assertNotNull(picture(header, R.id.img_category_icon));
		String[] labels = {"Hello", "Thank you", "Goodbye", "Where? ..."};
		for (int i = 0; i < labels.length; i++) {
			View item = row(greetings, R.id.lv_categories_items, i + 1);
			assertEquals(View.GONE, item.findViewById(R.id.ll_topitem).getVisibility());
			assertEquals(labels[i], text(item, R.id.tv_engtext));
			assertNotNull(picture(item, R.id.img_arabicimage));
		}
	}

	@Test
	public void bareNumberItemsGoInNumberOrderWithNoText() {
		start();
		ItemList numbers = openCategory(1);
		// the assets list them as 1, 10, 2, ...
		assertArrayEquals(new String[] {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"}, ItemList.categoryTextList);
		// Row 10 is the bare item "10", whose label is empty.
		assertEquals("", text(row(numbers, R.id.lv_categories_items, 10), R.id.tv_engtext));
	}

	@Test
	public void tappingAnItemPlaysItsSoundAndReleasesTheOneBefore() throws Exception {
		start();
		ItemList greetings = openCategory(0);
		tap(greetings, R.id.lv_categories_items, 0);
		// Position 0 is the header, so the tap creates no player.
		assertNull(greetings.mp);

		tap(greetings, R.id.lv_categories_items, 1);
		MediaPlayer hello = greetings.mp;
		assertTrue(hello.isPlaying());
		tap(greetings, R.id.lv_categories_items, 4);
		// Starting a new sound releases the player before it, leaving it in the END state.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(hello).getState());
		assertTrue(greetings.mp.isPlaying());
		// Position 4 is the fourth sound, "Where? ...", whose asset is 4.Where....mp3.
		long where = greetings.getAssets().openFd("Data/1. Greetings/4.Where....mp3").getStartOffset();
		assertEquals(DataSource.toDataSource("asset at " + where), shadowOf(greetings.mp).getDataSource());

		// A name with no asset behind it makes the next tap end with a player that is not playing,
		// and no exception escapes the tap.
		ItemList.categoryTextList[0] = "1.Missing";
		tap(greetings, R.id.lv_categories_items, 1);
		assertFalse(greetings.mp.isPlaying());
	}

	@Test
	public void shareItemOfBothScreensHandsTheStoreLinkToAChooser() {
		assertSharesStoreLink(start());
		assertSharesStoreLink(openCategory(0));
	}

	private static void assertSharesStoreLink(Activity activity) {
		activity.onOptionsItemSelected(menu(activity).findItem(R.id.shareapp));
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// The link carries the app's own package name as its id.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.SV.LearnArb"));
	}

	@Test
	public void exitItemAndBackOnStartScreenEndTheProcess() {
		MainInterface activity = start();
		// The exit item and back on the start screen both end the process with status 0.
		assertExits(() -> activity.onOptionsItemSelected(menu(activity).findItem(R.id.exit)));
		assertExits(() -> start().onBackPressed());
	}

	private static void assertExits(Runnable action) {
		SecurityManager before = System.getSecurityManager();
		// Every permission is allowed but exit, which becomes an exception carrying its status, so
		// the test JVM keeps running.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			action.run();
			fail("the process goes on");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Restores the earlier manager even when an assertion fails.
			System.setSecurityManager(before);
		}
	}

	@Test
	public void backOnCategoryScreenReleasesTheSoundAndReturns() {
		start();
		ItemList greetings = openCategory(0);
		tap(greetings, R.id.lv_categories_items, 2);
		MediaPlayer playing = greetings.mp;
		// Going back releases the player that was still playing.
		back(greetings);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
	}

	@Test
	public void tapOnStartScreenBannerHidesItAndTheBannersShownAfter() {
		MainInterface activity = start();
		ItemList before = openCategory(0);
		assertEquals(View.VISIBLE, banner(before));
		back(before);
		assertEquals(View.VISIBLE, banner(activity));

		// A tap on the banner reports onDismissScreen to the screen's ad listener.
		activity.findViewById(R.id.adView).performClick();
		assertEquals(View.GONE, banner(activity));
		// The hidden state also holds for a category screen opened afterwards.
		assertEquals(View.GONE, banner(openCategory(0)));
	}

	@Test
	public void tapOnCategoryScreenBannerHidesTheStartScreenBannerOnReturn() {
		MainInterface activity = start();
		ItemList category = openCategory(1);
		// A tap on the category screen's banner hides it there, and the start screen's banner is
		// hidden too once it resumes.
		category.findViewById(R.id.adView).performClick();
		assertEquals(View.GONE, banner(category));
		back(category);
		assertEquals(View.GONE, banner(activity));
	}
}
