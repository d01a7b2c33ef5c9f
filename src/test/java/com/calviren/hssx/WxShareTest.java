/*
 * Checks the WeChat sharing paths of MainActivity and WxShare by reading the requests written to
 * Android's log under the tag WeChat. A request is logged only when a package named com.tencent.mm
 * is installed. Tests therefore call installWeChat to send, or skip it to see the not-installed
 * message reach Unity instead. A chat invite carries the picture as bytes, a timeline share
 * carries a file path, and each comes with a nonempty thumbnail.
 */
package com.calviren.hssx;

import static com.calviren.hssx.MainActivityTest.start;
import static com.calviren.hssx.MainActivityTest.unity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;

import com.calviren.hssx.wx.WxShare;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class WxShareTest {

	/**
	 * The callback Unity gets on WXShare.CallBack when WeChat is missing, once for each share
	 * attempt.
	 */
	static final String NOT_INSTALLED = "WXShare.CallBack: 未安装微信！请先安装微信";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	static void installWeChat() {
		PackageInfo wechat = new PackageInfo();
		wechat.packageName = "com.tencent.mm";
		// isWXAppInstalled asks the package manager for this package name, so registering it is
		// enough to count as installed.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
	}

	/** The requests handed on to WeChat. */
	static List<String> sent() {
		List<String> requests = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("WeChat")) {
			// This filter skips the registerApp line that start always logs.
			if (item.msg.startsWith("sendReq")) {
				requests.add(item.msg);
			}
		}
		return requests;
	}

	/** A picture file written from the bundled one, as a screenshot would be. */
	File picture(MainActivity activity) throws IOException {
		// newFile fails if the name already exists, so this can be called only once per test.
		File file = folder.newFile("shot.jpg");
		try (InputStream in = activity.getAssets().open("send_img.jpg")) {
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		return file;
	}

	@Test
	public void inviteFriendsSendsTheBundledPictureToAChat() {
		installWeChat();
		MainActivity activity = start(null);

		activity.InviteFriends(activity, "Friends");

		assertEquals(1, sent().size());
		// Scene 0 is a chat. Both the picture and the thumbnail go as at least one byte each,
		// under a transaction of img followed by digits.
		assertTrue(sent().get(0), sent().get(0).matches("sendReq img\\d+ scene=0 image=[1-9]\\d* bytes thumb=[1-9]\\d* bytes"));
		assertTrue(unity().isEmpty());
	}

	@Test
	public void wxShareSendsThePictureFileToTheTimeline() throws IOException {
		installWeChat();
		MainActivity activity = start(null);
		String path = picture(activity).getPath();

		activity.WXShare(activity, path);

		assertEquals(1, sent().size());
		// The timeline share passes the file path, quoted because its dots and separators would
		// otherwise be read as regex syntax.
		assertTrue(sent().get(0), sent().get(0).matches("sendReq img\\d+ scene=" + SendMessageToWX.Req.WXSceneTimeline
				+ " image=" + Pattern.quote(path) + " thumb=[1-9]\\d* bytes"));
	}

	@Test
	public void withoutWeChatEachShareTellsUnityAndSendsNothing() throws IOException {
		MainActivity activity = start(null);

		activity.InviteFriends(activity, "Friends");
		activity.WXShare(activity, picture(activity).getPath());

		// Each share reports once to Unity, and no sendReq line appears.
		assertEquals(Arrays.asList(NOT_INSTALLED, NOT_INSTALLED), unity());
		assertTrue(sent().isEmpty());
	}

	@Test
	public void thumbnailIsStretchedTo50By60() {
		// A square 150 by 150 source comes out 50 wide and 60 high, so the aspect ratio is not
		// kept.
		Bitmap thumb = new WxShare().createBitmapThumbnail(Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888));

		assertEquals(50, thumb.getWidth());
		assertEquals(60, thumb.getHeight());
	}
}
