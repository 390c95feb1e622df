package app.curriculum;

// A library name and its version value, as ComponentProvider kind 0 reports them.
public final class LibraryVersion {
    public final String name;
    public final String version;

    public LibraryVersion(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
