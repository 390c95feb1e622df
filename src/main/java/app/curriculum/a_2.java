package app.curriculum;

// A library name and its version value, as ComponentProvider kind 0 reports them.
public final class a_2 {
    public final String name;
    public final String version;

    public a_2(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
