// Stand-in for the view-compat library's received-content holder.
package ui.view;

public final class ContentPayload {
    public final ContentData content;

    public ContentPayload(ContentData content) {
        this.content = content;
    }

    @Override
    public final String toString() {
        return content.toString();
    }
}
