/*
 * Row holder for a video item that looks up its title, teacher, thumbnail, more-button and
 * favorite-icon views once at creation from the inflated row, so VideoAdapter binds to these
 * fields without repeated lookups.
 */
package app.videos;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import c1.ViewHolder;

import com.BribeRio.curriculaofiraq.R;

public final class VideoViewHolder extends ViewHolder
{
	public final ImageView favoriteIcon;
	public final ImageView moreButton;
	public final TextView teacherView;

	public final TextView titleView;

	public final ImageView thumbnailView;
	public VideoViewHolder(View view)
	{
		super(view);
		this.titleView = view.findViewById(R.id.tv_VideoTitle);
		this.teacherView = view.findViewById(R.id.tv_teacherName_Video);
		this.thumbnailView = view.findViewById(R.id.imageView_test);
		this.moreButton = view.findViewById(R.id.item_imageMore_Video);
		this.favoriteIcon = view.findViewById(R.id.item_image_Favorite);
	}
}
