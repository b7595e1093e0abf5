/*
 * The start: Robolectric stands in for the device. This builds and shows the launcher, MainInterface,
 * and prints each row of the start screen. Run it with: mvn -B test -Dtest=Launch
 */
package com.SV.LearnArb;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() {
		MainInterface activity = Robolectric.buildActivity(MainInterface.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.lv_categories);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			System.out.println(((TextView) row.findViewById(R.id.tv_category_name)).getText() + ": "
					+ ((TextView) row.findViewById(R.id.tv_category_desc)).getText());
		}
	}
}
