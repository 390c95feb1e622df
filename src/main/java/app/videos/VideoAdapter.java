/*
 * RecyclerView adapter that binds VideoItem entries to VideoViewHolder rows. Each bind fills in
 * the title and the teacher/subject line and loads a YouTube thumbnail into the thumbnail view
 * through Glide. It shows the favorite icon only when the item's flag is "1", runs a fade-in
 * animation, and attaches two VideoClickListener instances: action 0 on the whole row and action 1
 * on the more button. The host given to the constructor is what those listeners use to reach the
 * fragment.
 */
package app.videos;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import c1.Adapter;
import c1.ViewHolder;

import com.BribeRio.curriculaofiraq.R;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.network.MultiHelper;

import r2.CenterCrop;
import r2.CenterInside;
import r2.DownsampleStrategy;
import r2.FitCenter;

public final class VideoAdapter extends Adapter
{

	public final Context context;
	/**
	 * Every element is cast to VideoItem when bound, and the list must not be null because
	 * getItemCount reads its size.
	 */
	public ArrayList videos;
	public final MultiHelper host;
	public VideoAdapter(Context context, ArrayList videos, MultiHelper host)
	{
		this.context = context;
		this.videos = videos;
		this.host = host;
	}

	@Override
	public final int getItemCount() {
		return this.videos.size();
	}

	@Override
	public final void onBindViewHolder(ViewHolder holder, int position)
	{
		VideoViewHolder vhVideoViewHolder = (VideoViewHolder) holder;
		VideoItem video = (VideoItem) this.videos.get(position);

		vhVideoViewHolder.titleView.setText(video.title);
		vhVideoViewHolder.teacherView.setText(video.teacher + " / " + video.subject);

		// Thumbnail URL built from the YouTube video id found in the video's link
		StringBuilder urljpg = new StringBuilder();
		urljpg.append("https://img.youtube.com/vi/");
		Pattern compiledPattern = Pattern.compile("(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*");
		Matcher matcher = compiledPattern.matcher(video.url);
		// With no match, the literal segment error is inserted in place of an id.
		urljpg.append(matcher.find() ? matcher.group() : "error");
		urljpg.append("/0.jpg");
		RequestManager requestManager = com.bumptech.glide.Glide.with(this.context);
		RequestBuilder request = (RequestBuilder) new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(urljpg.toString()).optionalCenterCrop();
		ImageView target = vhVideoViewHolder.thumbnailView;
		// Throws unless called on the main thread, as the Glide load into a view requires.
		a3.Util.assertMainThread();
		t3.Preconditions.checkNotNull(target);
		w2.BaseRequestOptions options = request;
		ImageView.ScaleType scaleType = target.getScaleType();
		// Transformations chosen from the ImageView's scale type are applied to a clone, leaving
		// request unchanged.
		if (!w2.BaseRequestOptions.isSet(request.fields, w2.BaseRequestOptions.TRANSFORMATION) && request.isTransformationAllowed) {
			if (scaleType != null) {
				switch (scaleType) {
				case FIT_CENTER:
				case FIT_START:
				case FIT_END:
					options = request.clone().optionalTransform(DownsampleStrategy.FIT_CENTER, new FitCenter());
					// The fit and center-inside cases set isScaleOnlyOrNoTransform; center crop
					// does not.
					options.isScaleOnlyOrNoTransform = true;
					break;
				case CENTER_CROP:
					options = request.clone().optionalTransform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
					break;
				case CENTER_INSIDE:
				case FIT_XY:
					options = request.clone().optionalTransform(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
					options.isScaleOnlyOrNoTransform = true;
				}

			}

		}

		x2.ImageViewTarget imageTarget;
		// The request was built for Drawable.class, so the Drawable branch applies here; only
		// Bitmap gets the other target mode.
		Class transcode = request.transcodeClass;
		if (Bitmap.class.equals(transcode)) {
			imageTarget = new x2.ImageViewTarget(target, 0);
		} else if (Drawable.class.isAssignableFrom(transcode)) {
			imageTarget = new x2.ImageViewTarget(target, 1);
		}
		else {
			throw new IllegalArgumentException("Unhandled class: " + transcode + ", try .as*(Class).transcode(ResourceTranscoder)");
		}
		// Loads through the possibly cloned options, so transformations picked from the scale type
		// apply to this load only.
		request.into(imageTarget, options);

		String favorite = video.favorite;
		// favorite must not be null, since equals is called on it directly.
		if(favorite.equals("1")) {
			vhVideoViewHolder.favoriteIcon.setVisibility(View.VISIBLE);
		}
		else {
			vhVideoViewHolder.favoriteIcon.setVisibility(View.INVISIBLE);
		}

		View itemView = vhVideoViewHolder.itemView;
		// The animation restarts on every bind, including rebinds of recycled rows.
		itemView.startAnimation(AnimationUtils.loadAnimation(itemView.getContext(), R.anim.anim_fade_in));

		// Each listener captures the position and item at bind time together with its action code.
		VideoClickListener listener = new VideoClickListener(this, position, video, 0);
		itemView.setOnClickListener(listener);

		VideoClickListener listener2 = new VideoClickListener(this, position, video, 1);
		vhVideoViewHolder.moreButton.setOnClickListener(listener2);

	}

	@Override
	public final ViewHolder onCreateViewHolder(RecyclerView parent, int viewType)
	{
		// attachToRoot is false so that RecyclerView attaches the row itself.
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_videos, parent, false);

		return new VideoViewHolder(itemView);
	}
}
