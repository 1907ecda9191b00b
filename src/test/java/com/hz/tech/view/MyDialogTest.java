/*
 * Checks how MyDialog.Builder lays out its dialog and routes clicks. Texts that are set appear in
 * the title, message and button views, and parts left unset are GONE. Each button calls its
 * listener with the dialog and a DialogInterface button code. The extra options set a button
 * background, a fixed content height, cancelability, a custom content view or a hidden content
 * area. Every test builds on a fresh AppActivity and finds views by ids from com.syneren.ep.R.
 */
package com.hz.tech.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.syneren.ep.R;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyDialogTest {

	private AppActivity screen;
	/**
	 * Filled by listener in click order, one entry per click in each list, so index i of both
	 * belongs to the same click.
	 */
	private final List<DialogInterface> clickedDialogs = new ArrayList<>();
	private final List<Integer> clickedButtons = new ArrayList<>();
	private final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			clickedDialogs.add(dialog);
			clickedButtons.add(which);
		}
	};

	@Before
	public void openScreen() {
		screen = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	private static MyDialog show(MyDialog.Builder builder) {
		MyDialog dialog = builder.create();
		dialog.show();
		return dialog;
	}

	@Test
	public void titleMessageAndTwoButtonsShowAndHandTheirClicks() {
		MyDialog dialog = show(new MyDialog.Builder(screen).setTitle("标题").setMessage("内容")
				.setPositiveButton("确定", listener).setNegativeButton("取消", listener));

		assertEquals("标题", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
		assertEquals("内容", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
		Button positive = dialog.findViewById(R.id.positiveButton);
		Button negative = dialog.findViewById(R.id.negativeButton);
		assertEquals("确定", positive.getText().toString());
		assertEquals("取消", negative.getText().toString());
		// Buttons with no text set stay GONE.
		assertEquals(View.GONE, dialog.findViewById(R.id.neutralButton).getVisibility());
		assertEquals(View.GONE, dialog.findViewById(R.id.secondButton).getVisibility());

		positive.performClick();
		negative.performClick();
		// BUTTON_POSITIVE is -1 and BUTTON_NEGATIVE -2; both clicks go through the one listener.
		assertEquals(Arrays.asList(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE), clickedButtons);
		assertSame(dialog, clickedDialogs.get(0));
		assertSame(dialog, clickedDialogs.get(1));
	}

	@Test
	public void neutralAndSecondButtonsHandNeutralAndBackgroundsAndHeightAreSet() {
		MyDialog.Builder builder = new MyDialog.Builder(screen).setMessage("内容")
				.setNeutralButton("稍后", listener).setSecondButton("其他", listener)
				.setPositiveButton("确定", listener);
		builder.setPositiveButtonBackgroundResource(android.R.color.black);
		builder.setIssetHeight(true);
		MyDialog dialog = show(builder);

		dialog.findViewById(R.id.neutralButton).performClick();
		dialog.findViewById(R.id.secondButton).performClick();
		// The second button also reports BUTTON_NEUTRAL (-3), so a shared listener cannot tell it
		// from the neutral button by which.
		assertEquals(Arrays.asList(DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEUTRAL), clickedButtons);
		// android.R.color.black becomes a ColorDrawable of Color.BLACK, 0xFF000000.
		assertEquals(Color.BLACK,
				((ColorDrawable) dialog.findViewById(R.id.positiveButton).getBackground()).getColor());
		// setIssetHeight(true) fixes the content area's layout height at 400.
		assertEquals(400, dialog.findViewById(R.id.content).getLayoutParams().height);
	}

	@Test
	public void unsetPartsAreHiddenAndAContentViewTakesTheMessagesPlace() {
		TextView custom = new TextView(screen);
		MyDialog.Builder builder = new MyDialog.Builder(screen).setContentView(custom);
		builder.setCancleble(false);
		MyDialog dialog = show(builder);
		// No title was set, so the whole header is hidden.
		assertEquals(View.GONE, dialog.findViewById(R.id.header).getVisibility());
		assertSame(dialog.findViewById(R.id.content), custom.getParent());
		// The custom view sits in R.id.content and the message view is no longer in the dialog at
		// all.
		assertNull(dialog.findViewById(R.id.message));
		// setCancleble(false) carries through to the dialog.
		assertFalse(shadowOf(dialog).isCancelable());

		builder = new MyDialog.Builder(screen).setTitle("标题").setMessage("内容");
		builder.setContentInvisible(true);
		// setContentInvisible(true) hides the content area even though a message was set.
		assertEquals(View.GONE, show(builder).findViewById(R.id.content).getVisibility());
	}
}
