package app.videos;

public final class VideoItem
{

	public final int order;
	public final String videoId;
	public final String title;
	public final String url;
	public final String date;
	public final String teacher;
	/**
	 * The only mutable field; "1" means favorite, anything else not, and null fails where it is
	 * compared.
	 */
	public String favorite;

	public VideoItem(int order, String videoId, String title, String url, String date, String teacher, String favorite)
	{
		this.order = order;
		this.videoId = videoId;
		this.title = title;
		this.url = url;
		this.date = date;
		this.teacher = teacher;
		this.favorite = favorite;
	}

}
