package app.curriculum;

// Selects AppHelper's latch constructor (type 26).
public final class LatchMarker {
}
