// Stand-in for Firestore's ResourcePath: a slash-separated path of segments.
package document;

import java.util.Arrays;
import java.util.List;

/**
 * fromString keeps empty segments from leading or doubled slashes here, so "/a" gives ["", "a"].
 * Firestore's version rejects "//" and drops empty segments.
 */
public final class ResourcePath implements Comparable<ResourcePath> {
    private final List<String> segments;

    private ResourcePath(List<String> segments) {
        this.segments = segments;
    }

    public static ResourcePath fromString(String path) {
        return new ResourcePath(path.isEmpty() ? List.of() : Arrays.asList(path.split("/")));
    }

    public int length() {
        return segments.size();
    }

    public String lastSegment() {
        return segments.get(segments.size() - 1);
    }

    public ResourcePath parent() {
        return new ResourcePath(segments.subList(0, segments.size() - 1));
    }

    @Override
    public int compareTo(ResourcePath other) {
        int n = Math.min(length(), other.length());
        for (int i = 0; i < n; i++) {
            int c = segments.get(i).compareTo(other.segments.get(i));
            if (c != 0) return c;
        }
        return Integer.compare(length(), other.length());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourcePath && segments.equals(((ResourcePath) o).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }
}
