/*
 * Holds one video entry's id, class, title, link, subject and teacher as fixed values, plus a
 * favorite flag that stays mutable; VideoAdapter treats "1" as favorite.
 */
package app.videos;

public final class VideoItem
{

	public final int id;
	public final String studyClass;
	public final String title;
	public final String url;
	public final String subject;
	public final String teacher;
	public String favorite;

	public VideoItem(int id, String studyClass, String title, String url, String subject, String teacher, String favorite)
	{
		this.id = id;
		this.studyClass = studyClass;
		this.title = title;
		this.url = url;
		this.subject = subject;
		this.teacher = teacher;
		this.favorite = favorite;
	}

}
