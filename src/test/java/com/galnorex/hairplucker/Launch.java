package com.galnorex.hairplucker;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the game as Android does, and reads what the stand-ins logged under a tag. */
public final class Launch {

	public static ActivityController<hairplucker> game() {
		return Robolectric.buildActivity(hairplucker.class).setup();
	}

	public static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}
}
