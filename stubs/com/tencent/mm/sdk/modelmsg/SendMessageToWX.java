// Stand-in for the WeChat SDK (no registry serves this package): a request to send a message to a
// chat (scene 0) or to the timeline.
package com.tencent.mm.sdk.modelmsg;

public class SendMessageToWX {

	public static class Req {

		public static final int WXSceneTimeline = 1;

		public String transaction;

		public WXMediaMessage message;

		public int scene;
	}
}
