/*
 * Click handler for a video row, created on each bind with an action code, the adapter position
 * and the VideoItem. Action 0 opens the video's URL in the YouTube app through the host's
 * VideosFragment if a network is connected or connecting, and otherwise shows a message for no
 * connection or a missing app. Any other action stores the video as the fragment's selectedVideo
 * and shows a popup menu. In that menu the book and Telegram items are hidden, the favorite entry
 * is labelled by the flag, and menu callbacks go through DispatchHolder. Both actions do nothing
 * when the position is -1 or the host is null.
 */
package app.videos;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.MenuInflater;
import android.view.View;

import com.BribeRio.curriculaofiraq.R;

import app.ui.DispatchHolder;
import app.network.MultiHelper;

import j.MenuPopupHelper;
import j.MenuBuilder;

import app.books.VideosFragment;

public final class VideoClickListener implements View.OnClickListener
{
	public final int action;
	public final int position;
	public final VideoItem video;
	public final VideoAdapter adapter;

	public VideoClickListener(VideoAdapter adapter, int position, VideoItem video, int action)
	{
		this.action = action;
		this.adapter = adapter;
		this.position = position;
		this.video = video;
	}

	@Override
	public final void onClick(View view)
	{
		Context context;
		int actionType = action;
		VideoItem selectedVideo = video;
		int pos = position;
		VideoAdapter adapterRef = adapter;
		// Action 0 opens the video in the YouTube app, any other action shows the item's popup menu
		switch (actionType) {
		case 0:
			if (pos != -1) {
				MultiHelper mh = adapterRef.host;
				if (mh != null) {
					String url = selectedVideo.url;
					// The host's target must be a VideosFragment, or this cast throws.
					VideosFragment fragment = (VideosFragment) mh.target;
					ConnectivityManager conn = (ConnectivityManager) fragment.context.getSystemService(Context.CONNECTIVITY_SERVICE);
					NetworkInfo activeNetwork = conn.getActiveNetworkInfo();
					String msg;
					if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						// Limiting the intent to this package means that if the app is absent,
						// startActivity throws ActivityNotFoundException rather than offering
						// another handler.
						intent.setPackage("com.google.android.youtube");
						// The missing-app message is set before the attempt so that a caught
						// failure falls through to showMessage.
						msg = "تطبيق اليوتيوب غير مثبت";
						try {
							fragment.startActivity(intent);
							// On success, break leaves the switch and skips the message.
							break;
						} catch (ActivityNotFoundException e) {
							;
						}
					} else {
						msg = "لا يوجد اتصال بالانترنت";
					}
					fragment.showMessage(msg);
				}
			} else {
				adapterRef.getClass();
			}
			break;
		default:
			if (pos != -1) {
				MultiHelper mh = adapterRef.host;
				if (mh != null) {
					VideosFragment fragment = (VideosFragment) mh.target;
					// Stored on the fragment before the menu is built, and the favorite label
					// below reads it back from there.
					fragment.selectedVideo = selectedVideo;
					context = fragment.context;
					MenuBuilder menu = new MenuBuilder(context);
					new MenuInflater(context).inflate(R.menu.menu_subject, menu);
					MenuPopupHelper pop = new MenuPopupHelper(context, menu, view);
					// Makes menu icons show in the popup, including the filled favorite icon set
					// below.
					pop.setForceShowIcon(true);
					menu.findItem(R.id.menu_openBook).setVisible(false);
					menu.findItem(R.id.menu_saveBook).setVisible(false);
					menu.findItem(R.id.menu_deleteBook).setVisible(false);
					menu.findItem(R.id.menu_open_Telegram).setVisible(false);
					menu.findItem(R.id.menu_open_Telegram).setVisible(false);
					String fav = fragment.selectedVideo.favorite;
					// A flag of "1" gets the remove-style title and the filled icon; any other
					// value keeps the default icon with the add-style title.
					if (fav.equals("1")) {
						menu.findItem(R.id.menu_fav).setTitle("ازالة من المفضلة");
						menu.findItem(R.id.menu_fav).setIcon(R.drawable.ic_fav_filled_white);
					} else {
						menu.findItem(R.id.menu_fav).setTitle("اضافة الى المفضلة");
					}
					menu.callback = new DispatchHolder(12, fragment);
					pop.show();
				}
			} else {
				adapterRef.getClass();
			}
		}
	}
}
